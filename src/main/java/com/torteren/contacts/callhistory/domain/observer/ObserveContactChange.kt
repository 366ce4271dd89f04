package com.torteren.contacts.callhistory.domain.observer

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

/**
 * Calls onChange on the main thread whenever the observed content changes.
 */
class ObserveContactChange(private val onChange: () -> Unit) :
    ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        onChange()
    }
}
