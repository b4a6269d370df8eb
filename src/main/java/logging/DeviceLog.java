/*
 * Appends timestamped lines to a caller-named file in the app's external "deviceLog" directory and
 * writes them on the shared TaskExecutor. Each call stores its name in the static fileName and
 * logFile fields, so those fields track the most recent call.
 */
package logging;

import android.content.Context;

import ble2.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DeviceLog {

  public static File logFile;
  public static String fileName="a01";
  public static Context appContext;


  public static void log(String fileName, final String message) {

    // A message that is empty after trimming writes nothing and leaves fileName and logFile
    // unchanged.
    if (message.trim().length() > 0) {

      DeviceLog.fileName=fileName;
      try {
        logFile = new File(appContext.getExternalFilesDir("deviceLog"), DeviceLog.fileName);
        logFile.getAbsolutePath();
        if (!logFile.exists()) {
          logFile.createNewFile();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      TaskExecutor.getInstance().executor.execute(new Runnable() {

        @Override
        public void run() {
          Date date = new Date();
          String globalDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSSS").format(date);
          String str= globalDate +" -----> "+message;
            if (logFile != null) {
              try {
                // The stream opens in append mode for each line, so every write goes to the end of
                // the existing file.
                FileOutputStream fos = new FileOutputStream(logFile,true);
                fos.write((str+"\r\n").getBytes());
                fos.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
        }
      });
    }
  }
}
