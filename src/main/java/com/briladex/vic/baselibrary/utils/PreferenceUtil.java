/*
 * Saves and reads values in one private SharedPreferences file, picking the typed accessor from
 * the runtime class of the value or of the default. put stores Integer, Boolean, Float and Long
 * with their own type and anything else as its toString. get returns a String for any default
 * outside those four, so a Double saved by put comes back as a String.
 */
package com.briladex.vic.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.briladex.vic.baselibrary.base.BaseApplication;

/**
 * SharedPreferences工具，按默认值的类型存取
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "app_preference";

    private static SharedPreferences getSp() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，支持String、Integer、Boolean、Float、Long，其他类型按toString保存
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory copy at once and writes the file in the background, so a get
        // right after sees the new value.
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型与默认值相同
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        if (defaultValue instanceof Integer) {
            // A key saved with another type than the default's makes SharedPreferences throw
            // ClassCastException, e.g. reading an int key with a String default.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
