/*
 * Turns the notification's action broadcasts into CallManager actions on the primary call; an
 * intent with any other action is ignored.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.util.ACCEPT_CALL
import com.torteren.contacts.callhistory.presentation.util.DECLINE_CALL

/** The Accept and Decline buttons of the call notification. Accepting also opens the call screen. */
class CallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACCEPT_CALL -> {
                // The call screen is opened before answering and then follows the new state
                // through its CallManager listener.
                context.startActivity(CallActivity.getStartIntent(context))
                CallManager.accept()
            }

            // A ringing call is rejected without a message, and a call in any other state is
            // ended.
            DECLINE_CALL -> CallManager.reject()
        }
    }
}
