package com.evnenex.iot.fit.ui.account;

import java.util.Map;
import java.util.TreeMap;

import app.util.KeyUtils;
import app.util.RequestSigner;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The server stand-in for the account tests: one per test run, since the app builds its API client
 * once, for the first base URL it is given (the fit.server setting).
 */
final class AccountServer {
    private static StubServer server;

    static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("fit.server", server.baseUrl());
        }
        return server;
    }

    /** A signed form post, as the app sends it; answers the reply's body. */
    static String post(String path, Map<String, Object> fields) throws Exception {
        TreeMap<String, Object> form = new TreeMap<>(fields);
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", KeyUtils.generateRandomString());
        form.put("sign", RequestSigner.signParams(form, KeyUtils.readKeyFromAssets()));
        FormBody.Builder body = new FormBody.Builder();
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(get().baseUrl() + path).post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }
}
