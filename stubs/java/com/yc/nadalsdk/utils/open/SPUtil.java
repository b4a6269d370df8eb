// Stand-in for the vendor SDK's SPUtil (vendor AAR not available): the SDK's settings in SharedPreferences.
package com.yc.nadalsdk.utils.open;

import android.content.SharedPreferences;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SPUtil {
    private static final SPUtil INSTANCE = new SPUtil();
    private final Gson gson = new Gson();

    public static SPUtil getInstance() { return INSTANCE; }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("nadal_sdk", 0);
    }

    private <T> T read(String key, Type type, T def) {
        T value = gson.fromJson(sp().getString(key, null), type);
        return value == null ? def : value;
    }

    private void write(String key, Object value) {
        sp().edit().putString(key, gson.toJson(value)).apply();
    }

    public int getPhoneMtu() { return sp().getInt("phone_mtu", 23); }

    public String getDeviceFirmware() { return sp().getString("device_firmware_version", ""); }

    public void setDeviceFirmwareVersion(String version) { sp().edit().putString("device_firmware_version", version).apply(); }

    public boolean getNeedToRegenerateRandom63E() { return sp().getBoolean("regenerate_random_63e", true); }

    public void setNeedToRegenerateRandom63E(boolean need) { sp().edit().putBoolean("regenerate_random_63e", need).apply(); }

    public byte[] getRandomArrayBt3(byte[] def) {
        String s = sp().getString("random_array_bt3", null);
        return s == null ? def : Base64.decode(s, Base64.NO_WRAP);
    }

    public void setRandomArrayBt3(byte[] data) { sp().edit().putString("random_array_bt3", Base64.encodeToString(data, Base64.NO_WRAP)).apply(); }

    public int getPushMessageDisplay1() { return sp().getInt("push_message_display1", 0); }

    public void setPushMessageDisplay1(int value) { sp().edit().putInt("push_message_display1", value).apply(); }

    public int getPushMessageDisplay2() { return sp().getInt("push_message_display2", 0); }

    public int getCharacterisicFunctionList1() { return function(1); }
    public int getCharacterisicFunctionList2() { return function(2); }
    public int getCharacterisicFunctionList3() { return function(3); }
    public int getCharacterisicFunctionList4() { return function(4); }
    public int getCharacterisicFunctionList5() { return function(5); }
    public int getCharacterisicFunctionList6() { return function(6); }
    public int getCharacterisicFunctionList7() { return function(7); }
    public int getCharacterisicFunctionList8() { return function(8); }
    public int getCharacterisicFunctionList9() { return function(9); }
    public int getCharacterisicFunctionList10() { return function(10); }
    public int getCharacterisicFunctionList11() { return function(11); }
    public int getCharacterisicFunctionList12() { return function(12); }
    public int getCharacterisicFunctionList13() { return function(13); }

    private int function(int n) { return sp().getInt("characterisic_function_list" + n, 0); }

    public void setWatchFaceParams(WatchFaceParams params) { write("watch_face_params", params); }

    public WatchFaceParams getWatchFaceParams() { return read("watch_face_params", WatchFaceParams.class, new WatchFaceParams()); }

    public List<WatchFaceCustomInfo> getWatchFaceCustomInfo() {
        return read("watch_face_custom_info", new TypeToken<List<WatchFaceCustomInfo>>() {}.getType(), new ArrayList<>());
    }

    public void setWatchFaceCustomInfo(List<WatchFaceCustomInfo> list) { write("watch_face_custom_info", list); }

    /** The photo watch face last read from the device. */
    public ImageWatchFace setGetImageWatchFaceSp() { return read("get_image_watch_face", ImageWatchFace.class, new ImageWatchFace()); }

    public void setGetImageWatchFaceSp(ImageWatchFace face) { write("get_image_watch_face", face); }

    /** The photo watch face settings last sent to the device. */
    public ImageWatchFaceConfig getSetImageWatchFaceSp() { return read("set_image_watch_face", ImageWatchFaceConfig.class, new ImageWatchFaceConfig()); }

    public void setSetImageWatchFaceSp(ImageWatchFaceConfig config) { write("set_image_watch_face", config); }
}
