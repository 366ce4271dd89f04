/*
 * Builds the action lists shown after a call ends, each entry pairing a drawable, a localized
 * label and two colors resolved through the receiving Context. getAfterCallOptions returns a
 * four-item list whose second slot switches between a save action and an edit action, while
 * getCallbackOptions returns a fixed five-item list. Both functions resolve their resources again
 * on every call.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.torteren.contacts.callhistory.R

/**
 * The order is fixed as call, save-or-edit, message, block, so callers that index by position rely
 * on it. The parameter is nullable, and only an explicit true selects save, so both null and false
 * yield the edit entry.
 */
fun Context.getAfterCallOptions(isNeedToSave: Boolean? = false): ArrayList<DataAfterCallOption> {
    val afterCallOptions = arrayListOf(
        DataAfterCallOption(
            R.drawable.ic_call,
            getString(R.string.call),
            ContextCompat.getColor(this, R.color.call_back_bg_call),
            ContextCompat.getColor(this, R.color.call_back_call)
        ),

        if (isNeedToSave == true) {
            // Chosen only when isNeedToSave is true, shown with the add-call icon and the save
            // label.
            DataAfterCallOption(
                R.drawable.ic_add_call,
                getString(R.string.save),
                ContextCompat.getColor(this, R.color.call_back_bg_message),
                ContextCompat.getColor(this, R.color.call_back_info)
            )
        } else {
            // Reached for both false and null.
            DataAfterCallOption(
                R.drawable.ic_fake_call_edit,
                getString(R.string.edit),
                ContextCompat.getColor(this, R.color.call_back_bg_message),
                ContextCompat.getColor(this, R.color.call_back_info)
            )
        },

        DataAfterCallOption(
            R.drawable.ic_message,
            getString(R.string.message),
            ContextCompat.getColor(this, R.color.call_back_bg_message),
            ContextCompat.getColor(this, R.color.call_back_message)
        ),

        DataAfterCallOption(
            R.drawable.ic_unblock,
            getString(R.string.block),
            ContextCompat.getColor(this, R.color.call_back_bg_block),
            ContextCompat.getColor(this, R.color.call_back_block)
        )
    )
    return afterCallOptions
}

/**
 * Returns call, message, block, info and WhatsApp in that order. The WhatsApp entry reuses the
 * message drawable but takes its own label and colors, so only its text and tint set it apart from
 * the message entry.
 */
fun Context.getCallbackOptions(): ArrayList<DataAfterCallOption> {
    val callbackOptions = arrayListOf(
        DataAfterCallOption(
            R.drawable.ic_call,
            getString(R.string.call),
            ContextCompat.getColor(this, R.color.call_back_bg_call),
            ContextCompat.getColor(this, R.color.call_back_call)
        ),

        DataAfterCallOption(
            R.drawable.ic_message,
            getString(R.string.message),
            ContextCompat.getColor(this, R.color.call_back_bg_message),
            ContextCompat.getColor(this, R.color.call_back_message)
        ),

        DataAfterCallOption(
            R.drawable.ic_unblock,
            getString(R.string.block),
            ContextCompat.getColor(this, R.color.call_back_bg_block),
            ContextCompat.getColor(this, R.color.call_back_block)
        ),

        DataAfterCallOption(
            R.drawable.ic_info,
            getString(R.string.info),
            ContextCompat.getColor(this, R.color.call_back_bg_info),
            ContextCompat.getColor(this, R.color.call_back_info)
        ),

        DataAfterCallOption(
            R.drawable.ic_message,
            getString(R.string.whatsapp),
            ContextCompat.getColor(this, R.color.call_back_bg_wtsp),
            ContextCompat.getColor(this, R.color.call_back_wtsp)
        )
    )
    return callbackOptions
}
