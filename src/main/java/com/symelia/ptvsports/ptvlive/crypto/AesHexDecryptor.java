package com.symelia.ptvsports.ptvlive.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lightweight Android/Java AES/ECB/PKCS5Padding decryptor for hex-encoded ciphertext.
 */
public final class AesHexDecryptor {

    /**
     * AES key as 16 raw bytes (placeholder value).
     */
    private static final byte[] KEY_BYTES = "REPLACE_WITH_KEY".getBytes(StandardCharsets.US_ASCII);

    /**
     * Decrypts a hex-encoded AES-128 ECB/PKCS5Padding ciphertext using the built-in key.
     *
     * @param hexCipher hex string (uppercase or lowercase, even length)
     * @return decrypted plaintext
     * @throws Exception if decryption fails (bad key/padding/format)
     */
    public static String decrypt(String hexCipher) throws Exception {
        // 1) Hex -> bytes
        byte[] cipherBytes = hexToBytes(hexCipher);

        // 2) Prepare key
        SecretKeySpec keySpec = new SecretKeySpec(KEY_BYTES, "AES");

        // 3) Init cipher
        Cipher cipher = Cipher.getInstance("AES"); // ECB/PKCS5Padding by default
        // AES accepts only 16, 24 or 32 byte keys; any other KEY_BYTES length makes init throw.
        cipher.init(Cipher.DECRYPT_MODE, keySpec);

        // 4) Decrypt
        byte[] plainBytes = cipher.doFinal(cipherBytes);

        // 5) Bytes -> String
        return new String(plainBytes);
    }

    /**
     * Converts an even-length hex string into a byte array.
     *
     * @param hex hex-encoded string
     * @return raw bytes
     */
    private static byte[] hexToBytes(String hex) {
        // Each output byte comes from two hex digits, e.g. "7F" gives 127 and "FF" gives 255,
        // stored as -1 by the cast; an odd trailing digit is ignored.
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            int idx = i * 2;
            String byteHex = hex.substring(idx, idx + 2);
            out[i] = (byte) Integer.parseInt(byteHex, 16);
        }
        return out;
    }
}
