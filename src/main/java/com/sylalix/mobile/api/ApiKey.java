/*
 * Builds a per-request signature by splitting the MD5 hex digest of a timestamp at a random point
 * and inserting a key part returned by a native method there. The singleton's constructor loads
 * the native library. loadLibrary repeats that load but logs a failure instead of throwing, so
 * getApiKeyPart can only work once a load has succeeded.
 */
package com.sylalix.mobile.api;

import android.content.Context;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class ApiKey {

    private static ApiKey mInstance;

    private ApiKey() {
        System.loadLibrary("native-lib");
    }

    public static ApiKey getInstance() {
        if (mInstance == null) {
            mInstance = new ApiKey();
        }
        return mInstance;
    }

    public static String getMd5EncryptedString(String encTarget) {
        String md5Str = null;
        try {
            MessageDigest mdEnc = MessageDigest.getInstance("MD5");
            mdEnc.reset();
            // getBytes uses the platform default charset, so the digest of a non-ASCII timestamp
            // depends on that charset.
            mdEnc.update(encTarget.getBytes());
            byte[] md5 = mdEnc.digest();
            BigInteger bigInt = new BigInteger(1, md5);
            md5Str = bigInt.toString(16);
            // BigInteger drops leading zero digits, so a digest whose first hex digit is 0 prints
            // fewer than 32 characters. Padding restores the fixed width that getKey's split
            // relies on.
            while (md5Str.length() < 32) {
                md5Str = "0" + md5Str;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    public native String getApiKeyPart();

    /**
     * Loads the native library as the constructor does. A missing library is logged instead of
     * stopping the launch; only getApiKeyPart then fails.
     */
    public void loadLibrary(Context context) {
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError e) {
            Log.e("ApiKey", "native-lib not loaded: " + e.getMessage());
        }
    }

    public String getKey(String timestamp) {
        String serverApikeyFull = ApiKey.getMd5EncryptedString(timestamp);
        Random rand = new Random();
        // The index is 2 to 8, so the prefix is 1 to 7 hex characters. With 3, the result is "3",
        // then the first two digest characters, the native part and the remaining 30. The leading
        // digit records where the split fell.
        int firstPartIndex = rand.nextInt(7) + 2;
        String str1 = serverApikeyFull.substring(firstPartIndex - 1);
        String str2 = serverApikeyFull.substring(0, firstPartIndex - 1);
        String signature = firstPartIndex + str2 + getApiKeyPart() + str1;
        return signature;
    }

}
