/*
 * Builds the navigation menu entries, each pairing a drawable with a localized title.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context

import com.torteren.contacts.callhistory.R

/**
 * Returns a new list on every call with six entries in a fixed order: settings, about us, rate us,
 * share, feedback, and privacy policy. Titles come from this Context's resources, so they follow
 * its current locale.
 */
fun Context.getNavigationMenu() : ArrayList<DataNavigationMenu> {
    val list = ArrayList<DataNavigationMenu>()
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_settings,
            title = this.getString(R.string.settings)
        )
    )
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_about_us,
            title = this.getString(R.string.about_us)
        )
    )
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_rate_us,
            title = this.getString(R.string.rate_us)
        )
    )
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_share,
            title = this.getString(R.string.share)
        )
    )
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_feedback,
            title = this.getString(R.string.feedback)
        )
    )
    list.add(
        DataNavigationMenu(
            icon = R.drawable.ic_privacy,
            title = this.getString(R.string.privacy_policy)
        )
    )
    return list
}
