/*
 * Static holder that the app fills at start-up. initLogger() must run after logDir and logFileName
 * are set, because it reads both.
 */
package logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Ring stack's application context and log: log() goes to logcat, logMessage() also to logDir/logFileName once initLogger() ran. */
public final class AppContextHolder {
    public static Context context;
    public static String logDir;
    public static String logFileName;
    public static String appVersionName;
    public static String appVersionCode;
    private static File logFile;

    private AppContextHolder() {
    }

    /**
     * Creates the directory when it is missing. A false result from mkdirs() is not checked, so a
     * failure only shows later as a write error caught in logMessage().
     */
    public static void initLogger() {
        File dir = new File(logDir);
        dir.mkdirs();
        logFile = new File(dir, logFileName);
    }

    public static void log(String msg) {
        Log.d("Ring", msg);
    }

    /**
     * Before initLogger() has run, logFile is null and the line goes only to logcat. Each call
     * opens the file in append mode and closes it again, writing "<millis> <appVersionName>
     * <msg>".
     */
    public static void logMessage(String msg) {
        log(msg);
        if (logFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(System.currentTimeMillis() + " " + appVersionName + " " + msg + "\n");
        } catch (IOException e) {
            Log.e("Ring", "log file", e);
        }
    }
}
