package com.sylalix.mobile.ads.datacollection;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class DataEncryption {
    private final static String PUBLIC_KEY_VERSION = "1";
    private static final String LOG_TAG = "DataEncryption";

    private static final String ENCODED_PUBLIC_KEY = "LS0tLS1CRUdJTiBQVUJMSUMgS0VZLS0tLS0KTUlHZk1BMEdDU3FHU0liM0RRRUJBUVVBQTRHTkFEQ0JpUUtCZ1FDWkd2L1dncXo1OEhjOURMZUFObHRmNFVJMwp3Vkoyb0xJYzZEemRheFdaTXRSVkYzTGYySlFSZURQMTRsKzNYUGdXaC9lVlFBU1Z3QTZKaUYxemw1WXhJS1ovCmppc2NEaFRDS25idmE1dTdrYjFMb0FUTlFKQlZtZGhSOFVZbWc3dUZWMnJTVUg3UEJ3VytyLzhKcm9sOXA1SGEKckIxVlBPMEtIR0YyZ2JNS2V3SURBUUFCCi0tLS0tRU5EIFBVQkxJQyBLRVktLS0tLQo=";
    private Cipher adsAESCipher;
    private Pair<PublicKey, String> latestAdsKeyVersion;
    private String encodedEncryptedAdsKey;

    public DataEncryption(String encodedPublicKey, String publicKeyVersion) {
        reloadAdsKeyAndVersion(encodedPublicKey, publicKeyVersion);
        generateAESKey();
    }

    private final static String DELIMITER = "|";


    private void generateAESKey() {
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        final SecureRandom secureRandom = new SecureRandom();
        final int outputKeyLength = 128;
        keyGenerator.init(outputKeyLength, secureRandom);
        final SecretKey secretKey = keyGenerator.generateKey();
        byte[] iv = new byte[16];
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            adsAESCipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            adsAESCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            Cipher latestAdsKeyCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            if (null == latestAdsKeyVersion) {
                Log.e(LOG_TAG, "get AES latestAdsKeyVersion is null");
                latestAdsKeyVersion = getLatestAdsKeyVersionPair(ENCODED_PUBLIC_KEY, PUBLIC_KEY_VERSION);
            }
            if (latestAdsKeyVersion != null && latestAdsKeyVersion.first != null) {
                latestAdsKeyCipher.init(Cipher.ENCRYPT_MODE, latestAdsKeyVersion.first);
                encodedEncryptedAdsKey = Base64.encodeToString(latestAdsKeyCipher.doFinal(secretKey
                        .getEncoded()), Base64.NO_WRAP);
            }
        } catch (NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | NoSuchPaddingException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
    }

    private Pair<PublicKey, String> getLatestAdsKeyVersionPair(String adsKey,
                                                               String adsKeyVersion) {
        if (TextUtils.isEmpty(adsKey) || TextUtils.isEmpty(adsKeyVersion)) {
            return null;
        }
        String adsKeyStr = new String(Base64.decode(adsKey, Base64.DEFAULT));
        adsKeyStr = adsKeyStr.replace("-----BEGIN PUBLIC KEY-----\n", "");
        adsKeyStr = adsKeyStr.replace("-----END PUBLIC KEY-----", "");
        byte[] bytes = Base64.decode(adsKeyStr, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
        KeyFactory fact = null;
        try {
            fact = KeyFactory.getInstance("RSA");
            PublicKey publicKey = fact.generatePublic(spec);
            return new Pair<>(publicKey, adsKeyVersion);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void reloadAdsKeyAndVersion(String adsKey, String adsKeyVersion) {
        try {
            latestAdsKeyVersion = null;
            latestAdsKeyVersion = getLatestAdsKeyVersionPair(adsKey, adsKeyVersion);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null == latestAdsKeyVersion) {
            Log.e(LOG_TAG, "reload latestAdsKeyVersion is null");
            latestAdsKeyVersion = getLatestAdsKeyVersionPair(ENCODED_PUBLIC_KEY,
                    PUBLIC_KEY_VERSION);
        }
    }

    public String encryptData(String plainText) throws Exception {
        generateAESKey();

        if (adsAESCipher != null && latestAdsKeyVersion != null
                && encodedEncryptedAdsKey != null) {
            try {
                return Base64.encodeToString(adsAESCipher.doFinal(plainText.getBytes(Charset.forName("UTF-8"))),
                        Base64.NO_WRAP) + DELIMITER + encodedEncryptedAdsKey + DELIMITER + latestAdsKeyVersion.second;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return Base64.encodeToString(plainText.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return plainText;
                }
            }
        }
        Log.e(LOG_TAG, "encryptForAds is null");
        return Base64.encodeToString(plainText.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public String encryptData(byte[] bytesData) throws Exception {
        generateAESKey();

        if (adsAESCipher != null && latestAdsKeyVersion != null
                && encodedEncryptedAdsKey != null) {
            return Base64.encodeToString(adsAESCipher.doFinal(bytesData),
                    Base64.NO_WRAP) + DELIMITER + encodedEncryptedAdsKey + DELIMITER + latestAdsKeyVersion.second;
        } else {
            Log.e(LOG_TAG, "encryptForAds is null");

        }

        return Base64.encodeToString(bytesData, Base64.NO_WRAP);
    }
}
