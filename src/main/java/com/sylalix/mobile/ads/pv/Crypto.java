/*
 * Encrypts a string with AES in CBC mode, using a key derived from a passphrase by PBKDF2 with
 * HMAC-SHA1. Each call makes a fresh random 16-byte salt and 16-byte IV and derives the key from
 * them. It then encrypts the value and returns the IV, salt and ciphertext joined in one array and
 * turned into a String. Because the salt is random per call, the same input gives different output
 * each time, and decryption has to read the IV and salt back from the first 32 bytes.
 */
package com.sylalix.mobile.ads.pv;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
  private static Cipher eESCipher;
  private static Cipher adsAESCipher;

  public static String encrypt(String passphrase, String value) {

    // A null value gives null, and a null passphrase returns the value unencrypted; both cases
    // return before any key work.
    if (value == null) {
      return null;
    }

    if (passphrase == null) {
      return value;
    }

    byte[] result = null;
    try {

      // generate salt
      SecureRandom random = new SecureRandom();
      byte[] saltKey = new byte[16];
      random.nextBytes(saltKey);
      String pass = passphrase;
      // The passphrase is Base64 decoded, and the decoded bytes, read with the default charset,
      // become the password characters.
      byte[] decrypted = Base64.decode(pass, Base64.DEFAULT);
      pass = new String(decrypted);
      // 65536 iterations produce a 256-bit key (32 bytes), which is used directly as the AES key.
      PBEKeySpec pbeKeySpec = new PBEKeySpec(pass.toCharArray(), saltKey, 65536, 256);
      //SecretKeyFactory provides conversion between PBEKeySpec and SecretKey
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

      SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
      //generate iv
      byte[] initialIvByte = new byte[16];//blocksize/8
      random.nextBytes(initialIvByte);

      IvParameterSpec encryptIV = new IvParameterSpec(initialIvByte);
      Cipher adsCipher = Cipher.getInstance("AES/CBC/OPENSSL_PKCS1_PADDING");
      adsCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, encryptIV);
      byte[] encrypted = adsCipher.doFinal(value.getBytes());

      // The layout puts the IV at bytes 0 to 15, the salt at 16 to 31, and the ciphertext from 32
      // on; a 48-byte ciphertext gives an 80-byte array.
      byte[] output = new byte[32 + encrypted.length];

      // first the 16 bytes init vector
      System.arraycopy(initialIvByte, 0, output, 0, 16);

      // next, 16 byte salt key
      System.arraycopy(saltKey, 0, output, 16, 16);

      // now finally, encrypted data
      System.arraycopy(encrypted, 0, output, 32, encrypted.length);

      // Reached only when every step succeeded. If any listed exception is thrown, result stays
      // null and the method returns null instead of throwing.
      result = output;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    } catch (InvalidAlgorithmParameterException e) {
      e.printStackTrace();
    } catch (InvalidKeySpecException e) {
      e.printStackTrace();
    }
    // The bytes become a String through the platform default charset, not through Base64.
    return result == null ? null : new String(result);
  }
}
