/*
 * Gathers helpers for workout figures: speed and pace conversions, pace text, fixed-digit
 * rounding, a swim-style code mapping and checks of sport type codes. Two methods keep static
 * state: getInstance holds one lazily created SportUtil, and isClickTooFast compares each call
 * with the time of the previous one. The instance methods parse a workout's JSON record list with
 * Gson and average one positive field over it.
 */
package com.yc.nadalsdk.utils.open;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.WorkoutData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SportUtil {
    public static final int SPEED_ACCURACY = 2;
    public static final int DISTANCE_ACCURACY = 2;
    public static final int CALORIES_ACCURACY = 1;
    public static final int SWIM_TYPE_BREAST_STROKE = 1;
    public static final int SWIM_TYPE_FREE_STYLE = 2;
    public static final int SWIM_TYPE_BUTTER_FLY = 3;
    public static final int SWIM_TYPE_BACK_STROKE = 4;
    public static final int SWIM_TYPE_MEDLEY = 5;
    public static SportUtil instance;
    public static long lastClickTime;

    /**
     * Swaps codes 1 with 2 and 3 with 4, keeps 5, and maps anything else to 0.
     */
    public static int convertSwimType(int swimType) {
        if (swimType == 1) {
            return 2;
        }
        if (swimType == 2) {
            return 1;
        }
        if (swimType == 3) {
            return 4;
        }
        if (swimType == 4) {
            return 3;
        }
        if (swimType == 5) {
            return 5;
        }
        return 0;
    }

    /**
     * Pads a string of odd length with one leading zero: "5" becomes "05", "123" becomes "0123",
     * and even lengths pass unchanged.
     */
    public static String formatData(String paramString) {
        if (paramString.length() % 2 == 1) {
            paramString = "0" + paramString;
        }
        return paramString;
    }

    /**
     * Two decimals with a dot separator regardless of the default locale, which getSecondPace
     * depends on when it splits at the dot.
     */
    public static String formatSimpleData(float paramFloat) {
        return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(paramFloat);
    }

    /**
     * Converts km/h to decimetres per second (1 km/h is 10000 dm per 3600 s), truncating: 18 km/h
     * gives 50.
     */
    public static int getDecimetreSpeed(float paramFloat) {
        return (int) (paramFloat * 10000.0F / 3600.0F);
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static SportUtil getInstance() {
        if (instance == null) {
            instance = new SportUtil();
        }
        return instance;
    }

    /**
     * Inverse of getDecimetreSpeed: 1 dm/s is 0.36 km/h, so 50 gives 18.0, rounded to two
     * decimals.
     */
    public static float getKmSpeed(float paramFloat) {
        return roundingToFloat(2, paramFloat * 0.36F);
    }

    /**
     * Takes seconds, capped at 5999 so minutes stay two digits, and writes minutes'seconds'': 330
     * gives 05'30'', anything above 5999 gives 99'59''.
     */
    public static String getMinutePace(int paramInt) {
        paramInt = Math.min(paramInt, 5999);
        return formatData("" + paramInt / 60) + "'" + formatData("" + paramInt % 60) + "''";
    }

    /**
     * Same cap, returned as decimal minutes: 330 gives 5 + 30 / 60 = 5.5.
     */
    public static float getMinutePace2(int paramInt) {
        paramInt = Math.min(paramInt, 5999);
        return paramInt / 60 + paramInt % 60 / 60.0F;
    }

    /**
     * Reads the value as minutes plus hundredths of a minute and returns seconds: 5.50 gives 300 +
     * 30 = 330. The guard returns 0 where the whole part would not fit in an int for
     * Integer.parseInt.
     */
    public static int getSecondPace(float paramFloat) {
        if (paramFloat >= 2.14748365E9F) {
            return 0;
        }
        String str = formatSimpleData(paramFloat);
        return Integer.parseInt(str.split("\\.")[0]) * 60 + (int) (Integer.parseInt(str.split("\\.")[1]) / 100.0F * 60.0F % 60.0F);
    }

    /**
     * True when called less than 500 ms after the previous call; the time is stored on every call,
     * so a steady run of rapid calls keeps being reported as too fast.
     */
    public static boolean isClickTooFast() {
        long l = System.currentTimeMillis();
        boolean bool;
        if (l - lastClickTime < 500L) {
            bool = true;
        } else {
            bool = false;
        }
        lastClickTime = l;
        return bool;
    }

    public static boolean isEllpticalTrainerSport(int paramInt) {
        boolean bool;
        if (paramInt == 31) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static boolean isGpsSport(int paramInt) {
        boolean bool;
        if (paramInt == 1 || paramInt == 35 || paramInt == 2 || paramInt == 9) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static boolean isJumpRopeSport(int paramInt) {
        boolean bool;
        if (paramInt == 3) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static boolean isRowingMachingSport(int paramInt) {
        boolean bool;
        if (paramInt == 41) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    public static boolean isSwimSport(int paramInt) {
        boolean bool;
        if (paramInt == 4 || paramInt == 141) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * Formats with paramInt decimals (0 to 10; any other value uses none) and parses the text
     * back. For 0 to 3 decimals 0.000005 is added first, so 2.344996 at two decimals becomes
     * 2.345001 and rounds to 2.35.
     */
    public static float roundingToFloat(int paramInt, double paramDouble) {
        String str2 = "%.0f";
        float f = 0.0F;
        switch (paramInt) {
            case 0:
                str2 = "%.0f";
                f = 5.0E-6F;
                break;
            case 1:
                str2 = "%.1f";
                f = 5.0E-6F;
                break;
            case 2:
                str2 = "%.2f";
                f = 5.0E-6F;
                break;
            case 3:
                str2 = "%.3f";
                f = 5.0E-6F;
                break;
            case 4:
                str2 = "%.4f";
                break;
            case 5:
                str2 = "%.5f";
                break;
            case 6:
                str2 = "%.6f";
                break;
            case 7:
                str2 = "%.7f";
                break;
            case 8:
                str2 = "%.8f";
                break;
            case 9:
                str2 = "%.9f";
                break;
            case 10:
                str2 = "%.10f";
                break;
            default:
                break;
        }
        return Float.valueOf(String.format(Locale.US, str2, paramDouble + f));
    }

    /**
     * Converts decimetres per second to seconds per kilometre: 30 is 3 m/s, so 1000 / 3 gives 333.
     * Zero or negative speed gives 0 instead of dividing by zero.
     */
    public static int speed2Pace(int paramInt) {
        if (paramInt <= 0) {
            return 0;
        }
        return (int) (1.0F / (paramInt * 0.1F) * 1000.0F);
    }

    /**
     * Averages only positive heart rates with integer division: 70, 0 and 81 give 151 / 2 = 75. An
     * empty or null JSON string, a null parse result or no positive reading gives 0.
     */
    public int getAvgHeartRate(WorkoutData paramWorkoutData) {
        int i1 = 0;
        List<RecordDetailData> list = new ArrayList();
        int i = Integer.MAX_VALUE;
        int j = Integer.MIN_VALUE;
        if (!TextUtils.isEmpty(paramWorkoutData.getRecordDetailDataList()))
            list = new Gson().fromJson(paramWorkoutData.getRecordDetailDataList(), new TypeToken<List<RecordDetailData>>() {}
            .getType());
        if (list != null && list.size() > 0) {
            int m = 0;
            int n = 0;
            for (int k = 0; k < list.size(); k++) {
                int i2 = list.get(k).getHeartRate();
                if (i2 > 0) {
                    m++;
                    n += i2;
                    i = Math.min(i, i2);
                    j = Math.max(j, i2);
                }
            }
            if (m > 0)
                i1 = n / m;
            return i1;
        }
        return 0;
    }

    /**
     * Same averaging as getAvgHeartRate, applied to each record's step frequency.
     */
    public int getAvgStepFrequency(WorkoutData paramWorkoutData) {
        int i1 = 0;
        List<RecordDetailData> list = new ArrayList();
        int i = Integer.MAX_VALUE;
        int j = Integer.MIN_VALUE;
        if (!TextUtils.isEmpty(paramWorkoutData.getRecordDetailDataList()))
            list = new Gson().fromJson(paramWorkoutData.getRecordDetailDataList(), new TypeToken<List<RecordDetailData>>() {}
            .getType());
        if (list != null && list.size() > 0) {
            int m = 0;
            int n = 0;
            for (int k = 0; k < list.size(); k++) {
                int i2 = list.get(k).getStepFrequency();
                if (i2 > 0) {
                    m++;
                    n += i2;
                    i = Math.min(i, i2);
                    j = Math.max(j, i2);
                }
            }
            if (m > 0)
                i1 = n / m;
            return i1;
        }
        return 0;
    }
}
