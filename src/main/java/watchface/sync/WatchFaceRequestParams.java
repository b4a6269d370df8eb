/*
 * Collects the app key, device identity and screen metrics into the query for watch face lists.
 * buildParams gathers values from SPUtil, UteBleClient and DeviceModeJX into a string map,
 * serialises it with Gson, and returns a one-entry map holding that JSON under "content".
 * getAppKey reads the YCAPPKEY manifest meta-data through the context captured when the object is
 * created.
 */
package watchface.sync;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.util.HashMap;

import com.google.gson.Gson;

/**
 * Builds the request parameters for watch face queries.
 */
public final class WatchFaceRequestParams {

    public static WatchFaceRequestParams instance;

    /**
     * Captured once at construction, so a context set on UteBleClient later is not seen by this
     * object.
     */
    public Context context = UteBleClient.getContext();

    /**
     * Returns an empty string when context is null, when the key is absent, or when the lookup
     * throws, including a null metaData bundle.
     */
    public final String getAppKey() {
        if (context == null) {
            return "";
        }

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                String appKey = appInfo.metaData.getString("YCAPPKEY");
                if (appKey != null) {
                    return appKey;
                }
                LogUtils.i("CommonUtil.getAppKey->Could not read APPKEY meta-data from AndroidManifest.xml.");
            }
        } catch (Exception e) {
            LogUtils.i("CommonUtil.getAppKey->Could not read APPKEY meta-data from AndroidManifest.xml.");
            e.printStackTrace();
        }
        return "";
    }

    public final HashMap buildParams(int start, int end, String language, String classId) {
        SPUtil sp = SPUtil.getInstance();
        String btName = sp.getDeviceFirmware();
        // Colons are stripped from the address, so "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF".
        String mac = UteBleClient.getUteBleClient()
                .getDeviceAddress()
                .replace(":", "");

        WatchFaceParams watchFaceParams = sp.getWatchFaceParams();
        int screenWidth = watchFaceParams.getWidth();
        int screenHeight = watchFaceParams.getHeight();
        int screenType = watchFaceParams.getScreenType();
        int maxCapacity = watchFaceParams.getMaxFileSize();
        int screenCorner = watchFaceParams.getScreenCorner();

        // The dpi field joins width and height with an asterisk, for example "466*466".
        String dpi = screenWidth + "*" + screenHeight;
        String shape = "" + screenType;
        String maxCap = maxCapacity + "";

        int platform;
        // The first matching feature flag wins, so a device with both 16384 and 32768 reports
        // platform 3; with none of them, 0 is sent.
        if (DeviceModeJX.isHasFunction_7(16384)) {
            platform = 3;
        } else if (DeviceModeJX.isHasFunction_7(32768)) {
            platform = 2;
        } else if (DeviceModeJX.isHasFunction_13(65536)) {
            platform = 4;
        } else {
            platform = 0;
        }

        HashMap<String, String> map = new HashMap<>();
        String appKey = getAppKey();
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey", appKey);
        params.put("btname", btName);
        params.put("type", "0");
        params.put("compatible", "2");
        params.put("shape", shape);
        params.put("sort", "1");
        params.put("start", "" + start);
        params.put("end", "" + end);
        // "class" is added only for a non-empty classId; otherwise the key is omitted.
        if (!TextUtils.isEmpty(classId)) {
            params.put("class", classId);
        }
        params.put("mac", mac);
        params.put("dpi", dpi);
        params.put("platform", String.valueOf(platform));
        params.put("maxCapacity", maxCap);
        params.put("language", language);
        params.put("angle", String.valueOf(screenCorner));

        map.put("content", new Gson().toJson(params));
        return map;
    }
}
