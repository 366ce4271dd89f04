package com.torteren.contacts.callhistory.presentation.util

/** The ringer state as AudioManager.checkRingerMode reports it. */
enum class RingMode {
    SILENT,
    VIBRATE,
    RING
}
