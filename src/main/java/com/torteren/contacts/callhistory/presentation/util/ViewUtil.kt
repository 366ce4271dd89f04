package com.torteren.contacts.callhistory.presentation.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Callers write these both as view.visible() and as visible(view); the plain forms carry their own
 * JVM names so both can sit in this file.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("invisibleView")
fun invisible(view: View) = view.invisible()

/** Closes the soft keyboard of the focused view, if any. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** color is a resolved colour value, not a resource id. */
@Suppress("DEPRECATION")
fun changeStatusBarColor(activity: Activity, color: Int) {
    activity.window.statusBarColor = color
}

@Suppress("DEPRECATION")
fun changeNavigationBarColor(activity: Activity, color: Int) {
    activity.window.navigationBarColor = color
}
