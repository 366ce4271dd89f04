/*
 * Stores the chosen app language in a private preferences file under one key.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

class LanguagePreferenceHelper(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Returns "en" when nothing is saved. The setter goes through edit without commit, so the
     * write is applied asynchronously, though later reads already see the new value.
     */
    var language: String
        get() = prefs.getString(SELECTED_APP_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE
        set(value) {
            prefs.edit {
                putString(SELECTED_APP_LANGUAGE, value)
            }
        }

    companion object {
        private const val PREF_NAME = "language_prefs"
        private const val SELECTED_APP_LANGUAGE = "selected_app_language"
        private const val DEFAULT_LANGUAGE = "en"  // Default to English if no language is saved
    }
}
