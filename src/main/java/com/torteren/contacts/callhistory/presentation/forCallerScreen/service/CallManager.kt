package com.torteren.contacts.callhistory.presentation.forCallerScreen.service

import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.telecom.VideoProfile
import java.util.concurrent.CopyOnWriteArrayList

/** What the phone is doing: no call, one call, or the call in front (getPrimaryCall) and another, held or active. */
sealed class PhoneState
object NoCall : PhoneState()
class SingleCall(val call: Call) : PhoneState()
class TwoCalls(val active: Call, val onHold: Call) : PhoneState()

/** Told whenever a tracked call is added, removed or changes state, and when the audio state changes. */
interface CallManagerListener {
    fun onStateChanged()
}

fun Call?.isConference(): Boolean =
    this?.details?.hasProperty(Call.Details.PROPERTY_CONFERENCE) == true

/**
 * Holds the calls Telecom hands to CallService and acts on them for the screens, the notification
 * and its receiver.
 */
@Suppress("DEPRECATION")
object CallManager {

    var inCallService: InCallService? = null
    private val calls = CopyOnWriteArrayList<Call>()
    private val listeners = CopyOnWriteArrayList<CallManagerListener>()

    /** Calls that are not part of a conference; the conference itself counts as one. */
    private fun topCalls() = calls.filter { it.parent == null }

    val phoneState: PhoneState
        get() {
            val top = topCalls()
            return when {
                top.isEmpty() -> NoCall
                top.size == 1 -> SingleCall(top[0])
                else -> {
                    val active = getPrimaryCall() ?: top[0]
                    TwoCalls(active, top.first { it != active })
                }
            }
        }

    /** A ringing call first, then the active, the outgoing and finally a held one. */
    fun getPrimaryCall(): Call? {
        val top = topCalls()
        return listOf(Call.STATE_RINGING, Call.STATE_ACTIVE, Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_HOLDING)
            .firstNotNullOfOrNull { state -> top.firstOrNull { it.state == state } } ?: top.firstOrNull()
    }

    fun getState(): Int = getPrimaryCall()?.state ?: Call.STATE_DISCONNECTED

    /** Every tracked call while one of them is a conference, for the manage sheet; else none. */
    fun getConferenceCalls(): List<Call> = if (calls.any { it.isConference() }) calls.toList() else emptyList()

    fun onCallAdded(call: Call) {
        calls.add(call)
        notifyChanged()
    }

    fun onCallRemoved(call: Call) {
        calls.remove(call)
        notifyChanged()
    }

    fun notifyChanged() = listeners.forEach { it.onStateChanged() }

    fun addListener(listener: CallManagerListener) = listeners.add(listener)

    fun removeListener(listener: CallManagerListener) = listeners.remove(listener)

    fun accept() {
        getPrimaryCall()?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    /** Rejects a ringing call, with the text Telecom sends by SMS when one is given; ends any other. */
    fun reject(message: String? = null) {
        val call = getPrimaryCall() ?: return
        if (call.state == Call.STATE_RINGING) call.reject(message != null, message) else call.disconnect()
    }

    fun toggleHold() {
        val call = getPrimaryCall() ?: return
        if (call.state == Call.STATE_HOLDING) call.unhold() else call.hold()
    }

    /** Brings the held call back; Telecom holds the active one. */
    fun swap() {
        (phoneState as? TwoCalls)?.onHold?.unhold()
    }

    fun merge() {
        val state = phoneState
        if (state is TwoCalls) state.active.conference(state.onHold) else getPrimaryCall()?.mergeConference()
    }

    fun keypad(char: Char) {
        getPrimaryCall()?.apply {
            playDtmfTone(char)
            stopDtmfTone()
        }
    }

    fun isMuted(): Boolean = inCallService?.callAudioState?.isMuted == true

    fun toggleMute() {
        inCallService?.setMuted(!isMuted())
    }

    fun isSpeakerOn(): Boolean = inCallService?.callAudioState?.route == CallAudioState.ROUTE_SPEAKER

    fun toggleSpeaker() {
        inCallService?.setAudioRoute(if (isSpeakerOn()) CallAudioState.ROUTE_WIRED_OR_EARPIECE else CallAudioState.ROUTE_SPEAKER)
    }
}
