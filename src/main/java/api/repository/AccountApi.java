/*
 * Builds signed query maps for three server calls and hands them to the Retrofit interface. Each
 * method fills a TreeMap with its own parameters, adds a Unix timestamp in seconds and a random
 * salt, signs the map with a key read from assets, then puts the signature under "sign" and passes
 * the map to retrofitApi. The shared instance is created eagerly when the class loads. The code
 * shown never assigns api or weChatService, so every call here goes through retrofitApi.
 */
package api.repository;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.bean.WeatherWeekBean;
import com.evnenex.iot.fit.api.AIApi;
import com.evnenex.iot.fit.api.Api;
import com.evnenex.iot.fit.api.RetrofitUtil;
import com.mvvm.architecture.data.response.DataResult;

import java.util.TreeMap;

import app.util.KeyUtils;
import app.util.RequestSigner;

import io.reactivex.Observable;

public final class AccountApi {
    public AppConfigs appConfigs;
    public Api api;
    public Api retrofitApi;
    public AIApi aiApi;
    /** Built on first use by the WeChat sign-in screen. */
    public Api weChatService;

    public AccountApi() {
        appConfigs = AppConfigs.getInstance();
        retrofitApi = RetrofitUtil.getInstance().initRetrofit();
        aiApi = RetrofitUtil.getInstance().createAiApi();
    }

    public static final AccountApi instance = new AccountApi();

    public final Observable<DataResult<WeatherWeekBean>> queryWeatherWeek(String lon, String lat, String lang) {
        // TreeMap keeps its keys sorted, so signParams sees the parameters in the same order on
        // every call with the same keys.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("lon", lon);
        treeMap.put("lat", lat);
        treeMap.put("lang", lang);
        treeMap.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        treeMap.put("salt", KeyUtils.generateRandomString());
        String readKeyFromAssets = KeyUtils.readKeyFromAssets();
        // The signature is computed before "sign" is put, so it covers only the other entries.
        treeMap.put("sign", RequestSigner.signParams(treeMap, readKeyFromAssets));
        return retrofitApi.getSevenWeather(treeMap);
    }

    public final Observable queryWatchList(int pageNum, int pageSize, String deviceName) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("deviceName", deviceName);
        treeMap.put("pageNum", Integer.valueOf(pageNum));
        treeMap.put("pageSize", Integer.valueOf(pageSize));
        treeMap.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        treeMap.put("salt", KeyUtils.generateRandomString());
        String readKeyFromAssets = KeyUtils.readKeyFromAssets();
        treeMap.put("sign", RequestSigner.signParams(treeMap, readKeyFromAssets));
        return retrofitApi.getWatch(treeMap);
    }

    public final Observable<DataResult<BaseBean>> editUser(String key, String value) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The caller's key goes in first; if it is timestamp, salt or sign, the later put for that
        // name replaces the caller's value.
        treeMap.put(key, value);
        treeMap.put("timestamp", Long.valueOf(System.currentTimeMillis() / 1000));
        treeMap.put("salt", KeyUtils.generateRandomString());
        String readKeyFromAssets = KeyUtils.readKeyFromAssets();
        treeMap.put("sign", RequestSigner.signParams(treeMap, readKeyFromAssets));
        return retrofitApi.userEdit(treeMap);
    }
}
