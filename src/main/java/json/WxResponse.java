/*
 * Maps the service's JSON reply onto public fields named exactly like its keys, and serializes
 * them back with Gson.
 */
package json;

import com.google.gson.Gson;

/**
 * The sign-in service's reply (token exchange or user info); its callers read it back as JSON
 * through toString().
 */
public class WxResponse {
    public String access_token;
    public String openid;
    public String nickname;
    public int sex;
    public String headimgurl;

    @Override
    public String toString() {
        // A new Gson is built on each call. With Gson's default settings, null string fields are
        // left out of the output.
        return new Gson().toJson(this);
    }
}
