/*
 * Reactive step that downloads a dial zip from url into directory/fileName and emits 0 on success.
 * A malformed URL or an I/O error is logged, sets state to -1, and is rethrown as a plain
 * Exception carrying the localized download-error text, so the stream's error path receives it.
 * The incoming value is cast to Integer but not otherwise used.
 */
package app.ui.dial;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomWatchFragment;
import com.yc.pedometer.dial.FileUtil;
import com.yc.pedometer.dial.OnlineDialUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DialZipDownloader implements io.reactivex.functions.Function {
    public final CustomWatchFragment fragment;
    public final String url;
    public final String directory;
    public final String fileName;

    public DialZipDownloader(CustomWatchFragment fragment, String url, String directory, String fileName) {
        this.fragment = fragment;
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Integer p = (Integer) o;
        int state = 0;
        String zip_folder = directory + "/";
        try {
            URL url = new URL(this.url);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.connect();
            // The content length is only logged. The copy below reads until end of stream, so an
            // unknown length of -1 does not affect it.
            int length = con.getContentLength();
            System.out.println("file length---->" + length);
            FileUtil utils = new FileUtil();
            // An existing file with the same name is deleted first, so the new download replaces
            // it.
            if (utils.isFileExist(zip_folder + fileName)) {
                utils.deleteFile(zip_folder + fileName);
            }
            BufferedInputStream bin = new BufferedInputStream(con.getInputStream());
            String path = zip_folder + fileName;
            File file = new File(path);
            // Missing parent directories are created before FileOutputStream opens the file.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            int size;
            byte[] buffer = new byte[1024];
            while ((size = bin.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }
            bin.close();
            out.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            state = -1;
        } catch (IOException e) {
            e.printStackTrace();
            state = -1;
        }
        OnlineDialUtil.LogI("下载结果状态 =" + state);
        if (state == -1) {
            throw new Exception(fragment.context.getString(R.string.downError));
        }
        return state;
    }
}
