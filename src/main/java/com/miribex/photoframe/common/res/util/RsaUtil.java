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
     * Encrypts the text with a Base64 X.509 RSA public key (line breaks allowed) and returns the
     * cipher text in Base64. Text longer than one RSA block is encrypted block by block.
     */
    public static String encrypt(String plain, String base64PublicKey) throws Exception {
        byte[] keyBytes = Base64.decode(base64PublicKey.replaceAll("\\s", ""), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        int block = cipher.getOutputSize(1) - 11;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
