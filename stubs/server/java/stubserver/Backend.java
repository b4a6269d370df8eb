/*
 * State and endpoint logic of the stand-in backend (see StubServer). Everything is held in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubserver.StubServer.ApiError;

final class Backend {
    // Envelope codes besides 0 (success), 20 (token) and 1005 (sign, in StubServer).
    static final int BAD_PARAM = 1001;
    static final int BAD_LOGIN = 1002;
    static final int NO_ACCOUNT = 1003;
    static final int BAD_CODE = 1004;
    static final int USER_EXISTS = 1006;
    static final int NOT_FOUND = 404;
    static final int AI_USED_UP = 1010;

    static final int AI_QUOTA = 10;
    static final long CODE_TTL = 600;
    static final long UPLOAD_TOKEN_TTL = 3600;

    /** Upload and download paths of the stored record kinds. */
    static final Map<String, String> ADD = Map.of(
            "/stepDetail/addStep", "step", "/sleepDetail/addSleep", "sleep", "/heartDetail/addData", "heart",
            "/bodyOxygenDetail/addData", "oxygen", "/bodyHeatDetail/addData", "heat", "/sport/add", "sport",
            "/run/addHistory", "run", "/ride/addHistory", "ride");
    static final Map<String, String> GET = Map.of(
            "/stepDetail/getStep", "step", "/sleepDetail/getSleep", "sleep", "/heartDetail/getData", "heart",
            "/bodyOxygenDetail/getData", "oxygen", "/bodyHeatDetail/getData", "heat", "/sport/get", "sport",
            "/run/getHistory", "run", "/ride/getHistory", "ride");

    static final class User {
        int userId;
        String account;
        byte[] pwSalt;
        byte[] pwHash;
        int others;
        String code = "";
        String nickname = "";
        int sex = 1;
        String birthday = "";
        String face = "";
        float height;
        float weight;
        int skinColor;
        String uuid = UUID.randomUUID().toString();
        int planStep = 8000;
        String planSleepStart = "79200";
        String planSleepEnd = "111600";
        int sync;
        float planDistance;
        int planCalories;
    }

    record Rec(int id, long updateTime, JsonObject obj) { }

    record StoredFile(byte[] bytes, String contentType) { }

    record UploadToken(int userId, String bucket, long expires) { }

    record ResetCode(String code, long expires) { }

    record Firmware(String deviceCode, int versionCode, String versionName, String remark, String fileKey) { }

    record Face(int id, String name, String deviceName, String picKey, String binKey, String zipKey) { }

    /** Reply of POST /upload when the upload token is missing or not valid. */
    static final class UploadError {
        final String error;

        UploadError(String error) {
            this.error = error;
        }
    }

    private final StubServer server;
    volatile Clock clock = Clock.systemUTC();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextId = 1;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, ResetCode> resetCodes = new HashMap<>();
    private final Map<String, UploadToken> uploadTokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    /** kind -> userId -> record key -> record. */
    private final Map<String, Map<Integer, Map<String, Rec>>> records = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> statistics = new ArrayList<>();
    private final List<Firmware> firmware = new ArrayList<>();
    private final List<Face> faces = new ArrayList<>();
    private final Map<String, Integer> aiLeft = new HashMap<>();

    Backend(StubServer server) {
        this.server = server;
    }

    long now() {
        return clock.millis() / 1000;
    }

    // ---- main host ----

    synchronized Object call(String path, User user, Map<String, String> f) {
        if (ADD.containsKey(path)) {
            String kind = ADD.get(path);
            return kind.equals("run") || kind.equals("ride") ? addTrack(kind, user, f) : addHealth(kind, user, f);
        }
        if (GET.containsKey(path)) {
            return page(GET.get(path), user, f);
        }
        switch (path) {
            case "/public/login": return login(f);
            case "/public/register": return register(f);
            case "/public/sendForgetEmail": return sendForgetEmail(f);
            case "/public/findPassword": return findPassword(f);
            case "/user/edit": return editUser(user, f);
            case "/upload/getToken": return uploadToken(user, f);
            case "/feedback/add": return addFeedback(user, f);
            case "/statistics/add": return addStatistics(user, f);
            case "/weather/week":
                return Weather.week(dbl(f, "lon"), dbl(f, "lat"), f.getOrDefault("lang", "en"), clock.instant());
            case "/device/lastVersion": return lastVersion(f);
            case "/devicePicture/findByAll": return findFaces(f);
            default: throw new ApiError(NOT_FOUND, "no such endpoint: " + path);
        }
    }

    synchronized User userForToken(String header) {
        return header == null ? null : tokens.get(header.trim());
    }

    private Map<String, Object> login(Map<String, String> f) {
        int others = integer(f, "others", 0);
        if (others == 0) {
            User u = byAccount(required(f, "account"));
            if (u == null || !matches(u, required(f, "password"))) {
                throw new ApiError(BAD_LOGIN, "wrong account or password");
            }
            return session(u);
        }
        // Third-party login: the user is known by (type, third-party id) and created on first login.
        String code = required(f, "code");
        for (User u : users) {
            if (u.others == others && u.code.equals(code)) {
                return session(u);
            }
        }
        User u = newUser(code, null);
        u.others = others;
        u.code = code;
        return session(u);
    }

    private Map<String, Object> register(Map<String, String> f) {
        String account = required(f, "account");
        String password = checkedPassword(required(f, "password"));
        if (byAccount(account) != null) {
            throw new ApiError(USER_EXISTS, "user already exists");
        }
        User u = newUser(account, password);
        u.nickname = account;
        return session(u);
    }

    private Object sendForgetEmail(Map<String, String> f) {
        String account = required(f, "account");
        if (byAccount(account) == null) {
            throw new ApiError(NO_ACCOUNT, "no such account");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(account, new ResetCode(code, now() + CODE_TTL));
        return ok();
    }

    synchronized String lastCodeFor(String account) {
        ResetCode rc = resetCodes.get(account);
        return rc == null ? null : rc.code();
    }

    private Object findPassword(Map<String, String> f) {
        String account = required(f, "account");
        String password = required(f, "password");
        ResetCode rc = resetCodes.get(account);
        User u = byAccount(account);
        if (u == null || rc == null || rc.expires() < now() || !rc.code().equals(required(f, "code"))) {
            throw new ApiError(BAD_CODE, "wrong or expired code");
        }
        setPassword(u, checkedPassword(password));
        resetCodes.remove(account);
        tokens.values().removeIf(t -> t == u);
        return ok();
    }

    private Object editUser(User u, Map<String, String> f) {
        // Parse everything first so that a bad value changes nothing.
        Map<String, Object> v = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : f.entrySet()) {
            String k = e.getKey();
            switch (k) {
                case "nickname", "lenovoAccount", "face", "birthday", "planSleepStart", "planSleepEnd" ->
                        v.put(k, e.getValue());
                case "sex", "skinColor", "planStep", "sync", "planCalories" -> v.put(k, integer(f, k, 0));
                case "height", "weight", "planDistance" -> v.put(k, (float) dbl(f, k));
                case "password" -> v.put(k, checkedPassword(e.getValue()));
                default -> { } // timestamp, salt, sign and unknown keys
            }
        }
        v.forEach((k, val) -> {
            switch (k) {
                case "nickname", "lenovoAccount" -> u.nickname = (String) val;
                case "face" -> u.face = (String) val;
                case "birthday" -> u.birthday = (String) val;
                case "planSleepStart" -> u.planSleepStart = (String) val;
                case "planSleepEnd" -> u.planSleepEnd = (String) val;
                case "sex" -> u.sex = (Integer) val;
                case "skinColor" -> u.skinColor = (Integer) val;
                case "planStep" -> u.planStep = (Integer) val;
                case "sync" -> u.sync = (Integer) val;
                case "planCalories" -> u.planCalories = (Integer) val;
                case "height" -> u.height = (Float) val;
                case "weight" -> u.weight = (Float) val;
                case "planDistance" -> u.planDistance = (Float) val;
                case "password" -> setPassword(u, (String) val);
                default -> { }
            }
        });
        return ok();
    }

    private Object uploadToken(User u, Map<String, String> f) {
        String bucket = f.getOrDefault("bucket", "");
        long expires = now() + UPLOAD_TOKEN_TTL;
        // Shaped like an object-storage upload token (id:signature:base64url(policy)), so that a
        // client library that reads the policy out of the token can parse it.
        String policy = StubServer.GSON.toJson(Map.of("scope", bucket, "deadline", expires));
        // The middle part of the token is 16 random bytes in hex, not a signature computed over
        // the policy as in a real object-storage upload token, so nothing can check it; upload()
        // accepts the token only by finding the exact string in uploadTokens and checking its
        // expiry there, and the encoded policy carries only scope and deadline.
        String token = "stub:" + hex(16) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, new UploadToken(u.userId, bucket, expires));
        return Map.of("token", token);
    }

    private Object addFeedback(User u, Map<String, String> f) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userId", u.userId);
        entry.put("account", u.account);
        entry.put("phone", required(f, "phone"));
        entry.put("content", required(f, "content"));
        List<String> pictures = new ArrayList<>();
        String p = f.getOrDefault("pictures", "").replaceAll("^\\(|\\)$", "");
        for (String key : p.split(",")) {
            if (!key.isBlank()) {
                pictures.add(url(key.trim()));
            }
        }
        entry.put("pictures", pictures);
        entry.put("time", now());
        feedback.add(entry);
        return ok();
    }

    private Object addStatistics(User u, Map<String, String> f) {
        Map<String, Object> entry = new LinkedHashMap<>(withoutSignFields(f));
        entry.put("userId", u.userId);
        entry.put("receivedAt", now());
        statistics.add(entry);
        return ok();
    }

    /** The newest firmware record for deviceCode, or null when there is none. */
    private Object lastVersion(Map<String, String> f) {
        String deviceCode = f.getOrDefault("deviceCode", "");
        Firmware best = firmware.stream().filter(fw -> fw.deviceCode().equals(deviceCode))
                .max(Comparator.comparingInt(Firmware::versionCode)).orElse(null);
        if (best == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("versionName", best.versionName());
        m.put("remark", best.remark());
        m.put("url", url(best.fileKey()));
        m.put("focus", 0);
        m.put("watchType", best.deviceCode());
        m.put("versionCode", String.valueOf(best.versionCode()));
        return m;
    }

    private Object findFaces(Map<String, String> f) {
        String deviceName = f.getOrDefault("deviceName", "");
        List<Face> match = faces.stream()
                .filter(x -> deviceName.isEmpty() || x.deviceName().isEmpty() || x.deviceName().equals(deviceName))
                .toList();
        int size = Math.max(1, integer(f, "pageSize", 20));
        int pageNum = Math.max(1, integer(f, "pageNum", 1));
        List<Object> list = new ArrayList<>();
        for (Face x : slice(match, pageNum, size)) {
            list.add(faceJson(x));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageInfo", pageInfo(size, pageNum, match.size()));
        m.put("total", match.size());
        m.put("list", list);
        return m;
    }

    // ---- stored health data and sport history ----

    private Object addHealth(String kind, User u, Map<String, String> f) {
        JsonArray items;
        try {
            items = JsonParser.parseString(required(f, "data")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "data must be a JSON array");
        }
        String timeKey = kind.equals("sport") ? "startTime" : "time";
        List<JsonObject> checked = new ArrayList<>();
        for (JsonElement item : items) {
            if (!item.isJsonObject() || !item.getAsJsonObject().has(timeKey)) {
                throw new ApiError(BAD_PARAM, "each item needs " + timeKey);
            }
            checked.add(item.getAsJsonObject());
        }
        for (JsonObject o : checked) {
            o.addProperty("userId", u.userId);
            put(kind, u, text(o.get("sn")) + "|" + text(o.get(timeKey)), o);
        }
        return ok();
    }

    private Object addTrack(String kind, User u, Map<String, String> f) {
        required(f, "startTime");
        JsonObject o = new JsonObject();
        withoutSignFields(f).forEach((k, v) -> o.add(k, k.equals("trackList") ? new JsonPrimitive(v) : scalar(v)));
        o.addProperty("userId", u.userId);
        put(kind, u, f.get("startTime"), o);
        return ok();
    }

    private void put(String kind, User u, String key, JsonObject o) {
        Map<String, Rec> mine = records.computeIfAbsent(kind, k -> new HashMap<>())
                .computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
        Rec old = mine.get(key);
        mine.put(key, new Rec(old != null ? old.id() : nextId++, now(), o));
    }

    /** Records updated after `time`, a page at a time, with the page info and update_time the app pages by. */
    private Object page(String kind, User u, Map<String, String> f) {
        long time = integer(f, "time", 0);
        int size = Math.max(1, integer(f, "pageSize", 500));
        int pageNo = Math.max(1, integer(f, "page", 1));
        List<Rec> match = records.getOrDefault(kind, Map.of()).getOrDefault(u.userId, Map.of()).values().stream()
                .filter(r -> r.updateTime() > time).sorted(Comparator.comparingInt(Rec::id)).toList();
        List<JsonObject> list = new ArrayList<>();
        for (Rec r : slice(match, pageNo, size)) {
            JsonObject o = r.obj().deepCopy();
            o.addProperty("id", r.id());
            if (kind.equals("sleep") && o.has("REMMinutes") && !o.has("remminutes")) {
                // Uploaded as REMMinutes, read back by the app as remminutes.
                o.add("remminutes", o.remove("REMMinutes"));
            }
            list.add(o);
        }
        long newest = match.stream().mapToLong(Rec::updateTime).max().orElse(0);
        // A record stored later in the current second would have the same update time, so the
        // current second is handed back as "already seen" only once it has passed.
        long updateTime = newest == 0 ? time : Math.min(newest, now() - 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageInfo", pageInfo(size, pageNo, match.size()));
        m.put("update_time", updateTime);
        m.put("list", list);
        return m;
    }

    // ---- AI host ----

    synchronized Object ai(String path, Map<String, String> f) {
        String mac = f.getOrDefault("mac", "");
        String who = !mac.isEmpty() ? mac : "uid:" + f.getOrDefault("uid", "");
        int left = aiLeft.getOrDefault(who, AI_QUOTA);
        switch (path) {
            case "/chatImage/selectByNum":
                return aiInfo("", left, "");
            case "/chatImage/watch": {
                String prompt = f.getOrDefault("message", "").trim();
                if (prompt.isEmpty()) {
                    throw new ApiError(BAD_PARAM, "message is required", aiInfo("", left, "message is required"));
                }
                if (left <= 0) {
                    throw new ApiError(AI_USED_UP, "no generations left", aiInfo("", 0, "no generations left"));
                }
                aiLeft.put(who, left - 1);
                Color c = Color.getHSBColor((prompt.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
                String key = storeFile(solidPng(368, 448, c), null);
                return aiInfo(url(key), left - 1, prompt);
            }
            default:
                throw new ApiError(NOT_FOUND, "no such endpoint: " + path, aiInfo("", left, ""));
        }
    }

    private static Map<String, Object> aiInfo(String url, int num, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url);
        m.put("num", num);
        m.put("message", message);
        return m;
    }

    // ---- vendor-style watch-face lists (raw JSON: flag, count, list) ----

    synchronized Object vendorFaces(boolean zips, Map<String, String> f) {
        List<Face> match = faces.stream().filter(x -> (zips ? x.zipKey() : x.binKey()) != null).toList();
        int count;
        int sec;
        try {
            count = Integer.parseInt(f.getOrDefault("count", String.valueOf(Math.max(1, match.size()))));
            sec = Integer.parseInt(f.getOrDefault("dialSec", "1"));
        } catch (NumberFormatException e) {
            count = 0;
            sec = 1;
        }
        List<Object> list = new ArrayList<>();
        if (count > 0) {
            // dialSec is the 1-based page number (0 is taken as 1), count the page size.
            for (Face x : slice(match, Math.max(1, sec), count)) {
                Map<String, Object> m = faceJson(x);
                if (zips) {
                    // A zip template's device field holds the screen size it is made for ("W*H").
                    m.put("file", m.get("zipUrl"));
                    m.put("dpi", x.deviceName());
                    m.put("type", "1");
                }
                list.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", list.isEmpty() ? -1 : 1);
        m.put("count", match.size());
        m.put("list", list);
        return m;
    }

    // ---- object storage stand-in and files ----

    synchronized Object upload(String contentType, String authorization, Map<String, String> query, byte[] body) {
        String token = query.get("token");
        String key = query.get("key");
        byte[] bytes = body;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = multipart(contentType, body);
            if (parts.containsKey("token")) {
                token = new String(parts.get("token"), StandardCharsets.UTF_8);
            }
            if (parts.containsKey("key")) {
                key = new String(parts.get("key"), StandardCharsets.UTF_8);
            }
            bytes = parts.get("file");
        }
        if (token == null && authorization != null && authorization.startsWith("UpToken ")) {
            token = authorization.substring("UpToken ".length()).trim();
        }
        UploadToken t = token == null ? null : uploadTokens.get(token);
        if (t == null || t.expires() < now()) {
            return new UploadError("upload token missing, unknown or expired");
        }
        if (bytes == null || bytes.length == 0) {
            return new UploadError("no file");
        }
        String stored = storeFile(bytes, key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", stored);
        m.put("hash", sha1(bytes));
        return m;
    }

    synchronized StoredFile file(String key) {
        return files.get(key);
    }

    /** Stores bytes under key (a fresh one when key is null or unusable) and returns the key. */
    private String storeFile(byte[] bytes, String key) {
        if (key == null || !key.matches("[A-Za-z0-9._-]{1,128}")) {
            key = hex(12) + extension(bytes);
        }
        files.put(key, new StoredFile(bytes, contentType(bytes)));
        return key;
    }

    private String url(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? (key == null ? "" : key)
                : server.baseUrl() + "files/" + key;
    }

    // ---- admin ----

    synchronized String addFirmware(String deviceCode, int versionCode, String versionName, String remark, byte[] file) {
        String key = storeFile(file, null);
        firmware.add(new Firmware(deviceCode, versionCode, versionName, remark, key));
        return url(key);
    }

    synchronized int addFace(String name, String deviceName, byte[] pic, byte[] bin, byte[] zip) {
        int id = nextId++;
        faces.add(new Face(id, name, deviceName == null ? "" : deviceName,
                pic == null ? null : storeFile(pic, null), bin == null ? null : storeFile(bin, null),
                zip == null ? null : storeFile(zip, null)));
        return id;
    }

    synchronized List<Map<String, Object>> copyOf(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        list.forEach(m -> out.add(new LinkedHashMap<>(m)));
        return out;
    }

    void seedDemo() {
        Color[] colors = {new Color(0x2E86DE), new Color(0xE67E22), new Color(0x27AE60)};
        for (int i = 0; i < colors.length; i++) {
            byte[] pic = solidPng(240, 280, colors[i]);
            byte[] bin = ("demo face " + (i + 1)).getBytes(StandardCharsets.UTF_8);
            addFace("Face " + (i + 1), "", pic, bin, zip("face" + (i + 1) + ".png", pic, dialTemplate(240, 280)));
        }
    }

    /** A custom-dial template for a w x h screen: its preview (the dial's bar, grey on clear) and its dial file. */
    synchronized int addDialTemplate(String name, int w, int h) {
        BufferedImage bar = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = h / 4; y < h / 2; y++) {
            for (int x = w / 4; x < w * 3 / 4; x++) bar.setRGB(x, y, Color.GRAY.getRGB());
        }
        ByteArrayOutputStream pic = new ByteArrayOutputStream();
        try {
            ImageIO.write(bar, "png", pic);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return addFace(name, w + "*" + h, pic.toByteArray(), null, zip("preview.png", pic.toByteArray(), dialTemplate(w, h)));
    }

    /**
     * A custom dial file in the layout bluetooth.util.DialDataParser reads. The dial built from it
     * is the base ("dial"), then the custom block (a w/2 x h/4 bar at (w/4, h/4) tinted over the
     * picture), the thumbnail (w/2 x h/2) and the background (w x h), each as RGB565.
     */
    static byte[] dialTemplate(int w, int h) {
        byte[] base = "dial".getBytes(StandardCharsets.US_ASCII);
        int head = 29 + 20 + 40;
        int barSize = (w / 2) * (h / 4);
        int thumbAt = base.length + barSize * 2;
        int bgAt = thumbAt + (w / 2) * (h / 2) * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(head + base.length + barSize);
        b.put((byte) 1).putInt(bgAt + w * h * 2);
        b.putInt(head).putInt(0).putInt(base.length);
        b.putInt(base.length).putInt(barSize * 2).putInt(1);
        b.putInt(head + base.length).putInt(barSize).putInt(1)
                .putShort((short) (w / 4)).putShort((short) (h / 4)).putShort((short) (w / 2)).putShort((short) (h / 4));
        b.putInt(0).putInt(w / 2).putInt(h / 2).putInt(thumbAt).putInt((w / 2) * (h / 2) * 2);
        b.putInt(0).putInt(w).putInt(h).putInt(bgAt).putInt(w * h * 2);
        b.put(base);
        Arrays.fill(b.array(), head + base.length, b.capacity(), (byte) 0xFF);
        return b.array();
    }

    // ---- helpers ----

    private User newUser(String account, String password) {
        User u = new User();
        u.userId = nextUserId++;
        u.account = account;
        if (password != null) {
            setPassword(u, password);
        }
        users.add(u);
        return u;
    }

    private User byAccount(String account) {
        for (User u : users) {
            if (u.others == 0 && u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> session(User u) {
        String token = hex(16);
        tokens.put(token, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("user", userJson(u));
        return m;
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("account", u.account);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("face", url(u.face));
        m.put("height", u.height);
        m.put("weight", u.weight);
        m.put("skinColor", u.skinColor);
        m.put("uuid", u.uuid);
        m.put("planStep", u.planStep);
        m.put("planSleepStart", u.planSleepStart);
        m.put("planSleepEnd", u.planSleepEnd);
        m.put("sync", u.sync);
        m.put("nickname", u.nickname);
        m.put("code", u.code);
        m.put("others", u.others);
        m.put("planDistance", u.planDistance);
        m.put("planCalories", u.planCalories);
        return m;
    }

    private Map<String, Object> faceJson(Face x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id());
        m.put("name", x.name());
        m.put("picUrl", url(x.picKey()));
        m.put("binUrl", url(x.binKey()));
        m.put("zipUrl", url(x.zipKey()));
        return m;
    }

    private static Map<String, Object> pageInfo(int size, int current, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageSize", size);
        m.put("currentPage", current);
        m.put("pageCount", (total + size - 1) / size);
        m.put("total", total);
        return m;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    /** BaseBean {code, message}, the data of the endpoints that return nothing else. */
    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "success");
        return m;
    }

    private static Map<String, String> withoutSignFields(Map<String, String> f) {
        Map<String, String> m = new LinkedHashMap<>(f);
        m.keySet().removeAll(List.of("sign", "salt", "timestamp"));
        return m;
    }

    private static String required(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(BAD_PARAM, key + " is required");
        }
        return v;
    }

    private static int integer(Map<String, String> f, String key, int def) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, key + " must be a number");
        }
    }

    private static double dbl(Map<String, String> f, String key) {
        try {
            double d = Double.parseDouble(required(f, key));
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new NumberFormatException();
            }
            return d;
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_PARAM, key + " must be a number");
        }
    }

    private static JsonElement scalar(String v) {
        if (v.matches("-?\\d{1,18}")) {
            return new JsonPrimitive(Long.parseLong(v));
        }
        if (v.matches("-?\\d+\\.\\d+([eE][-+]?\\d+)?")) {
            return new JsonPrimitive(Double.parseDouble(v));
        }
        return new JsonPrimitive(v);
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String checkedPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new ApiError(BAD_PARAM, "password must be 6 to 20 characters");
        }
        return password;
    }

    private void setPassword(User u, String password) {
        u.pwSalt = new byte[16];
        random.nextBytes(u.pwSalt);
        u.pwHash = hash(u.pwSalt, password);
    }

    private static boolean matches(User u, String password) {
        return u.pwHash != null && MessageDigest.isEqual(u.pwHash, hash(u.pwSalt, password));
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return md.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String contentType(byte[] b) {
        if (starts(b, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (starts(b, 0xFF, 0xD8)) {
            return "image/jpeg";
        }
        if (starts(b, 'P', 'K', 3, 4)) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    private static String extension(byte[] b) {
        return switch (contentType(b)) {
            case "image/png" -> ".png";
            case "image/jpeg" -> ".jpg";
            case "application/zip" -> ".zip";
            default -> ".bin";
        };
    }

    private static boolean starts(byte[] b, int... magic) {
        if (b.length < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if ((b[i] & 0xFF) != magic[i]) {
                return false;
            }
        }
        return true;
    }

    static byte[] solidPng(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        Arrays.fill(row, c.getRGB());
        for (int y = 0; y < h; y++) {
            img.setRGB(0, y, w, 1, row, 0, w);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] zip(String name, byte[] content, byte[] dial) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(content);
            z.closeEntry();
            z.putNextEntry(new ZipEntry("dial.bin"));
            z.write(dial);
            z.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return parts;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            Matcher m = name.matcher(new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1));
            if (m.find()) {
                parts.put(m.group(1), Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
