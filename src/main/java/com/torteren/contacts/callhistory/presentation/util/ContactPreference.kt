package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store (contact preferences). Callers reach it as a property, as an
 * extension call and as a plain call with the context.
 */
val Context.contactPreference: SharedPreferences
    @JvmName("contactPreferenceOf") get() = getSharedPreferences("contact_preferences", Context.MODE_PRIVATE)

fun Context.getContactPreference(): SharedPreferences = contactPreference

@JvmName("getContactPreferenceOf")
fun getContactPreference(context: Context): SharedPreferences = context.contactPreference
