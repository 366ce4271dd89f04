/*
 * Builds the fixed menu of contact actions, pairing each localized label from the context's
 * resources with a drawable icon.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import com.torteren.contacts.callhistory.R

fun Context.getContactOptions(): ArrayList<DataContactOption> {
    // Order is share, edit, delete, block; a new list is built on every call, so callers may
    // change it.
    return arrayListOf(
        DataContactOption(
            name = getString(R.string.share_contact),
            icon = R.drawable.ic_share
        ),
        DataContactOption(
            name = getString(R.string.edit_contact),
            icon = R.drawable.ic_edit
        ),
        DataContactOption(
            name = getString(R.string.delete_contact),
            icon = R.drawable.ic_delete

        ),
        DataContactOption(
            name = getString(R.string.block),
            icon = R.drawable.ic_block
        )
    )

}
