/*
 * Builds the fixed help list from string resources, one question with its answers per entry,
 * resolved through the caller's Context.
 */
package com.torteren.contacts.callhistory.data.forHelp

import android.content.Context
import com.torteren.contacts.callhistory.R

/**
 * Returns a new list on each call, with entries in the order of the numbered questions 1 to 4.
 */
fun Context.getHelp(): ArrayList<DataHelp> {
    // Questions 1, 3 and 4 carry two answer strings and question 2 carries only one, so answer
    // lists vary in length.
    return arrayListOf(
        DataHelp(
            getString(R.string.call_screen_faq_1),
            arrayListOf(
                getString(R.string.call_screen_faq_1_answer_1),
                getString(R.string.call_screen_faq_1_answer_2)
            )
        ),
        DataHelp(
            getString(R.string.call_screen_faq_2),
            arrayListOf(
                getString(R.string.call_screen_faq_2_answer_1)
            )
        ),
        DataHelp(
            getString(R.string.call_screen_faq_3),
            arrayListOf(
                getString(R.string.call_screen_faq_3_answer_1), getString(R.string.call_screen_faq_3_answer_2)
            )
        ),
        DataHelp(
            getString(R.string.call_screen_faq_4),
            arrayListOf(
                getString(R.string.call_screen_faq_4_answer_1),getString(R.string.call_screen_faq_4_answer_2)
            )
        )
    )
}
