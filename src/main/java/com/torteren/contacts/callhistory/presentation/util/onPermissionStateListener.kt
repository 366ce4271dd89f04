/*
 * Callback pair reporting whether a requested permission was granted or rejected.
 */
package com.torteren.contacts.callhistory.presentation.util

interface onPermissionStateListener {
    fun onPermissionGranted()
    fun onPermissionRejected()
}
