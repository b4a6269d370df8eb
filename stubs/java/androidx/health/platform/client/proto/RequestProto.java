// Stand-in for Health Connect's request messages (the Health Connect client is not served here); the
// app only passes them on.
package androidx.health.platform.client.proto;

public final class RequestProto {
    public static final class RegisterForDataNotificationsRequest {
    }

    public static final class GetChangesTokenRequest {
    }

    public static final class GetChangesRequest {
    }
}
