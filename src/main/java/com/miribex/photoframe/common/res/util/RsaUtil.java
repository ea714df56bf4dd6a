package com.miribex.photoframe.common.res.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request data with the server's public key.
 */
public class RsaUtil {

    /**
     * Encrypts the text (up to one RSA block: 245 bytes for a 2048-bit key) with a Base64 X.509 RSA
     * public key, line breaks allowed, and returns the cipher text in Base64.
     */
    public static String encrypt(String plain, String base64PublicKey) throws Exception {
        // Whitespace is stripped first, so a key pasted with line breaks still decodes. The bytes
        // must be an X.509 SubjectPublicKeyInfo, or generatePublic throws.
        byte[] keyBytes = Base64.decode(base64PublicKey.replaceAll("\\s", ""), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        // PKCS#1 v1.5 padding uses 11 bytes of each block. With a 256-byte (2048-bit) key that
        // leaves 256 - 11 = 245 bytes of UTF-8 input; longer input makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the cipher text on one line.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
