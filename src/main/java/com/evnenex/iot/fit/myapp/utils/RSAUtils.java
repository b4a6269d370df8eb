/*
 * Signs, encrypts and decrypts byte arrays with RSA keys supplied as Base64 text. It also loads
 * the private key and makes random strings. Every cipher call goes through rsaCore, which rebuilds
 * the key (PKCS#8 for private, X.509 for public) and feeds fixed-size chunks to an
 * RSA/ECB/PKCS1Padding cipher. The private key is read from the private.key asset once and then
 * kept by MyApplication.
 */
package com.evnenex.iot.fit.myapp.utils;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.evnenex.iot.fit.MyApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.EncodedKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    private static final String KEY_ALGORITHM = "RSA";

    private static final String SIGNATURE_ALGORITHM = "MD5withRSA";

    private static final int INITIALIZE_LENGTH = 1024;

    /**
     * Largest plaintext per block for a 1024-bit key with PKCS#1 v1.5 padding: a 128-byte modulus
     * minus 11 bytes of padding. A different key size needs both limits changed.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * Each ciphertext block is as long as the modulus, 128 bytes for a 1024-bit key, so encrypted
     * input is cut at 128-byte boundaries.
     */
    private static final int MAX_DECRYPT_BLOCK = 128;


    /**
     * Produces a Base64 MD5withRSA signature. Below API 24 the key factory comes from the BC
     * provider. Any exception after Base64 decoding is printed and gives null.
     */
    public static String sign(byte[] data, String privateKey) {

        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);

        KeyFactory keyFactory;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, "BC");
            } else {
                keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            }

            PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateK);
            signature.update(data);
            return Base64Utils.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] decryptByPrivateKey(byte[] encryptedData, String privateKey) throws Exception {
        return rsaCore(encryptedData, privateKey, false, true);
    }

    public static byte[] decryptByPublicKey(byte[] encryptedData, String publicKey) throws Exception {
        return rsaCore(encryptedData, publicKey, false, false);
    }

    /**
     * The encode methods encrypt. Data encrypted with the private key is read back with
     * decryptByPublicKey, and data encrypted with the public key with decryptByPrivateKey.
     */
    public static byte[] encodeByPrivateKey(byte[] data, String privateKey) throws Exception {
        return rsaCore(data, privateKey, true, true);
    }

    public static byte[] encodeByPublicKey(byte[] data, String publicKey) throws Exception {
        return rsaCore(data, publicKey, true, false);
    }

    /**
     * encrypt picks the mode and the chunk size, 117 or 128; isPrivate picks the key encoding. For
     * example, 300 plaintext bytes become blocks of 117, 117 and 66, giving 3 × 128 = 384 bytes.
     * Decrypting those reads three 128-byte blocks back into 300 bytes.
     */
    public static byte[] rsaCore(byte[] data, String key, boolean encrypt, boolean isPrivate)
            throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        Key currentKey = getKeyByMode(keyFactory, key, encrypt, isPrivate);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                currentKey);
        return streamWrapper(data, cipher, encrypt ? MAX_ENCRYPT_BLOCK : MAX_DECRYPT_BLOCK);
    }

    private static Key getKeyByMode(KeyFactory keyFactory, String key, boolean encrypt, boolean isPrivate) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        EncodedKeySpec spec;
        if (isPrivate) {
            spec = new PKCS8EncodedKeySpec(keyBytes);
        } else {
            spec = new X509EncodedKeySpec(keyBytes);
        }

        if (isPrivate) {
            return keyFactory.generatePrivate(spec);
        } else {
            return keyFactory.generatePublic(spec);
        }
    }

    /**
     * Runs doFinal on each chunk separately and concatenates the outputs. The offset is recomputed
     * as chunks done × maxBlock, so every chunk but the last is exactly maxBlock long. Empty input
     * skips the loop and yields an empty array.
     */
    private static byte[] streamWrapper(byte[] data, Cipher cipher, int maxBlock) throws Exception {
        int inputLen = data.length;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int offSet = 0;
        int i = 0;
        while (inputLen - offSet > 0) {
            byte[] cache;
            if (inputLen - offSet > maxBlock) {
                cache = cipher.doFinal(data, offSet, maxBlock);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            byteArrayOutputStream.write(cache, 0, cache.length);
            i++;
            offSet = i * maxBlock;
        }
        byte[] encryptedData = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return encryptedData;
    }

    /**
     * Loads the asset when the cached text is null or empty and stores the result back. An
     * unreadable asset yields an empty string, which is stored as well.
     */
    public static String getPrivateKey() {
        String keyStr = MyApplication.getInstance().getPreKey();
        if (keyStr == null || keyStr.length() == 0) {
            keyStr = getFromAssets(MyApplication.getInstance(), "private.key");
            MyApplication.getInstance().setPreKey(keyStr);
        }
        return keyStr;
    }


    /**
     * Each character is drawn independently from the 62 letters and digits with SecureRandom. A
     * length of 0 or less gives an empty string.
     */
    public static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }

        return sb.toString();
    }

    /**
     * Joins the asset's lines with the line breaks removed, which turns multi-line Base64 key text
     * into one string. Any read failure is printed and gives an empty string.
     */
    public static String getFromAssets(Context context, String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
