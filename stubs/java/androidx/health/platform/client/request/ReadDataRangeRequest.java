// Stand-in for a Health Connect request type (the Health Connect client is not served here); the app
// only passes it on.
package androidx.health.platform.client.request;

public final class ReadDataRangeRequest {
}
