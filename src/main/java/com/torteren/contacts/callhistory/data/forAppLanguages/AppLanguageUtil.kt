/*
 * Builds the fixed list of languages the app offers, each pairing a display name, a two-letter
 * language code and a drawable icon id.
 */
package com.torteren.contacts.callhistory.data.forAppLanguages

import android.content.Context
import com.torteren.contacts.callhistory.R

/**
 * Each call builds a new ArrayList, so callers may edit it freely; entries keep this order, with
 * English first.
 */
fun Context.getAppLanguages(): ArrayList<DataAppLanguage> {
    return ArrayList<DataAppLanguage>().apply {
        add(DataAppLanguage("English", "en", R.drawable.ic_local_english))
        add(DataAppLanguage("Hindi", "hi", R.drawable.ic_local_hindi))
        add(DataAppLanguage("Spanish", "es", R.drawable.ic_local_spanish))
        add(DataAppLanguage("Portuguese", "pt", R.drawable.ic_local_porugues))
        add(DataAppLanguage("French", "fr", R.drawable.ic_local_france))
        add(DataAppLanguage("German", "de", R.drawable.ic_local_german))
        add(DataAppLanguage("Russian", "ru", R.drawable.ic_local_russian))
        add(DataAppLanguage("Turkish", "tr", R.drawable.ic_local_turkish))
        add(DataAppLanguage("Vietnamese", "vi", R.drawable.ic_local_vietnamese))
    }
}
