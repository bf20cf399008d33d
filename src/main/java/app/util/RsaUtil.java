/*
 * RSA helpers built on Cipher "RSA/ECB/PKCS1Padding". Each encrypt method loads the embedded
 * public key from its Base64 X.509 text on every call, encrypts the message bytes, and
 * Base64-encodes the result without line wraps. Separate loaders turn Base64 text into X.509
 * public or PKCS#8 private keys. encryptBytes and decryptBytes perform the raw cipher step.
 */
package app.util;

import android.util.Base64;

import speech.log.Logger;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {


    /**
     * 极光ID加密所用公钥
     */
    public static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEWuYQy729kD/A0up3cId3Y92M\n" +
            "91G6lG/9NUT2Cu14V6toSzwWf8VDb8xnL0QCfxMumLxLjjMxYZN74ZtsvOzOWpHz\n" +
            "EIoL5tN81f/lwf2Sws3NYtIed87sUDHaYkmhzPKsa/wqVBSB01KWcvHyyL+H8in0\n" +
            "MOmRdJNR/gw+SagoFwIDAQAB";

    public static String encrypt(String message) {
        // If loading or encryption fails, this empty array is encoded instead, so the method
        // returns an empty string rather than throwing.
        byte[] bytes = new byte[]{};
        try {
            PublicKey keyPub = loadPublicKey(PUBLIC_KEY);
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
            bytes = encryptBytes(message.getBytes(), keyPub);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        // The Android Base64 decoder skips characters outside the alphabet, so the line breaks
        // inside PUBLIC_KEY are accepted.
        byte[] buffer = Base64.decode(privateKeyStr.getBytes(), Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        byte[] buffer = Base64.decode(publicKeyStr.getBytes(), Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Exceptions here are thrown to the caller, unlike in encrypt and encryptToBase64.
     */
    public static void encryptAndLog(String jiguangId) throws Exception {
        PublicKey keyPub = loadPublicKey(PUBLIC_KEY);

        byte[] jiguangIdEncrypt = encryptBytes(jiguangId.getBytes(), keyPub);

        // Raw ciphertext bytes are turned into text with the default charset only for logging, and
        // that text cannot be turned back into the bytes. The Base64 form logged next is the
        // usable one.
        Logger.log("极光ID加密：", new String(jiguangIdEncrypt));

        byte[] encode = Base64.encode(jiguangIdEncrypt, Base64.NO_WRAP);

        Logger.log("极光ID加密加密后Base64编码：", new String(encode));
    }

    /**
     * Gives the same Base64 text as encrypt, but builds it with Base64.encode and new String, and
     * returns an empty string on failure.
     */
    public static String encryptToBase64(String message) {
        byte[] bytes = new byte[]{};
        try {
            PublicKey keyPub = loadPublicKey(PUBLIC_KEY);
            bytes = encryptBytes(message.getBytes(), keyPub);
            bytes = Base64.encode(bytes, Base64.NO_WRAP);
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 通过公钥数据对数据加密
     */
    public static byte[] encryptBytes(byte[] data, PublicKey keyPub) throws Exception {
        // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11, e.g. 117 bytes
        // for a 1024-bit key. Longer input makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPub);
        // The padding is randomized, so encrypting the same data twice gives different
        // ciphertexts.
        return cipher.doFinal(data);
    }

    /**
     * 通过私钥数据对数据解密
     */
    public static byte[] decryptBytes(byte[] encryptedData, PrivateKey keyPri) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPri);
        // Only the private key matching the public key used for encryption can recover the data.
        return cipher.doFinal(encryptedData);
    }



}
