/*
 * Turns text into an uppercase hex string of AES ciphertext and back, using one key held in a
 * static array. encrypt runs text bytes through encryptBytes and then toHex; decrypt runs the
 * reverse path of toByte, decryptBytes and new String. A value round-trips only when both sides
 * use the same key and the same default "AES" transformation.
 */
package org.welvitra.diary.component;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final byte[] key = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static String encrypt(String originString) throws Exception{
        byte[] key = keyBytes();
        // getBytes() here and new String in decrypt both use the platform default charset, so text
        // round-trips only when both run under the same charset.
        byte[] encryptedBytes = encryptBytes(key, originString.getBytes());
        return  toHex(encryptedBytes);
    }

    public static String decrypt(String secretText) throws Exception {
        byte[] secretTextBytes = toByte(secretText);
        byte[] result = decryptBytes(secretTextBytes);
        return new String(result);
    }


    private static byte[] keyBytes() throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        return skeySpec.getEncoded();
    }


    private static byte[] encryptBytes(byte[] raw, byte[] origin) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(origin);
    }
    private static byte[] decryptBytes(byte[] secretText) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(secretText);
    }

    public static byte[] toByte(String hexString) {
        // An odd-length input drops its last character: "0A1" gives len 1 and the single byte 10.
        // A non-hex pair throws NumberFormatException.
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i= 0; i< len; i++) {
            // Pairs above 7F wrap into negative bytes: "FF" parses to 255, and byteValue() turns
            // that into -1.
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        }
        return result;
    }

    public static String toHex(byte[] buff) {
        if (buff == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(2*buff.length);
        for (int i = 0; i < buff.length; i++) {
            appendHex(buffer, buff[i]);
        }
        return buffer.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        String hexString = "0123456789ABCDEF";
        // The mask strips sign extension. For b = -1, b>>4 is still -1, and &0x0f turns it into
        // 15, so the byte prints as "FF".
        sb.append(hexString.charAt((b>>4)&0x0f)).append(hexString.charAt(b&0x0f));
    }
}
