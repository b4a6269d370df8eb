/*
 * Stand-in for the object-storage SDK's uploader (the SDK is not served here). It posts the file as
 * a multipart form (token, key, file) to <fit.server>/upload, the server stand-in's storage, and
 * hands the reply ({"key","hash"}) to the handler on the main thread, as the SDK does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class UploadManager {
    private final OkHttpClient client;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder().connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS).build();
    }

    /**
     * The options are not read, and the whole file goes in one request with no chunking or
     * resumption, unlike the SDK's uploader.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject json = null;
            try {
                MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
                if (key != null) form.addFormDataPart("key", key);
                form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                String base = System.getProperty("fit.server", "https://upload.example").replaceAll("/+$", "");
                try (Response response = client.newCall(new Request.Builder().url(base + "/upload").post(form.build()).build()).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    info = new ResponseInfo(response.code(), response.isSuccessful() ? null : body);
                    if (response.isSuccessful()) json = new JSONObject(body);
                }
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
            }
            ResponseInfo done = info;
            JSONObject reply = json;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(reply == null ? key : reply.optString("key", key), done, reply));
        }).start();
    }
}
