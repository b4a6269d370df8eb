/*
 * Runnable wrapper so a BleScanManager's stopScan can be scheduled or posted.
 */
package app.state;

public final class ScanStopTask implements Runnable {
    public final BleScanManager scanner;

    public ScanStopTask(BleScanManager scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        scanner.stopScan();
    }
}
