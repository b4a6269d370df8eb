/*
 * Builds an RSA request signature. makeSign first drops the sign entry from the caller's map. It
 * then joins the remaining values in the map's sorted key order, skipping keys in SIGN_NO_PARAMS,
 * and signs the bytes with RSAUtils.sign.
 */
package com.evnenex.iot.fit.myapp.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Function:接口验签的工具类
 */

public class SignUtils {

    public static final List<String> SIGN_NO_PARAMS = new ArrayList<>(2);

    static {
        SIGN_NO_PARAMS.add("sign");
        SIGN_NO_PARAMS.add("trackList");
    }

    public static final String KEY_SIGN = "sign";


    /**
     * Function: description:Map类型的参数转String
     * params: SortedMap<String, Object>
     * return : String
     */
    private static String getParamStr(SortedMap<String, Object> params) {
        StringBuilder paramStr = new StringBuilder();

        //按排序后的顺序直接拼接值
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Only values are appended, with no keys or separators, so {a=1, b=23, sign=x} becomes
            // "123".
            if (!SIGN_NO_PARAMS.contains(param.getKey())) {
                paramStr.append(param.getValue());
            }
        }
        return paramStr.toString();
    }

    /**
     * Function: description:RSA签名
     * params: SortedMap<String, Object> 要签名的参数 , String RSA私钥
     * return : String  签名后的密文签名
     */
    public static String makeSign(SortedMap<String, Object> params, String privateKey) {
        // This removes the entry from the caller's own map.
        params.remove(KEY_SIGN);
        return RSAUtils.sign(getParamStr(params).getBytes(), privateKey);
    }

}
