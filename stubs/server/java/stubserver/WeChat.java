/*
 * Stand-in for the sign-in service's OAuth host (see StubServer), for runs and tests on this machine:
 * POST /sns/oauth2/access_token swaps a one-time code for an access token and open id, and
 * POST /sns/userinfo answers the profile of the token's user. A test plays the phone's WeChat app:
 * it asks issueCode for the code the app would hand back after the user agreed.
 */
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class WeChat {
    record Profile(String openid, String nickname, int sex, String headimgurl) { }

    private final Map<String, Profile> codes = new HashMap<>();
    private final Map<String, Profile> tokens = new HashMap<>();

    synchronized String issueCode(Profile p) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, p);
        return code;
    }

    synchronized Map<String, Object> call(String path, Map<String, String> f) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (path.equals("/sns/oauth2/access_token")) {
            // Codes are single-use here, as with WeChat, but they never expire; appid and secret
            // are ignored, where WeChat checks them.
            Profile p = "authorization_code".equals(f.get("grant_type")) ? codes.remove(String.valueOf(f.get("code"))) : null;
            if (p == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, p);
            reply.put("access_token", token);
            // Tokens never expire here, whatever expires_in says, and no refresh_token or scope is
            // returned, unlike WeChat.
            reply.put("expires_in", 7200);
            reply.put("openid", p.openid());
            return reply;
        }
        if (path.equals("/sns/userinfo")) {
            Profile p = tokens.get(String.valueOf(f.get("access_token")));
            if (p == null || !p.openid().equals(f.get("openid"))) {
                return error(40001, "invalid access_token");
            }
            reply.put("openid", p.openid());
            reply.put("nickname", p.nickname());
            reply.put("sex", p.sex());
            reply.put("headimgurl", p.headimgurl());
            return reply;
        }
        return error(404, "no such endpoint: " + path);
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", message);
        return m;
    }
}
