/*
 * Encryption for values kept on the device (preferences, phone numbers in the local database)
 * and the one-way hash used for passwords.
 *
 * encrypt/decrypt are reversible: AES/CBC/PKCS5Padding with a key derived from a fixed app
 * passphrase and an IV derived from the key and the text, stored as Base64 of IV + cipher text, so
 * the same text always encrypts to the same value (the route list groups stops by their encrypted
 * phone numbers). decrypt of an empty value gives "", and a value that is not in this
 * form (for example plain text stored before encryption) comes back unchanged.
 *
 * hash is the lowercase hex MD5 of the UTF-8 bytes. Passwords are hashed three times both for
 * sign-in and for the LOCAL_USER row that offline sign-in compares against, so both sides must
 * keep using the same chain.
 */
package app.toolkit.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类
 */
public class CryptoUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_PASSPHRASE = "com.caldanor.iscp.lmsm.local-storage";
    private static final int IV_LENGTH = 16;

    private static SecretKeySpec secretKey;

    private CryptoUtil() {
    }

    /**
     * AES加密，结果为Base64字符串
     *
     * @param plainText 明文，null返回null
     * @return 密文
     */
    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(getKey().getEncoded());
            byte[] iv = Arrays.copyOf(digest.digest(plainText.getBytes(StandardCharsets.UTF_8)), IV_LENGTH);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /**
     * AES解密
     *
     * @param cipherText encrypt得到的密文
     * @return 明文；null或空串返回空串，无法解密的值原样返回
     */
    public static String decrypt(String cipherText) {
        if (cipherText == null || cipherText.length() == 0) {
            return "";
        }
        try {
            byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
            // IV plus at least one AES block.
            if (data.length < IV_LENGTH * 2) {
                return cipherText;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(),
                    new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_LENGTH)));
            byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return cipherText;
        }
    }

    /**
     * MD5摘要，32位小写十六进制
     *
     * @param text 原文，null按空串处理
     * @return 摘要
     */
    public static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    private static synchronized SecretKeySpec getKey() throws NoSuchAlgorithmException {
        if (secretKey == null) {
            // AES-128 key: the first 16 bytes of the SHA-256 of the passphrase.
            byte[] keyHash = MessageDigest.getInstance("SHA-256")
                    .digest(KEY_PASSPHRASE.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(Arrays.copyOf(keyHash, 16), "AES");
        }
        return secretKey;
    }
}
