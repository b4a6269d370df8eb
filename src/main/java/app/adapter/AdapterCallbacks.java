/*
 * Every field starts null and nothing in this class fills it. Whichever adapter first needs a
 * callback must build it and store it here, and later adapters read it through INSTANCE.
 */
package app.adapter;

/**
 * Holds the list adapters' diff callbacks, each created on first use and shared by every adapter of its kind.
 */
public final class AdapterCallbacks {
    public static final AdapterCallbacks INSTANCE = new AdapterCallbacks();

    public ScanDeviceDiffCallback scanDeviceCallback;
    public DeviceFunctionDiffCallback deviceFunctionCallback;
    public DeviceDataDiffCallback deviceDataCallback;
    public AlarmDiffCallback alarmCallback;
    public SportRecordDiffCallback sportRecordCallback;
    public FaqDiffCallback faqCallback;
    public FeedbackDiffCallback feedbackCallback;
}
