/*
 * OkHttp callback that streams a firmware response body into file in 8 KB reads and reports the
 * run to the handler as messages. Progress goes out as what 1 whenever the whole percent changes,
 * and 100 is sent only once the body is fully written. Every failure path, a non-2xx status or a
 * read or write error alike, ends in onFailure's what 2 with count 0.
 */
package app.devicepage.listeners;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import devicepage.OtaHelper;
import devicepage.OtaUpdateHandler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Writes the firmware download to file and reports to the handler: what 1 with "count" (0-100),
 * what 2 on failure.
 */
public final class DownloadCallback implements Callback {
    public final OtaHelper downloader;
    public final OtaUpdateHandler handler;
    public final File file;
    public final long startTime;

    public DownloadCallback(OtaHelper downloader, OtaUpdateHandler handler, File file, long startTime) {
        this.downloader = downloader;
        this.handler = handler;
        this.file = file;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        send(2, 0);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            // contentLength is -1 when the size is unknown, and then every step computes 0, so
            // only 0 and the final 100 are sent.
            long total = response.body().contentLength(), done = 0;
            byte[] buf = new byte[8192];
            int last = -1;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                int count = total > 0 ? (int) (done * 100 / total) : 0;
                // Example: a 20000-byte body sends 40 after 8192 bytes and 81 after 16384; the 100
                // at the end is held back for the send after the loop.
                if (count != last && count < 100) send(1, last = count);
            }
            Log.i("DOWNLOAD", "time=" + (System.currentTimeMillis() - startTime));
            send(1, 100);
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    private void send(int what, int count) {
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putInt("count", count);
        message.setData(data);
        handler.sendMessage(message);
    }
}
