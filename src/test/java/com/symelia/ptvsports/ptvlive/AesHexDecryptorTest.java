/*
 * Encrypts a URL inside the test with AES in ECB mode and PKCS5 padding, then checks that
 * AesHexDecryptor turns the hex back into the same text in either letter case and throws for
 * ciphertext made with a different key.
 */
package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.symelia.ptvsports.ptvlive.crypto.AesHexDecryptor;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Hex AES ciphertext made with the built-in placeholder key opens; other ciphertext throws. */
public class AesHexDecryptorTest {

    /**
     * Each key's 16 ASCII characters give 16 bytes, an AES-128 key, and HexFormat.of() writes the
     * ciphertext as lowercase hex.
     */
    private static String encrypt(String key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"));
        return HexFormat.of().formatHex(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void opensCiphertextOfTheBuiltInKey() throws Exception {
        String hex = encrypt("REPLACE_WITH_KEY", "http://127.0.0.1/feed");
        assertEquals("http://127.0.0.1/feed", AesHexDecryptor.decrypt(hex));
        // The same bytes as uppercase hex, so the decryptor must accept both letter cases.
        assertEquals("http://127.0.0.1/feed", AesHexDecryptor.decrypt(hex.toUpperCase()));
    }

    @Test
    public void ciphertextOfAnotherKeyThrows() throws Exception {
        String hex = encrypt("ANOTHER_KEY_0123", "http://127.0.0.1/feed");
        // Any exception passes; the test does not fix which one.
        assertThrows(Exception.class, () -> AesHexDecryptor.decrypt(hex));
    }
}
