/*
 * Signs request parameters. The values of a sorted map are joined in key order and signed with an
 * RSA private key given as Base64 PKCS#8, and the signature is returned as Base64.
 */
package app.util;

import android.util.Base64;


import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名工具
 */
public final class RequestSigner {
    /**
     * Keys whose values are left out of the signed string.
     */
    public static final ArrayList<String> signIgnoredKeys = new ArrayList<String>(2);

    static {
        signIgnoredKeys.add("sign");
        signIgnoredKeys.add("trackList");
    }

    /**
     * Removes "sign" from the caller's map. Only values are joined, with no keys or separators, so
     * {salt=ab, timestamp=17} signs the text "ab17"; a null value is appended as "null".
     */
    public static String signParams(TreeMap<String, Object> map, String key) {
        // 1. 移除 sign 参数
        map.remove("sign");

        // 2. 按键排序并过滤掉不需要的键
        StringBuilder concatenatedString = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!signIgnoredKeys.contains(entry.getKey())) {
                concatenatedString.append(entry.getValue());
            }
        }

        byte[] signInput = concatenatedString.toString().getBytes();
        // 用私钥来进行签名
        byte[] keyBytes =    Base64.decode(key,Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);

        // 3. 使用 MD5withRSA 签名算法进行签名
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);  // 生成私钥

            Signature signature = Signature.getInstance("MD5withRSA");
            signature.initSign(privateKey);
            signature.update(signInput);
            byte[] signedBytes = signature.sign();

            // 转换成字符串
            return Base64.encodeToString(signedBytes, Base64.NO_WRAP);

        } catch (Exception e) {
            // Any key or signing failure returns null after printing the stack trace.
            e.printStackTrace();
            return null;
        }
    }
}
