/*
 * Shares one StubServer across the account tests and gives them ways to talk to it the way the app
 * does. The first use starts the server and points fit.server at it, and every network helper goes
 * through that same lookup so the setting is in place early. Forms are signed over their sorted
 * fields plus a timestamp and salt before being posted. Signing in registers the account, drives
 * LoginActivity and pumps the main looper until the screen finishes.
 */
package com.evnenex.iot.fit.ui.account;

import java.util.Map;
import java.util.TreeMap;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenex.iot.fit.databinding.ActivityLoginBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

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
    /**
     * Null until the first get; after that, every call returns the same instance.
     */
    private static StubServer server;

    /**
     * synchronized so the null check and the start happen only once, even with concurrent callers.
     */
    static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("fit.server", server.baseUrl());
        }
        return server;
    }

    /** A signed form post, as the app sends it; answers the reply's body. */
    static String post(String path, Map<String, Object> fields) throws Exception {
        // A TreeMap keeps the fields sorted by key, so the signature and the form body see them in
        // the same order.
        TreeMap<String, Object> form = new TreeMap<>(fields);
        form.put("timestamp", System.currentTimeMillis() / 1000);
        form.put("salt", KeyUtils.generateRandomString());
        // sign is computed over all other fields, including timestamp and salt, and only then
        // added, so it is not part of its own input.
        form.put("sign", RequestSigner.signParams(form, KeyUtils.readKeyFromAssets()));
        FormBody.Builder body = new FormBody.Builder();
        // Each value is sent as its String.valueOf text, so the timestamp goes as decimal seconds.
        form.forEach((k, v) -> body.add(k, String.valueOf(v)));
        // The try-with-resources closes the response after its body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(get().baseUrl() + path).post(body.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** Registers the account, then signs in through the login screen the app opens when logged out. */
    static void signIn(String account, String password) throws Exception {
        post("/public/register", Map.of("account", account, "password", password));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginState.phone.set(account);
        login.loginState.password.set(password);
        ActivityLoginBinding binding = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        binding.loginTitleButton.performClick();
        // Returns once login finishes or once waitFor gives up; signIn does not check which.
        waitFor(login::isFinishing);
        // Clears the screens the login started, so later assertions see only intents from the code
        // under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Lets the app's background requests answer and their main-thread observers run. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about five seconds. It returns quietly when time runs
        // out and leaves the caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The stored profile, as the server hands it to a fresh login. */
    static String profile(String account, String password) throws Exception {
        // Sends an empty code and others 0 alongside the credentials.
        return post("/public/login", Map.of("account", account, "password", password, "code", "", "others", 0));
    }
}
