// Stand-in for Health Connect's service-backed client (Health Connect is another app, not on this
// machine): each request handed to it fails its future with a RemoteException, as no service runs.
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.request.DeleteDataRangeRequest;
import androidx.health.platform.client.request.DeleteDataRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.ReadDataRequest;
import androidx.health.platform.client.request.UpsertDataRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.google.common.util.concurrent.SettableFuture;

import java.util.Set;

/**
 * Every static entry point here ignores the client, request and service it is given and passes the
 * future to unavailable, which fails it with a RemoteException, so in this stub no request ever
 * reaches a health data service and no future completes with a result, unlike the library's
 * client, which sends each request to the bound service.
 */
public final class ServiceBackedHealthDataClient {
    public static void e(ServiceBackedHealthDataClient client, Set<?> permissions, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void f(ServiceBackedHealthDataClient client, DeleteDataRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void g(ServiceBackedHealthDataClient client, UpsertDataRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void h(ServiceBackedHealthDataClient client, ReadDataRangeRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void i(ServiceBackedHealthDataClient client, ReadDataRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void m(ServiceBackedHealthDataClient client, UpsertDataRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void n(ServiceBackedHealthDataClient client, RequestProto.RegisterForDataNotificationsRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void o(ServiceBackedHealthDataClient client, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void p(ServiceBackedHealthDataClient client, RequestProto.GetChangesTokenRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void q(ServiceBackedHealthDataClient client, DeleteDataRangeRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    public static void r(ServiceBackedHealthDataClient client, RequestProto.GetChangesRequest request, IHealthDataService service, SettableFuture<?> future) {
        unavailable(future);
    }

    private static void unavailable(SettableFuture<?> future) {
        future.setException(new RemoteException("Health Connect service not available"));
    }
}
