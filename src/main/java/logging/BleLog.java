/*
 * Appends timestamped lines to a date-named text file in the app's external "log" directory. log
 * resolves the directory and file name once and caches them in static fields. It creates the file
 * if it is absent, then queues the write on the shared TaskExecutor so callers skip disk I/O.
 * appContext must be set before the first call.
 */
package logging;

import android.content.Context;
import android.text.TextUtils;

import ble2.TaskExecutor;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BleLog {

  public static File logFile;
  public static String fileName="";
  public static String logDir = "";
  public static Context appContext;


  public static void log(final String message) {
    // The directory path is looked up only while logDir is empty, then reused by later calls.
    if (TextUtils.isEmpty(logDir)) {
      logDir = appContext.getExternalFilesDir("log").getAbsolutePath();
    }

    // The date is taken on the first call only, so a process running past midnight keeps writing
    // to the first day's BLE_ file.
    if (TextUtils.isEmpty(fileName)) {
      Date d = new Date();
      DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      fileName = "BLE_" + sdf.format(d)+".txt";
    }

    try {
      File dir = new File(logDir);
      // If the path exists but is not a directory, or mkdirs fails, logFile keeps whatever value
      // it had before.
      if (dir.exists() ? dir.isDirectory() : dir.mkdirs()) {
        logFile = new File(logDir, fileName);
        logFile.getAbsolutePath();
        if (!logFile.exists()) {
          logFile.createNewFile();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }


    // The task reads the static logFile when it runs, not when it is queued.
    TaskExecutor.getInstance().executor.execute(new Runnable() {
      @Override
      public void run() {
        Date date = new Date();
        String globalDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSS").format(date);
        String str= globalDate +" -----> "+message;
        writeFile(
            BleLog.logFile,
            str + "\r\n"
        );
      }
    });

  }

  private static void writeFile(File file, String text) {
    // If no file was ever created, the line is dropped without error.
    if (file == null || text == null || !file.isFile() || !file.exists()) {
      return;
    }
    BufferedWriter writc = null;
    try {
      writc = new BufferedWriter(new FileWriter(file, true));
      writc.write(text);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (writc != null) {
        try {
          writc.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
