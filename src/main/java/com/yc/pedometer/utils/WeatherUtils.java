/*
 * Fetches weather for a city from a remote endpoint and turns the JSON reply into a BleTaskContext
 * holding current conditions, air quality and a seven-day forecast. getWeatherFormServer builds a
 * JSON request from the app key, an optional city id, the language and the package name. It splits
 * the request text into 117-character blocks, passes each block to SportCallBackImpl.encrypt, and
 * posts the joined result under the form key "content" through HttpUtil.doPost. A non-empty reply
 * goes to parseWeather, which walks the "list" array and copies the now, basic, update, aqi and
 * daily_forecast values into the model. The Context used for the app key lookup and the package
 * name is the one given when the instance is created.
 */
package com.yc.pedometer.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yc.pedometer.dial.PostUtil;

import model.BleTaskContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import crypto.SportCallBackImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a city id and language into a filled BleTaskContext through one blocking post and parse;
 * the work runs on the calling thread.
 */
public class WeatherUtils {

    /**
     * Shared instance handed out by getInstance; it is created on the first call and kept from
     * then on.
     */
    private static WeatherUtils instance;
    /**
     * Used by PostUtil to look up the app key and to supply the package name in each request.
     */
    private Context context;
  /**
   * Endpoint chosen when isWwwOrAp is false.
   */
  private  static String weatherUrlAp="https://ap.weather-service.example/ci3/index.php/weather/sdkw";
    /**
     * Endpoint chosen when isWwwOrAp is true.
     */
    private  static String weatherUrlWww="https://www.weather-service.example/ci3/index.php/weather/sdkw";
    /**
     * The constructor is public, so callers can also make their own instances with a different
     * Context, apart from the shared one.
     */
    public WeatherUtils(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore the
     * context they pass.
     */
    public static WeatherUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherUtils(context);
        }
        return instance;
    }

    /**
     * The pattern needs at least one digit, so an empty string does not match. A sign or a decimal point
     * makes the match fail.
     */
    private boolean isDigits(String value) {
        if (!Pattern.compile("[0-9]+").matcher(value).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Any JSONException is logged and the model is returned as it stands. The model's fields are
     * written only at the end of each list item, so a failure inside the first item returns a
     * model with its defaults.
     */
    private BleTaskContext parseWeather(String result) {
        BleTaskContext weatherModel = new BleTaskContext();
        try {
            JSONObject weatherObject = new JSONObject(result);
            String json2 = weatherObject.getString("list");
            LogUtils.i("json2=" + json2);
            JSONArray jsonObject2 = new JSONArray(json2);
            // These two sit outside the item loop, so a later item without an "aqi" object keeps
            // the values read from an earlier item.
            int aqi_city = 0;
            int pm25 = 0;

            // Each item overwrites every model field, so the last complete item decides the
            // result; an empty list returns the untouched default model.
            for (int i = 0; i < jsonObject2.length(); i++) {
                JSONObject itemObject = jsonObject2.getJSONObject(i);
                // Per-item defaults: 0 for numbers, and "" or null for strings. A forecast day
                // that is missing from the reply keeps these values in the model.
                int today_tmp_min = 0;
                int tomorow_tmp_min = 0;
                int third_tmp_min = 0;
                int today_tmp_max = 0;
                int tomorow_tmp_max = 0;
                int third_tmp_max = 0;
                String todayTxt_d = "";
                String tomorowTxt_d = null;

                String todayDate = "";
                String tomorowDate = "";
                String thirdDate = "";

                String todayCodeD = null;
                String tomorowCodeD = null;
                String thirdCodeD = "";
                String todaySunrise = null;
                String todaySunset = null;
                String secondDaySunrise = null;
                String secondDaySunset = null;

                String thirdDaySunrise = null;
                String thirdDaySunset = null;
                String thirdTxt_d = null;
                String four_code = "";
                String five_code = "";
                String six_code = "";
                String sevent_code = "";

                int four_tmp_max = 0;
                int four_tmp_min = 0;
                int five_tmp_max = 0;
                int five_tmp_min = 0;
                int six_tmp_max = 0;
                int six_tmp_min = 0;
                int sevent_tmp_max = 0;
                int sevent_tmp_min = 0;
                int jd_index = 0;
                String cond_txt = "";
                int hum = 0;
                int now_tmp = 0;
                String location = "";
                String parent_city = "";
                String loc = "";

                String updatetime_ = "";
                String aqi_ = "";
                String aqi = "";
                String city = "";
                /* now */
                if (itemObject.has("now"))
                    aqi = itemObject.getString("now");
                // When "now" is absent, aqi stays "" and new JSONObject("") throws, which ends
                // parsing through the catch below. The same rule applies to "basic", "update" and
                // "daily_forecast", so all four are required in practice.
                JSONObject aqiObject = new JSONObject(aqi);
                if (aqiObject.has("cond_code"))
                    aqiObject.getString("cond_code");
                if (aqiObject.has("cond_txt"))
                    cond_txt = aqiObject.getString("cond_txt");
                if (aqiObject.has("tmp"))
                    now_tmp = aqiObject.getInt("tmp");
                if (aqiObject.has("hum"))
                    hum = aqiObject.getInt("hum");

                    /*basic*/
                String basic = "";
                if (itemObject.has("basic"))
                    basic = itemObject.getString("basic");
                // location and parent_city feed the cityName built after the forecast loop; either
                // may stay "" when its key is missing.
                JSONObject basicObject = new JSONObject(basic);
                if (basicObject.has("location"))
                    location = basicObject.getString("location");
                if (basicObject.has("parent_city"))
                    parent_city = basicObject.getString("parent_city");
                    /*update*/
                String updatetime1 = "";
                if (itemObject.has("update"))
                    updatetime1 = itemObject.getString("update");
                // loc is only logged; it is not copied into the model.
                JSONObject updatetime1Object = new JSONObject(updatetime1);
                if (updatetime1Object.has("loc"))
                    loc = updatetime1Object.getString("loc");

                // The "aqi" object is optional, but when present it must contain "city", or the
                // empty aqi_ string makes new JSONObject throw below.
                if (itemObject.has("aqi")) {
                    updatetime_ = itemObject.getString("aqi");
                    LogUtils.i("aqi=" + updatetime_);
                    JSONObject aqiObject_ = new JSONObject(updatetime_);
                    if (aqiObject_.has("city"))
                        aqi_ = aqiObject_.getString("city");
                    JSONObject cityObject = new JSONObject(aqi_);
                    if (cityObject.has("aqi")) {
                        // Reading the value as a string first lets the JSON null or a non-digit
                        // value fall back to 0 instead of failing getInt. For example, "42" gives
                        // 42, while "null", "-" or "12.5" give 0.
                        if (!cityObject.getString("aqi").equals("null") && isDigits(cityObject.getString("aqi"))) {
                            aqi_city = cityObject.getInt("aqi");
                        } else {
                            aqi_city = 0;
                        }
                    }
                    if (cityObject.has("pm25")) {
                        if (!cityObject.getString("pm25").equals("null") && isDigits(cityObject.getString("pm25"))) {
                            // pm25 follows the same rule as aqi: only a plain digit string such as
                            // "35" is stored, and anything else becomes 0.
                            pm25 = cityObject.getInt("pm25");
                        } else {
                            pm25 = 0;
                        }
                    }
                    LogUtils.i("aqi_city=" + aqi_city + ",pm25=" + pm25);
                }

                if (itemObject.has("daily_forecast"))
                    city = itemObject.getString("daily_forecast");
                // Array positions 0 to 6 map to today through the seventh day. Positions past 6
                // are ignored, and a shorter array leaves the later days at their defaults.
                JSONArray ArrayObject = new JSONArray(city);
                for (int index = 0; index < ArrayObject.length(); index++) {
                    // Today is the only day whose uv_index is read; it becomes the model's
                    // uvIndex.
                    if (index == 0) {
                        JSONObject todayObject = ArrayObject.getJSONObject(index);
                        if (todayObject.has("tmp_max"))
                            today_tmp_max = todayObject.getInt("tmp_max");
                        if (todayObject.has("tmp_min"))
                            today_tmp_min = todayObject.getInt("tmp_min");
                        if (todayObject.has("uv_index"))
                            jd_index = todayObject.getInt("uv_index");
                        if (todayObject.has("cond_code_d"))
                            todayCodeD = todayObject.getString("cond_code_d");
                        if (todayObject.has("cond_txt_d"))
                            todayTxt_d = todayObject.getString("cond_txt_d");
                        if (todayObject.has("date")) {
                            String todayFormatData = todayObject.getString("date");
                            // Dashes are stripped, so a yyyy-MM-dd value becomes yyyyMMdd; the
                            // result is only logged.
                            todayDate = todayFormatData.replaceAll("-", "");
                        }
                        if (todayObject.has("sr"))
                            todaySunrise = todayObject.getString("sr");
                        if (todayObject.has("ss"))
                            todaySunset = todayObject.getString("ss");

                    }
                    // Sunrise, sunset and the condition text for the second and third days are
                    // logged only; the model receives their temperatures and condition codes.
                    if (index == 1) {
                        JSONObject tomorowObject = ArrayObject.getJSONObject(index);
                        if (tomorowObject.has("tmp_max"))
                            tomorow_tmp_max = tomorowObject.getInt("tmp_max");
                        if (tomorowObject.has("tmp_min"))
                            tomorow_tmp_min = tomorowObject.getInt("tmp_min");
                        if (tomorowObject.has("cond_code_d"))
                            tomorowCodeD = tomorowObject.getString("cond_code_d");
                        if (tomorowObject.has("cond_txt_d"))
                            tomorowTxt_d = tomorowObject.getString("cond_txt_d");
                        if (tomorowObject.has("date")) {
                            String tomorowFormatData = tomorowObject.getString("date");
                            tomorowDate = tomorowFormatData.replaceAll("-", "");
                        }
                        if (tomorowObject.has("sr"))
                            secondDaySunrise = tomorowObject.getString("sr");
                        if (tomorowObject.has("ss"))
                            secondDaySunset = tomorowObject.getString("ss");
                    }
                    if (index == 2) {
                        JSONObject thirdObject = ArrayObject.getJSONObject(index);
                        if (thirdObject.has("tmp_max"))
                            third_tmp_max = thirdObject.getInt("tmp_max");
                        if (thirdObject.has("tmp_min"))
                            third_tmp_min = thirdObject.getInt("tmp_min");
                        if (thirdObject.has("cond_code_d"))
                            thirdCodeD = thirdObject.getString("cond_code_d");
                        if (thirdObject.has("cond_txt_d"))
                            thirdTxt_d = thirdObject.getString("cond_txt_d");
                        if (thirdObject.has("date")) {
                            String thirdFormatData = thirdObject.getString("date");
                            thirdDate = thirdFormatData.replaceAll("-", "");
                        }
                        if (thirdObject.has("sr"))
                            thirdDaySunrise = thirdObject.getString("sr");
                        if (thirdObject.has("ss"))
                            thirdDaySunset = thirdObject.getString("ss");
                    }

                    // From the fourth day on, only tmp_max, tmp_min and cond_code_d reach the
                    // model.
                    if (index == 3) {
                        JSONObject fourTmp_maxObject = ArrayObject.getJSONObject(index);
                        if (fourTmp_maxObject.has("tmp_max"))
                            four_tmp_max = fourTmp_maxObject.getInt("tmp_max");
                        if (fourTmp_maxObject.has("tmp_min"))
                            four_tmp_min = fourTmp_maxObject.getInt("tmp_min");
                        if (fourTmp_maxObject.has("cond_code_d"))
                            four_code = fourTmp_maxObject.getString("cond_code_d");
                        if (fourTmp_maxObject.has("cond_txt_d"))
                            fourTmp_maxObject.getString("cond_txt_d");
                        if (fourTmp_maxObject.has("date"))
                            fourTmp_maxObject.getString("date").replaceAll("-", "");
                        if (fourTmp_maxObject.has("sr"))
                            fourTmp_maxObject.getString("sr");
                        if (fourTmp_maxObject.has("ss"))
                            fourTmp_maxObject.getString("ss");

                    }
                    if (index == 4) {
                        JSONObject fiveTmp_maxObject = ArrayObject.getJSONObject(index);
                        if (fiveTmp_maxObject.has("tmp_max"))
                            five_tmp_max = fiveTmp_maxObject.getInt("tmp_max");
                        if (fiveTmp_maxObject.has("tmp_min"))
                            five_tmp_min = fiveTmp_maxObject.getInt("tmp_min");

                        if (fiveTmp_maxObject.has("cond_code_d"))
                            five_code = fiveTmp_maxObject.getString("cond_code_d");
                        if (fiveTmp_maxObject.has("cond_txt_d"))
                            fiveTmp_maxObject.getString("cond_txt_d");
                        if (fiveTmp_maxObject.has("date"))
                            fiveTmp_maxObject.getString("date").replaceAll("-", "");
                        if (fiveTmp_maxObject.has("sr"))
                            fiveTmp_maxObject.getString("sr");
                        if (fiveTmp_maxObject.has("ss"))
                            fiveTmp_maxObject.getString("ss");

                    }
                    if (index == 5) {
                        JSONObject sixTmp_maxObject = ArrayObject.getJSONObject(index);
                        if (sixTmp_maxObject.has("tmp_max"))
                            six_tmp_max = sixTmp_maxObject.getInt("tmp_max");
                        if (sixTmp_maxObject.has("tmp_min"))
                            six_tmp_min = sixTmp_maxObject.getInt("tmp_min");
                        if (sixTmp_maxObject.has("cond_code_d"))
                            six_code = sixTmp_maxObject.getString("cond_code_d");
                        if (sixTmp_maxObject.has("cond_txt_d"))
                            sixTmp_maxObject.getString("cond_txt_d");
                        if (sixTmp_maxObject.has("date"))
                            sixTmp_maxObject.getString("date").replaceAll("-", "");
                        if (sixTmp_maxObject.has("sr"))
                            sixTmp_maxObject.getString("sr");
                        if (sixTmp_maxObject.has("ss"))
                            sixTmp_maxObject.getString("ss");
                    }
                    if (index == 6) {
                        JSONObject sevenTmp_maxObject = ArrayObject.getJSONObject(index);
                        if (sevenTmp_maxObject.has("tmp_max"))
                            sevent_tmp_max = sevenTmp_maxObject.getInt("tmp_max");
                        if (sevenTmp_maxObject.has("tmp_min"))
                            sevent_tmp_min = sevenTmp_maxObject.getInt("tmp_min");
                        if (sevenTmp_maxObject.has("cond_code_d"))
                            sevent_code = sevenTmp_maxObject.getString("cond_code_d");
                        if (sevenTmp_maxObject.has("cond_txt_d"))
                            sevenTmp_maxObject.getString("cond_txt_d");
                        if (sevenTmp_maxObject.has("date"))
                            sevenTmp_maxObject.getString("date").replaceAll("-", "");
                        if (sevenTmp_maxObject.has("sr"))
                            sevenTmp_maxObject.getString("sr");
                        if (sevenTmp_maxObject.has("ss"))
                            sevenTmp_maxObject.getString("ss");
                    }
                }

                // Locale.toString gives forms such as zh_CN or zh_TW, optionally with a script
                // suffix, so contains() also matches the longer forms.
                Locale lan = Locale.getDefault();
                String locale = lan.toString();
                boolean isChinese = locale.contains("zh_CN");
                boolean isTaiwanese = locale.contains("zh_TW") || locale.contains("zh_MO") || locale.contains("zh_HK");
                LogUtils.i("zh_CN", "locale =" + locale + ",isChinese=" + isChinese);
                String cityName = "";
                // Chinese locales put the wider area first. For example, parent_city "B" and
                // location "A" give "B A".
                if (isChinese || isTaiwanese) {
                    cityName = parent_city + " " + location;
                } else {
                    // In other locales the order is location first, so "A" and "B" give "A B".
                    // When both are non-empty and equal, for example "A" and "A", the name is
                    // given once as "A" to avoid "A A".
                    if (TextUtils.isEmpty(location)
                            || TextUtils.isEmpty(parent_city)
                            || !location.equals(parent_city)) {
                        cityName = location + " " + parent_city;
                    } else {
                        cityName = location;
                    }
                }
                LogUtils.i("cityName=" + cityName + ",更新于loc=" + loc + ",现在气温now_tmp=" + now_tmp + ",现在气候 =" + cond_txt
                        + ",pm25 =" + pm25 + ",hum =" + hum + ",uv =" + jd_index);
                LogUtils.i("todayDate =" + todayDate + ",today_tmp_max =" + today_tmp_max + ",today_tmp_min =" + today_tmp_min
                        + ",todayTxt_d=" + todayTxt_d + ",todaySunrise=" + todaySunrise + ",todaySunset=" + todaySunset
                        + ",tomorowDate =" + tomorowDate + ",tomorow_tmp_max =" + tomorow_tmp_max + ",tomorow_tmp_min =" + tomorow_tmp_min + ",tomorowTxt_d=" + tomorowTxt_d
                        + ",secondDaySunrise=" + secondDaySunrise + ",secondDaySunset=" + secondDaySunset
                        + ",thirdDate =" + thirdDate + ",third_tmp_max =" + third_tmp_max + ",third_tmp_min =" + third_tmp_min + ",thirdTxt_d=" + thirdTxt_d
                        + ",thirdDaySunrise=" + thirdDaySunrise + ",thirdDaySunset=" + thirdDaySunset);
                // Every model field is assigned on each pass, including null condition codes for
                // days whose key was missing.
                weatherModel.cityName = cityName;
                weatherModel.nowTmp = now_tmp;
                weatherModel.pm25 = pm25;
                weatherModel.aqi = aqi_city;
                weatherModel.hum = hum;
                weatherModel.uvIndex = jd_index;
                weatherModel.todayTmpMax = today_tmp_max;
                weatherModel.todayTmpMin = today_tmp_min;
                weatherModel.todayCode = todayCodeD;
                weatherModel.secondDayTmpMax = tomorow_tmp_max;
                weatherModel.secondDayTmpMin = tomorow_tmp_min;
                weatherModel.secondDayCode = tomorowCodeD;
                weatherModel.thirdDayTmpMax = third_tmp_max;
                weatherModel.thirdDayTmpMin = third_tmp_min;
                weatherModel.thirdDayCode = thirdCodeD;

                weatherModel.fourthDayTmpMax = four_tmp_max;
                weatherModel.fourthDayTmpMin = four_tmp_min;
                weatherModel.fourthDayCode = four_code;
                weatherModel.fifthDayTmpMax = five_tmp_max;
                weatherModel.fifthDayTmpMin = five_tmp_min;
                weatherModel.fifthDayCode = five_code;
                weatherModel.sixthDayTmpMax = six_tmp_max;
                weatherModel.sixthDayTmpMin = six_tmp_min;
                weatherModel.sixthDayCode = six_code;
                weatherModel.seventhDayTmpMax = sevent_tmp_max;
                weatherModel.seventhDayTmpMin = sevent_tmp_min;
                weatherModel.seventhDayCode = sevent_code;


            }
        } catch (JSONException e) {
            LogUtils.i("JSONException =" + e);
            e.printStackTrace();
        }
        return weatherModel;
    }

    /**
     * count is sent as the city id, and lang as the language. When the reply is empty, the method
     * returns a fresh default BleTaskContext, and a reply that fails to parse yields whatever
     * parseWeather managed to fill.
     */
    public BleTaskContext getWeatherFormServer(String count, String lang,boolean isWwwOrAp) {
        BleTaskContext weatherModel = new BleTaskContext();
        JSONObject postObj = new JSONObject();
        String value = "";
        try {
            // The app key comes from PostUtil's instance for the stored context.
            String key = PostUtil.getInstance(context).getAppKey();
            postObj.put("appkey", key);
            // An empty or null count leaves cityid out of the request.
            if (!TextUtils.isEmpty(count))
                postObj.put("cityid", count);
            postObj.put("language", lang);
            postObj.put("package",context.getPackageName());
            // When building the JSON throws, value stays "", no blocks are produced, and an empty
            // content is posted.
            value = postObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the request carries the app key, so only the non-secret parts are logged
        LogUtils.i("接口--获取天气--cityid=" + count + ",language=" + lang);
        HashMap<String, String> map = new HashMap<String, String>();
        // l is the request length in 117-character blocks, and k is its whole part. For example, a
        // length of 260 gives l ≈ 2.22 and k = 2, so there are full blocks at 0–117 and 117–234
        // and a partial block at 234–260.
        float length = value.length();
        float l = length / 117;
        int k = (int) l;
        String content = "";
        // the request is encrypted in blocks of 117 characters
        for (int i = 0; i < k + 1; i++) {
            try {
                // The last pass handles the remainder. When the length is an exact multiple, such
                // as 234, l equals k and no extra block is encrypted.
                if (i == k) {
                    if (l > k) {
                        String block = value.substring((int) (i * 117), (int) length);
                        content = content + SportCallBackImpl.encrypt(block);
                    }
                } else {
                    String block = value.substring((int) (i * 117), (int) ((i + 1) * 117));
                    content = content + SportCallBackImpl.encrypt(block);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Line breaks inside or between the encrypted blocks are removed before content is put in
        // the form map.
        content = content.replace("\n","");
        map.put("content", content);
        // isWwwOrAp picks between the two endpoint fields; the map holds the single "content"
        // entry.
        String returnData = HttpUtil.doPost(isWwwOrAp?weatherUrlWww:weatherUrlAp, map);
        LogUtils.i("接口--获取天气--returnData=" + returnData);
        // Only a non-empty reply is parsed; otherwise the default model created at the start is
        // returned.
        if (!TextUtils.isEmpty(returnData)) {
            weatherModel = parseWeather(returnData);
        }
        return weatherModel;

    }

}
