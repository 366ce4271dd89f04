/*
 * Lists the pages a user can pick from, each paired with its fixed page number.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.content.Context

import com.torteren.contacts.callhistory.R

const val DEFAULT_LAUNCH_PAGE = "defaultLaunch"

/**
 * Numbers run 0 to 4 in list order, so each entry's index equals its pageNumber.
 */
fun Context.getPages() = arrayListOf(
    DataDefaultLaunch(getString(R.string.favorite), 0),
    DataDefaultLaunch(getString(R.string.history), 1),
    DataDefaultLaunch(getString(R.string.contact), 2),
    DataDefaultLaunch(getString(R.string.keyboard), 3),
    DataDefaultLaunch(getString(R.string.settings), 4),
)
