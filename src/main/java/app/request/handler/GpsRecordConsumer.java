/*
 * Publishes a GPS route result by passing it to setValue on the request's routeResult field, so
 * whatever observes that field receives it. The emitted item must be a GpsRouteResult, or the cast
 * fails.
 */
package app.request.handler;

import com.evnenex.iot.fit.request.ShowGpsRecordRequest;

import app.watch.settings.GpsRouteResult;

/**
 * 查询Gps轨迹结果处理 - ShowGpsRecordRequest
 */
public final class GpsRecordConsumer implements io.reactivex.functions.Consumer {
    public GpsRecordConsumer(ShowGpsRecordRequest showGpsRecordRequest) {
        this.request = showGpsRecordRequest;
    }

    public final ShowGpsRecordRequest request;

    @Override
    public final void accept(Object obj) throws Exception {
        final ShowGpsRecordRequest showGpsRecordRequest = this.request;
        final GpsRouteResult gpsRouteResult = (GpsRouteResult)obj;
        showGpsRecordRequest.routeResult.setValue(gpsRouteResult);
    }
}
