/*
 * Shows two-button confirmation dialogs built with AlertDialog.Builder, where only the positive
 * button runs caller code by default. The Activity extension showAlertDialog forwards to the
 * top-level showAlertDialog, which both buttons route through.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import com.torteren.contacts.callhistory.R

/**
 * The negative button gets a null listener, so it only dismisses. Both button labels default to
 * the yes and no strings.
 */
fun Activity.showAlert(
    title: String, message: String,
    icon: Int, positiveText: String = getString(R.string.yes),
    negativeText: String = getString(R.string.no),
    onClickYes: () -> Unit
) {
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

/**
 * Yes/no confirmation. Callers name the yes action in several ways; whichever one is given runs
 * from the positive button, and the negative button only closes the dialog.
 */
fun Activity.showAlertDialog(
    title: String, massage: String,
    onYesClickListener: (() -> Unit)? = null, onPositive: (() -> Unit)? = null,
    okPositive: (() -> Unit)? = null, onYesClicked: (() -> Unit)? = null
) = showAlertDialog(this, title, massage, onPositiveBtnClick = {
    (onYesClickListener ?: onPositive ?: okPositive ?: onYesClicked)?.invoke()
})

/**
 * When the Activity extension forwards here, its nullable callbacks collapse to the first non-null
 * one, so passing both onPositive and onYesClicked runs only onPositive. The negative callback
 * defaults to a no-op.
 */
fun showAlertDialog(
    activity: Activity, title: String, message: String,
    positiveText: String = activity.getString(R.string.yes),
    negativeText: String = activity.getString(R.string.no),
    onPositiveBtnClick: () -> Unit, onNegativeBtnClick: () -> Unit = {}
) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositiveBtnClick() }
        .setNegativeButton(negativeText) { _, _ -> onNegativeBtnClick() }
        .show()
}
