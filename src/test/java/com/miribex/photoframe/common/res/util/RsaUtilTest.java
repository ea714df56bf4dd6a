/*
 * Round-trips a JSON string through RsaUtil.encrypt with a freshly generated public key. A PKCS#1
 * decryption with the matching private key must then give the same text back.
 */
package com.miribex.photoframe.common.res.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalogue request's data: RSA with a Base64 X.509 key as MagDataWrapper embeds it (with line breaks). */
@RunWith(RobolectricTestRunner.class)
public class RsaUtilTest {

    @Test
    public void theHolderOfThePrivateKeyReadsTheTextBack() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit key gives 256-byte blocks; PKCS#1 v1.5 padding takes 11 bytes, so at most 245
        // bytes of plain text fit, far more than this string needs.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT); // 76-char lines
        String plain = "{\"statue\":2,\"county\":1,\"type\":1,\"package\":\"" + "com.example.magcollagemaker" + "\"}";

        // encrypt returns Base64 text, which is decoded here before decryption.
        byte[] cipherText = Base64.decode(RsaUtil.encrypt(plain, publicKey), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals(plain, new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8));
    }
}
