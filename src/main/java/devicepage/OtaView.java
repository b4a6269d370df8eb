/*
 * Interface the OTA code calls to show progress and button visibility.
 */
package devicepage;

/**
 * The firmware update page as OtaHelper drives it: the update button and the progress display.
 */
public interface OtaView {
    void setUpdateButtonVisible(boolean isVisible);

    void updateProgress(int progress);
}
