/*
 * Builds the three intro pages from string and drawable resources, in display order.
 */
package com.torteren.contacts.callhistory.data.forIntro

import android.content.Context
import com.torteren.contacts.callhistory.R

/**
 * Returns a new list on each call; the highlighted words are fixed literals, unlike the localized
 * title and description.
 */
fun Context.getIntroList(): ArrayList<DataIntro> {
    // Pages one and two both highlight "Dialer", and page three highlights "Personalization".
    return arrayListOf(
        DataIntro(
            getString(R.string.intro_title_1),
            "Dialer",
            getString(R.string.intro_desc_1),
            R.drawable.ic_intro_1,
            R.drawable.ic_pointer_1
        ),
        DataIntro(
            getString(R.string.intro_title_2),
            "Dialer",
            getString(R.string.intro_desc_2),
            R.drawable.ic_intro_2,
            R.drawable.ic_pointer_2
        ),
        DataIntro(
            getString(R.string.intro_title_3),
            "Personalization",
            getString(R.string.intro_desc_3),
            R.drawable.ic_intro_3,
            R.drawable.ic_pointer_3
        ),
    )
}
