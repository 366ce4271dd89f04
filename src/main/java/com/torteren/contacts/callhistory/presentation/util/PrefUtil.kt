package com.torteren.contacts.callhistory.presentation.util

import android.content.SharedPreferences

/** Writes the block's changes and applies them. */
fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}

/** Picks the typed put for the value: Boolean, Int, Long, Float or String. */
fun SharedPreferences.Editor.put(key: String, value: Any): SharedPreferences.Editor = when (value) {
    is Boolean -> putBoolean(key, value)
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Float -> putFloat(key, value)
    else -> putString(key, value.toString())
}

fun SharedPreferences.setPref(key: String, value: Any) = edit { put(key, value) }

/** Reads the key with the getter of the default's type; the default comes back when it is absent. */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.getPref(key: String, default: T): T = when (default) {
    is Boolean -> getBoolean(key, default)
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    else -> getString(key, default as String?)
} as T
