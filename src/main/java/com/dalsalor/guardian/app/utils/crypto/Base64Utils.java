package com.dalsalor.guardian.app.utils.crypto;

import android.util.Base64;

/**
 * Base64 for the RSA key and cipher text.
 */
public class Base64Utils {

    /**
     * Decodes Base64 text; line breaks in it are skipped.
     */
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
