/*
 * Maps a numeric condition code from an external weather service to the app's own icon code and
 * returns it as a decimal string. A single switch sets the target code. Many external codes share
 * one icon code, and any unlisted code keeps the default.
 */
package com.evnenex.iot.fit.myapp.utils;

public class WeatherCodeUtils {

    //外部天气服务的天气代码
    //和我们自己的对应的天气图标的天气代码转换
    public static String WeatherConversion(int number) {
        // Any code without a case, such as 0 or 1000, falls through to the default and returns
        // "100".
        int mNumber = 100;
        switch (number) {
            case 1003:
                mNumber = 103;
                break;
            case 1006:
                mNumber = 101;
                break;
            case 1009:
                mNumber = 104;
                break;
            case 1030:
                mNumber = 500;
                break;
            // Stacked cases share one assignment, so 1066 and 1279 both yield 400.
            case 1066:
            case 1279:
                mNumber = 400;
                break;
            case 1069:
            case 1204:
            case 1207:
                mNumber = 404;
                break;
            case 1072:
            case 1150:
            case 1153:
            case 1168:
            case 1171:
                mNumber = 309;
                break;
            case 1087:
            case 1273:
            case 1276:
                mNumber = 302;
                break;
            case 1114:
            case 1222:
            case 1225:
            case 1282:
                mNumber = 402;
                break;
            case 1117:
                mNumber = 403;
                break;
            case 1135:
            case 1147:
                mNumber = 501;
                break;
            case 1180:
            case 1183:
            case 1240:
            case 1255:
            // 1063 sits out of numeric order here, but case order has no effect on which case
            // matches, so it still maps to 305.
            case 1063:
                mNumber = 305;
                break;
            case 1186:
            case 1189:
                mNumber = 306;
                break;
            case 1192:
            case 1195:
            case 1246:
                mNumber = 310;
                break;
            case 1198:
            case 1201:
                mNumber = 313;
                break;
            case 1210:
            case 1213:
            case 1216:
            case 1219:
                mNumber = 401;
                break;
            case 1237:
            case 1264:
                mNumber = 304;
                break;
            case 1243:
                mNumber = 307;
                break;
            case 1249:
            case 1252:
                mNumber = 406;
                break;
            case 1258:
                mNumber = 407;
                break;
            case 1261:
                mNumber = 300;
                break;
        }
        // The result is always the decimal text of an int, so 1183 returns "305", and callers
        // compare it as a string rather than a number.
        return String.valueOf(mNumber);
    }
}
