/*
 * Callback that receives reports, each with a timestamp, a type and its content.
 */
package app.iot.callback;

public interface ReportListener {
    void onReport(long timestamp, String type, String content);
}
