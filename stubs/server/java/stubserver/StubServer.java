/*
 * Stand-in for the app's own backend server, for runs and tests on this machine only.
 * It is not the real service: it keeps all state in memory and binds to 127.0.0.1.
 *
 * One HTTP server serves every host the app talks to here:
 *  - the main API (form-encoded POSTs, envelope {"code","message","data"}, token in "Authorization",
 *    every request signed with MD5withRSA; the private key ships in src/main/assets/private.key),
 *  - the AI image endpoints /chatImage/* (not signed),
 *  - the watch-face list endpoints .../api/client/getWatchs and getWatchZips (not signed, raw JSON),
 *  - POST /upload (or /), which stands in for object storage: raw bytes with ?token=, or a
 *    multipart form with fields token, [key], file; it stores the bytes and answers {"key","hash"},
 *  - GET /files/<key>, which serves every stored file (avatars, feedback pictures, firmware,
 *    watch-face pictures/bins/zips, AI images),
 *  - the sign-in service's /sns/* endpoints (not signed, raw JSON; see WeChat),
 *  - GET /agreement/privacy.html, a plain user agreement and privacy page (the app's privacy_http path).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Clock;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** X.509 (SubjectPublicKeyInfo) Base64 of the key pair whose private half is assets/private.key. */
    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyaXm309BvQ6qVnt7x1ybT0GO5RERFHYqxLdbpbj0hP2ztAoit1Va"
            + "YYwj8EbkdyVkm0YOWFSGZDoRvLNuc2P4ipD/Nbk8VxBohxJYto1i61tJWWD4hs7H9hTho5h2+P7qTO8+Hw7mucPMVBMaAJho"
            + "RRpm4SudEBV9s5yCMg0/3qgBj/f8f/KrZ7te/Vd9Kt0K7ceR8VZluD29dWwTCe645DnyO/X0STAYqIBrYv7I8KItjoY1xccE"
            + "eD9enFXbqyHlKIZZD2wZYT3XifY5ZHWTYK/FUWGmkRYjbU7HBHSWjoXps3WJp3UsfJioHanXmhi1bd8wNZybJDIV7/PeZKgd"
            + "MwIDAQAB";

    /** Keys left out of the signed string, as in app.util.RequestSigner. */
    static final List<String> UNSIGNED_KEYS = List.of("sign", "trackList");

    /** The user agreement and privacy page the app shows before sign-up and from Mine, More. */
    static final String PRIVACY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>User agreement and privacy policy</title></head><body>"
            + "<h1>User agreement and privacy policy</h1>"
            + "<p>The app keeps your account, profile and the health data your watch or ring records (steps, sleep, heart rate,"
            + " blood oxygen, temperature, stress and workouts) so that you can see them on any phone you sign in on.</p>"
            + "<p>Location is used only while you record a workout. Nothing is shared with third parties unless you turn on"
            + " a third-party service yourself. You can delete your account and its data at any time.</p>"
            + "</body></html>";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final PublicKey publicKey;
    final Backend backend;
    final WeChat weChat = new WeChat();

    private StubServer(HttpServer http, ExecutorService pool) throws Exception {
        this.http = http;
        this.pool = pool;
        this.publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
        this.backend = new Backend(this);
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- admin and test access ----

    /** The last forgot-password code "e-mailed" to the account, or null. */
    public String lastCodeFor(String account) {
        return backend.lastCodeFor(account);
    }

    /** Adds a firmware version record with its file; returns the file's URL. */
    public String addFirmware(String deviceCode, int versionCode, String versionName, String remark, byte[] file) {
        return backend.addFirmware(deviceCode, versionCode, versionName, remark, file);
    }

    /** Adds a watch-face record (any file may be null); returns its id. */
    public int addFace(String name, String deviceName, byte[] pic, byte[] bin, byte[] zip) {
        return backend.addFace(name, deviceName, pic, bin, zip);
    }

    /** Adds a custom-dial template for a width x height screen (see Backend.dialTemplate); returns its id. */
    public int addDialTemplate(String name, int width, int height) {
        return backend.addDialTemplate(name, width, height);
    }

    /** The one-time code the sign-in service hands the app once this user agrees (the /sns/ endpoints). */
    public String weChatCode(String openid, String nickname, int sex, String headimgurl) {
        return weChat.issueCode(new WeChat.Profile(openid, nickname, sex, headimgurl));
    }

    /** Feedback entries received so far (copies). */
    public List<Map<String, Object>> feedback() {
        return backend.copyOf(backend.feedback);
    }

    /** statistics/add records received so far (copies). */
    public List<Map<String, Object>> statistics() {
        return backend.copyOf(backend.statistics);
    }

    /** Replaces the clock used for dates, code expiry and update times. */
    public void setClock(Clock clock) {
        backend.clock = clock;
    }

    /** A few watch faces and one firmware record, for manual runs (start() leaves the server empty). */
    public void seedDemo() {
        backend.seedDemo();
    }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8003);
        server.seedDemo();
        System.out.println("stub server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- transport ----

    /** An error answer: the envelope code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // A target such as "//public/login" parses as authority "public"; take it back into the path.
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getPath();
            path = path.replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("GET") && path.startsWith("/files/")) {
                Backend.StoredFile f = backend.file(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType(), f.bytes());
                }
                return;
            }
            if (method.equals("GET") && path.equals("/agreement/privacy.html")) {
                send(ex, 200, "text/html; charset=utf-8", PRIVACY_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Only POST gets past this point, so the /sns/ endpoints here take a form body; the
            // public WeChat OAuth API is called with GET and query parameters, which this server
            // answers with 405.
            if (!method.equals("POST")) {
                sendJson(ex, 405, envelope(405, "method not allowed", null));
                return;
            }
            if (path.equals("/upload") || path.equals("/")) {
                Object reply = backend.upload(ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestHeaders().getFirst("Authorization"), query(ex), body);
                sendJson(ex, reply instanceof Backend.UploadError ? 401 : 200, reply);
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            if (path.startsWith("/sns/")) {
                sendJson(ex, 200, weChat.call(path, form));
                return;
            }
            if (path.endsWith("/api/client/getWatchs") || path.endsWith("/api/client/getWatchZips")) {
                sendJson(ex, 200, backend.vendorFaces(path.endsWith("Zips"), form));
                return;
            }
            Object data;
            try {
                if (path.startsWith("/chatImage/")) {
                    data = backend.ai(path, form);
                } else {
                    verifySign(form);
                    Backend.User user = null;
                    if (!path.startsWith("/public/")) {
                        user = backend.userForToken(ex.getRequestHeaders().getFirst("Authorization"));
                        if (user == null) {
                            throw new ApiError(20, "token expired or unknown");
                        }
                    }
                    data = backend.call(path, user, form);
                }
            } catch (ApiError e) {
                sendJson(ex, 200, envelope(e.code, e.getMessage(), e.data));
                return;
            }
            sendJson(ex, 200, envelope(0, "success", data));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** sign = Base64(MD5withRSA(values of all other fields but trackList, in key order, UTF-8)). */
    private void verifySign(Map<String, String> form) {
        String sign = form.get("sign");
        if (sign == null || sign.isEmpty() || !form.containsKey("timestamp") || !form.containsKey("salt")) {
            throw new ApiError(1005, "sign, timestamp and salt are required");
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!UNSIGNED_KEYS.contains(e.getKey())) {
                signed.append(e.getValue());
            }
        }
        boolean ok;
        try {
            Signature verifier = Signature.getInstance("MD5withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signed.toString().getBytes(StandardCharsets.UTF_8));
            ok = verifier.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            ok = false;
        }
        if (!ok) {
            throw new ApiError(1005, "sign does not verify");
        }
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Map<String, String> query(HttpExchange ex) {
        return parseForm(ex.getRequestURI().getRawQuery());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
