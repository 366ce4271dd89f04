/*
 * Telecom calls into this service for each call it adds or removes and for audio route changes.
 * Each added call gets the shared callCallback, and every event ends in CallManager.notifyChanged,
 * which the open screens listen to. The InCallService reference in CallManager is set when a call
 * arrives and cleared only once no call is left, and that reference is what the mute and speaker
 * controls use. The notification is rebuilt while calls remain and cancelled with the last one.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import com.torteren.contacts.callhistory.data.forRemoteContact.DataRemoteDAO
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.AfterCallScreenActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallBackActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.notification.CallNotificationManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getCallContact
import com.torteren.contacts.callhistory.presentation.util.EXTRA_REMOTE_CONTACT
import com.torteren.contacts.callhistory.presentation.util.GENERAL_SETTING_CALL_BACK
import com.torteren.contacts.callhistory.presentation.util.getContactPreference

/**
 * The service Telecom binds while this app is the default dialer. It tracks the calls in
 * CallManager, keeps the call notification current, opens the in-call screen for a new call and,
 * once the last call is gone, the call-back screen (or the after-call screen when callBackScreen is
 * off).
 */
class CallService : InCallService() {

    /**
     * Built on first use, which is inside a Telecom callback, once the service is set up as a
     * Context.
     */
    private val callNotificationManager by lazy { CallNotificationManager(this) }

    /**
     * One callback object is shared by every tracked call and is unregistered in onCallRemoved.
     */
    private val callCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            CallManager.notifyChanged()
            // An ended call is followed by onCallRemoved, which cancels or refreshes the notification.
            if (state != Call.STATE_DISCONNECTED) callNotificationManager.setupNotification()
        }

        // Detail changes such as gaining the conference property update the screen, for example
        // the visibility of the manage button.
        override fun onDetailsChanged(call: Call, details: Call.Details) {
            CallManager.notifyChanged()
        }
    }

    /**
     * Lets the screen refresh its mute and speaker buttons.
     */
    override fun onCallAudioStateChanged(audioState: CallAudioState) {
        CallManager.notifyChanged()
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        // The reference is stored before listeners are told, so their first update can already
        // read the audio state.
        CallManager.inCallService = this
        call.registerCallback(callCallback)
        CallManager.onCallAdded(call)
        callNotificationManager.setupNotification()
        // The call screen is started for every added call, including a second one during a call.
        startActivity(CallActivity.getStartIntent(this))
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(callCallback)
        CallManager.onCallRemoved(call)
        // While any call remains, only the notification is refreshed and no after-call screen
        // opens.
        if (CallManager.phoneState != NoCall) {
            callNotificationManager.setupNotification()
            return
        }
        CallManager.inCallService = null
        callNotificationManager.cancelNotification()
        // The call-back screen is the default when the setting has never been saved.
        val callBackScreen = getContactPreference().getBoolean(GENERAL_SETTING_CALL_BACK, true)
        // The lookup may call back off the main thread, so the activity is started from a
        // main-thread post.
        getCallContact(this, call) { contact ->
            val intent = if (callBackScreen) {
                Intent(this, CallBackActivity::class.java).putExtra("callContact", contact)
            } else {
                // A contactId of 0 becomes null, and the last argument is true only when the shown
                // name isn't just the number.
                val name = contact.name?.ifEmpty { null } ?: contact.number
                Intent(this, AfterCallScreenActivity::class.java).putExtra(
                    EXTRA_REMOTE_CONTACT,
                    DataRemoteDAO(name, contact.number, contact.contactId?.takeIf { it != 0 }?.toString(), name != contact.number)
                )
            }
            Handler(Looper.getMainLooper()).post {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the notification here clears it even if the service stops while a call is
        // still tracked.
        callNotificationManager.cancelNotification()
    }
}
