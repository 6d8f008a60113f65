/*
 * Computes MD5 digests of UTF-8 strings and renders byte ranges as lowercase hexadecimal, two
 * characters per byte, high nibble first.
 */
package com.qualevia.future.service;

import java.security.MessageDigest;

public class Md5Utils {
    public static String toHexString(byte[] b, int from, int len) {
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = from; i < from + len; i++) {
            // The shift sign-extends negative bytes, but toHexChar keeps only the low four bits:
            // byte 0xAB (-85) shifted gives -6, masked to 10, written as 'a'.
            sb.append(toHexChar(b[i] >> 4));
            sb.append(toHexChar(b[i] & 0xF));
        }
        return sb.toString();
    }

    public static byte[] md5(String s) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes("UTF-8"));
        return md.digest();
    }

    public static char toHexChar(int i) {
        int k = i & 0xF;
        if (k >= 10) {
            return (char) (k - 10 + 'a');
        } else {
            return (char) (k + '0');
        }
    }
}
