/*
 * Static helpers that read and write string, boolean, long and int values, and clear everything,
 * in one SharedPreferences file named by PREFERENCE_NAME. Each method opens that file again
 * through the given Context, so the class keeps no state except the file name. Setters put one
 * value and return the commit result. Getters return a caller's default when the key is absent,
 * and the shorter overloads supply fixed defaults.
 */
package com.sk.Ad;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    /**
     * This field is public and not final, so assigning another name sends every later read and
     * write to a different preferences file.
     */
    public static String PREFERENCE_NAME = "AdsWarrior";//设置SharedPreference 的名字

    private Preference() {
        // Throwing here makes even reflective construction fail, which keeps the class
        // static-only.
        throw new AssertionError();
    }

    /**
     * 保存String类型
     */
    public static boolean putString(Context context, String key, String value) {
        // getSharedPreferences returns the same instance for a given name within a process. The
        // multi-process flag asks the platform to reload the file if another process has changed
        // it.
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes to storage synchronously on the calling thread and returns false if the
        // write fails. That result goes straight back to the caller.
        return editor.commit();
    }

    /**
     * 取出该String 不存在时返回空字符串
     */
    public static String getString(Context context, String key) {
        // Because the fallback is the empty string, a key stored as empty and a missing key look
        // the same to callers.
        return getString(context, key, "");
    }

    /**
     * 取出该String 不存在时取defValue的值
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getString(key, defValue);
    }

    /**
     * 保存boolean值
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 取得boolean的值 不存在时取value的值
     */
    public static boolean getBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getBoolean(key, value);
    }

    /**
     * 取得boolean的值 不存在为false
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * 保存long值
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 取出long 不存在时取value的值
     */
    public static long getLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getLong(key, value);
    }

    /**
     * 取出long 不存在 返回8
     */
    public static long getLong(Context context, String key) {
        // A stored 8 and an absent key both come back as 8.
        return getLong(context, key, 8);
    }

    /**
     * 保存int值
     */
    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 取得int值 不存在 返回-1
     */
    public static int getInt(Context context, String key) {
        // In the same way, a stored -1 cannot be told apart from a missing key.
        return getInt(context, key, -1);
    }

    /**
     * 取得int 如果不存在取value的值
     */
    public static int getInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getInt(key, value);
    }


    /**
     * 清除保存的所有数据
     */
    public static void clear(Context context) {
        final SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        // Removes every key in the file at once. The commit result is discarded, so a failed write
        // is not reported.
        sp.edit().clear().commit();
    }
}
