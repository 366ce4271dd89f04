package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import com.torteren.contacts.callhistory.R

fun Activity.showAlert(
    title: String, message: String,
    icon: Int, positiveText: String = getString(R.string.yes),
    negativeText: String = getString(R.string.no),
    onClickYes: () -> Unit
) {
    // The negative button has no listener, so it only dismisses the dialog; onClickYes runs only
    // from the positive button.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ ->
            onClickYes()
        }
        .setNegativeButton(negativeText, null)
        .setIcon(icon)
        .show()

}
