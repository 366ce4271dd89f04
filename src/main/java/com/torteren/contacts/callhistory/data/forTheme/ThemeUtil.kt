/*
 * Builds the three theme choices, pairing each icon and localized label with a key.
 */
package com.torteren.contacts.callhistory.data.forTheme

import android.content.Context
import com.torteren.contacts.callhistory.R

fun Context.getThemeList(): ArrayList<DataTheme> {
    // A new list is built on every call; labels follow the locale, but the type literals stay the
    // same in every language.
    return arrayListOf(
        DataTheme(
            R.drawable.ic_mode_light,
            getString(R.string.light),
            "Light"
        ),
        DataTheme(
            R.drawable.ic_mode_dark,
            getString(R.string.dark),
            "Dark"
        ),
        DataTheme(
            R.drawable.ic_mode_system,
            getString(R.string.system_default),
            "System_default"
        )
    )
}
