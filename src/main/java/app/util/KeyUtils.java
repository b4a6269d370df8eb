/*
 * Reads the private.key asset into one string, and generates random 16-character alphanumeric
 * strings.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.Random;

/**
 * 描述: 密钥工具
 */
public final class KeyUtils {

    public static String readKeyFromAssets() {
        String str = "";
        BufferedReader bufferedReader;
        Context context = Utils.getApp();
        String s = "";
        try {
            // The asset is read line by line through the app context from Utils.getApp().
            bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("private.key")));
            str = bufferedReader.readLine();
            while (str != null) {
                // Lines are joined with no separator, so line breaks in the asset are dropped.
                s = s + str;
                str = bufferedReader.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset, yields an empty string rather than a partial
            // key.
            return "";
        }
        str = s;
        return str;
    }

    /**
     * Each of the 16 characters is drawn from the 62 letters and digits using SecureRandom.
     */
    public static String generateRandomString() {
        String string = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new SecureRandom();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 16; i++) {
            stringBuffer.append(string.charAt(random.nextInt(string.length())));
        }
        return stringBuffer.toString();
    }
}
