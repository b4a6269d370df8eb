// Stand-in for the watch SDK's SportParsing (vendor code not available). It asks for the workouts
// the watch lists (reply 117), turns the sport data stream into one DevSportInfoBean for the app
// and confirms the ids. The vendor's record layout is not known: here a record is its sport-type
// byte, its version byte and the point data, handed on as "-"-joined hex for the app's own
// SportDataParser; isData1..4 take the type byte as the layout number.
package com.zaldevel.ble.parsing;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.callback.CallBackUtils;
import com.zh.ble.wear.protobuf.WearProtos;

public final class SportParsing {
    private SportParsing() {}

    public static boolean isSyncingSportData;
    private static ByteString sportIds = ByteString.EMPTY;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable timeout = () -> isSyncingSportData = false;

    public static void initParams() {
        isSyncingSportData = false;
        sportIds = ByteString.EMPTY;
        handler.removeCallbacks(timeout);
    }

    public static void parsingFitnessSportIds(WearProtos.SEWear seWear) {
        sportIds = seWear.getFitness().getSportIds();
        if (!sportIds.isEmpty()) {
            isSyncingSportData = true;
            ControlBleTools.getInstance().getFitnessSportDataByIds(sportIds);
            startParsingTimeOut();
        }
    }

    /** Ends the sync if the data stops coming for 30 s. */
    public static void startParsingTimeOut() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 30_000);
    }

    public static void parsing(String[] hexData) {
        handler.removeCallbacks(timeout);
        if (hexData.length >= 2) {
            DevSportInfoBean bean = new DevSportInfoBean();
            bean.setRecordPointSportType(Integer.parseInt(hexData[0], 16));
            bean.setRecordPointVersion(Integer.parseInt(hexData[1], 16));
            StringBuilder points = new StringBuilder();
            for (int i = 2; i < hexData.length; i++) points.append(i > 2 ? "-" : "").append(hexData[i]);
            bean.setRecordPointSportDataServer(points.toString());
            if (CallBackUtils.sportCallBack != null) CallBackUtils.sportCallBack.onDevSportInfo(bean);
        }
        ControlBleTools.getInstance().confirmFitnessSportDataByIds(sportIds);
        isSyncingSportData = false;
    }

    public static boolean isData1(int type) {
        return type == 1;
    }

    public static boolean isData2(int type) {
        return type == 2;
    }

    public static boolean isData3(int type) {
        return type == 3;
    }

    public static boolean isData4(int type) {
        return type == 4;
    }
}
