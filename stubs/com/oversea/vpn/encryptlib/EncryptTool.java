// Stand-in for the VPN profile encryption library (not served here): a plain reversible encoding of one line.
package com.oversea.vpn.encryptlib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncryptTool {
    private static final String MARK = "os1:";

    /**
     * The line's UTF-8 bytes in Base64 behind a mark.
     */
    public static String encrypt(String line) {
        return MARK + Base64.encodeToString(line.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Decodes only what encrypt made: anything else throws IllegalArgumentException.
     */
    public static String decrypt(String line) {
        if (!line.startsWith(MARK)) {
            throw new IllegalArgumentException("not encrypted by EncryptTool");
        }
        return new String(Base64.decode(line.substring(MARK.length()), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
