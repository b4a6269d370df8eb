/*
 * Reacts to a location fix by requesting the week's weather for that position. Longitude, latitude
 * and the app language code go to AccountApi.queryWeatherWeek. The call runs on the io scheduler
 * and its result is delivered on the Android main thread. The subscription is registered with the
 * requester. Successes go to GlobalCallback, which also receives the location, and errors go to
 * RequesterErrorConsumer.
 */
package app.request.handler;

import android.location.Location;

import com.evnenex.iot.fit.request.GlobalRequest;
import com.blankj.utilcode.util.LogUtils;
import com.mvvm.architecture.domain.request.Requester;

import api.repository.AccountApi;
import app.listeners.GlobalCallback;
import errors.RequesterErrorConsumer;
import app.util.LocaleUtils;
import app.util.LocationHelper;

/**
 * 定位结果处理 - GlobalRequest
 */
public final class LocationCallback implements LocationHelper.ResultCallback {
    public LocationCallback(final GlobalRequest request) {
        this.request = request;
    }

    public final GlobalRequest request;

    @Override
    public final void onError() {
        // A failed fix is only logged; no weather request is made.
        LogUtils.d("GlobalRequest", "定位失败");
    }

    @Override
    public final void onResult(final Object location) {
        final Location location2 = (Location)location;
        LogUtils.d("GlobalRequest", "定位成功");
        final Requester requester = this.request;
        // Throws NullPointerException if no request was given.
        requester.getClass();
        final String format = LocaleUtils.getLanguageCode();
        final AccountApi accountApi = AccountApi.instance;
        final String longitude = String.valueOf(location2.getLongitude());
        final GlobalCallback resultConsumer = new GlobalCallback(requester, location2);
        requester.addDisposable(accountApi.queryWeatherWeek(longitude, String.valueOf(location2.getLatitude()), format).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(resultConsumer, new RequesterErrorConsumer(requester, 2)));
    }
}
