package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * SharedPreferences 读写
 */
public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    /**
     * The stored flag, or false when there is none.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static boolean get(Context context, String key, Boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /**
     * Stores a Boolean as a flag and anything else as text.
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else {
            putString(context, key, value == null ? null : value.toString());
        }
    }

    /**
     * What is kept of a password: a random salt and the PBKDF2 key of the password with it, as
     * "salt:key", so that the password itself is never stored.
     */
    public static String passwordDigest(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return digest(salt, password);
    }

    /**
     * Whether password is the one that passwordDigest turned into digest.
     */
    public static boolean passwordMatches(String password, String digest) {
        int colon = digest == null ? -1 : digest.indexOf(':');
        return colon > 0 && digest.equals(digest(Base64.decode(digest.substring(0, colon), Base64.NO_WRAP), password));
    }

    private static String digest(byte[] salt, String password) {
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
