/*
 * Posts the ongoing call notification for the current primary call and, while a call rings, runs a
 * spoken caller announcement and flashlight blinking. setupNotification builds a fresh speech
 * engine and then looks up the caller. Its callback starts or stops speech and flashing according
 * to the call state, creates the channel and posts a RemoteViews notification whose buttons send
 * accept and decline broadcasts. The engine's onDone listener repeats the announcement through
 * mHandler for as long as the call still rings. cancelNotification and destroySpeech release
 * speech, audio focus and flashing. The flashlight helper lives in the companion, so every
 * instance shares it.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.telecom.Call
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.receiver.CallActionReceiver
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getAudioManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getNotificationManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getCallContact
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getRoundedCornerBitmap
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.loadContactPhoto
import com.torteren.contacts.callhistory.presentation.util.checkRingerMode
import com.torteren.contacts.callhistory.presentation.util.announce
import com.torteren.contacts.callhistory.presentation.util.isOreoPlus
import com.torteren.contacts.callhistory.presentation.util.FlashlightHelper
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.RingMode

import java.util.Locale

class CallNotificationManager(private val context: Context) {


    /**
     * Main-thread handler that onDone uses to schedule repeat announcements; destroySpeech removes
     * all of its callbacks, which stops any queued repeat.
     */
    var mHandler = Handler(Looper.getMainLooper())

    private val notificationManager = context.getNotificationManager()
    /**
     * Fixed id shared by notify and cancel, so each post replaces the earlier call notification
     * instead of adding another.
     */
    private val CALL_NOTIFICATION_ID = 42
    /**
     * Request codes for the accept and decline broadcasts; with FLAG_CANCEL_CURRENT, each rebuild
     * replaces the earlier PendingIntent that has the same code.
     */
    private var ACCEPT_CALL_CODE = 0
    private val DECLINE_CALL_CODE = 1
    private val TAG = "TAG_CallNotificationManager"
    /**
     * Set once the engine initialises with an accepted language, and cleared by destroySpeech.
     */
    private var isTtsEnabled = false
    /**
     * Increased after each spoken announcement and compared with announcerCount in onDone.
     * Starting at 1 with announcerCount 2: the first speech makes it 2, 2 <= 2 repeats, the second
     * makes it 3, and 3 <= 2 stops, so the name is spoken twice.
     */
    private var speekCount = 1
    /**
     * Set by the contact lookup and reused by the delayed repeats, which have no other access to
     * the caller.
     */
    private var callingContactName: String? = null
    var textToSpeech:TextToSpeech? =null

    /**
     * Ensures the first delayed announcement starts once per ringing call; destroySpeech clears
     * it.
     */
    private var isSpeechRunning = false
    /**
     * Kept so the earlier focus request can be abandoned before a new one is made and again during
     * teardown.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    companion object {
        /**
         * Shared by all instances, created lazily by setupNotification and set to null by
         * cancelNotification, so the next setup builds a new helper.
         */
        var mFlashlightHelper: FlashlightHelper? = null
    }



    @SuppressLint("NewApi")
    fun setupNotification(forceLowPriority: Boolean = false) {
        // Read once per setup and captured by onDone, so a change to this preference during a call
        // does not alter the repeat limit.
        val announcerCount = context.getContactPreference().getInt("announcerCount", 1)
        if (mFlashlightHelper == null) {
            mFlashlightHelper = FlashlightHelper(context)
        }

        // Shuts down any earlier engine before replacing it, so only the newest engine and its
        // listener can speak.
        textToSpeech?.shutdown()
        textToSpeech =TextToSpeech(context) { status ->

            if (status == TextToSpeech.SUCCESS) {
                // The language code comes from the announcerLanguage preference and defaults to
                // "en"; result is null only when the field holds no engine.
                val result: Int? = textToSpeech?.setLanguage(Locale(context.getContactPreference().getString(
                    "announcerLanguage","en")!!))

                Log.e("TAG_TTS", "RESULT ==> "+result)

                // Only missing-data and not-supported results leave speech disabled; any other
                // result, null included, enables it. The progress listener below is attached in
                // either case.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // TTS doesn't support the language or is missing data
                    Log.e("TAG_TTS", "Language not supported")
                } else {
                    Log.i("TAG_TTS", "ENABLED")
                    isTtsEnabled = true
                }

                textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        Log.i("TAG_TTS", "onStart ==> $utteranceId")
                    }

                    override fun onDone(utteranceId: String?) {
                        Log.i("TAG_TTS", "onDone ==> $speekCount :: $announcerCount")
                        // The repeat delay is read again for each repeat, defaulting to 1000 ms.
                        if (speekCount <= announcerCount) {
                            val updatedDelay = context.getContactPreference()
                                .getLong("announcerDuration", 1000L)

                            mHandler.postDelayed({
                                // Checked when the delay ends, so a call answered or ended during
                                // the wait is not announced again.
                                if (CallManager.getState() == Call.STATE_RINGING && textToSpeech != null) {
                                    speechIfEnabled(callingContactName ?: "Unknown")
                                }

                            }, updatedDelay)
                        }
                    }

                    override fun onError(utteranceId: String?) {
                        Log.e("TAG_TTS", "onError ==> $utteranceId")
                    }
                })


            } else {
                Log.e("TAG_TTS", "Initialization failed")
            }
        }

        Log.e("TAG_TTS", "textToSpeech ==> "+(textToSpeech==null))
        // Everything that follows runs in the lambda with the resolved contact, including the
        // choice of speech, flashing and notification content.
        getCallContact(context, CallManager.getPrimaryCall()) { callContact ->

            callingContactName = callContact.name

            // The state is read once here and used for the speech branch, the channel, the status
            // text and the final stale check.
            val callState = CallManager.getState()



            when (callState) {

                Call.STATE_RINGING -> {
                    // The first announcement waits the same announcerDuration as the repeats, 1000
                    // ms by default.
                    val delay = context.getContactPreference()
                        .getLong("announcerDuration", 1000L)

                    val mHandler = Handler(Looper.getMainLooper())
                    mHandler.postDelayed({
                        if (isSpeechRunning.not()){
                            isSpeechRunning = true
                            // A caller with no name is announced only when announceUnknown is set;
                            // a null name is then spoken as Unknown.
                            if (callingContactName.isNullOrEmpty()) {

                                if (context.getContactPreference().getBoolean("announceUnknown", false)){
                                    speechIfEnabled(callingContactName ?: "Unknown")
                                }
                            } else {
                                speechIfEnabled(callingContactName ?: "Unknown")
                            }
                        }
                    }, delay)


                    val isFlashOnCall = context.getContactPreference().getBoolean("flashOnCall", false)
                    if (isFlashOnCall){
                        // Stored times are multiplied by 10, so the defaults of 50 pass 500 on and
                        // 500 off to startFlashing.
                        val flashOnTime = context.getContactPreference().getLong("flashOnTime", 50L)
                        val flashOffTime = context.getContactPreference().getLong("flashOffTime", 50L)
                        mFlashlightHelper?.startFlashing(flashOnTime*10, flashOffTime*10)
                    }

                }

                // Call ended
                Call.STATE_DISCONNECTED -> {
                    // Every state other than ringing, including active, stops speech and flashing
                    // the same way.
                    destroySpeech()
                    mFlashlightHelper?.stopFlashing()
                }

                // Call disconnecting
                Call.STATE_DISCONNECTING -> {
                    destroySpeech()
                    mFlashlightHelper?.stopFlashing()
                }

                // Dialing
                Call.STATE_DIALING -> {
                    destroySpeech()
                    mFlashlightHelper?.stopFlashing()
                }

                else -> {
                    destroySpeech()
                    mFlashlightHelper?.stopFlashing()
                }
            }

            // Ringing calls get the high-priority channel; every other state gets the normal one.
            // Android never raises a channel's importance, so each has its own id.
            val priority = callState == Call.STATE_RINGING
            val channelId = if (priority) "contact_caller_high_priority" else "contact_caller"

            if (isOreoPlus) {
                val importance = if (priority)
                    NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT

                val channelName = if (priority) "call_notification_channel_high_priority" else "call_notification_channel"

                NotificationChannel(channelId, channelName, importance).apply {
                    // Clears the channel's sound so the notification itself stays silent; the only
                    // audio started here is the spoken announcement.
                    setSound(null, null)
                    notificationManager.createNotificationChannel(this)
                }
            }

            val callHandleScreenIntent = CallActivity.getStartIntent(context)

            // A single activity PendingIntent, with request code 0, serves both the notification
            // tap and the full-screen intent.
            val callHandleScreenPendingIntent = PendingIntent.getActivity(context, 0, callHandleScreenIntent, PendingIntent.FLAG_MUTABLE)

            val callReceiverIntent = Intent(context, CallActionReceiver::class.java).apply {
                action = "com.torteren.contacts.callhistory.action.accept_call"

            }

            // The accept and decline intents target the same receiver and differ only in action
            // and request code.
            val acceptCallPendingIntent = PendingIntent.getBroadcast(context, ACCEPT_CALL_CODE, callReceiverIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)

            val callRejectReceiverIntent = Intent(context, CallActionReceiver::class.java).apply {
                action = "com.torteren.contacts.callhistory.action.decline_call"
            }

            val declineCallPendingIntent = PendingIntent.getBroadcast(context, DECLINE_CALL_CODE, callRejectReceiverIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)

            Log.d(TAG, "setupNotification: $callState")

            // Active, holding and any other state all show the ongoing_call text.
            val callStatusTextId = when (callState) {
                Call.STATE_DIALING -> R.string.dialing
                Call.STATE_RINGING -> R.string.is_calling
                Call.STATE_DISCONNECTING -> R.string.call_ending
                Call.STATE_DISCONNECTED -> R.string.call_ended
                else -> R.string.ongoing_call
            }

            val remoteView =
                RemoteViews(context.packageName, R.layout.call_notification)

            Log.d(TAG, "setupNotification: $callContact")
            remoteView.apply {
                setTextViewText(R.id.notification_caller_name, callContact.name)
                setTextViewText(R.id.notification_call_status, context.getString(callStatusTextId))
                // Accept is shown only while ringing; decline stays visible in every state.
                setViewVisibility(R.id.notification_accept_call, if (callState != Call.STATE_RINGING) GONE else VISIBLE)
                setOnClickPendingIntent(R.id.notification_decline_call, declineCallPendingIntent)
                setOnClickPendingIntent(R.id.notification_accept_call, acceptCallPendingIntent)


                // When no photo loads, the thumbnail keeps whatever the layout defines.
                context.loadContactPhoto(callContact.photoUri)?.let {
                    setImageViewBitmap(R.id.notification_thumbnail, it.getRoundedCornerBitmap(90f))
                }
            }


            // Ongoing, with auto-cancel off, keeps the notification until cancelNotification
            // removes it; the chronometer runs only for an active call.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_call)
                .setContentIntent(callHandleScreenPendingIntent)
                .setPriority(if (priority) NotificationManager.IMPORTANCE_HIGH else NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setCustomContentView(remoteView)
                .setSound(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setUsesChronometer(callState == Call.STATE_ACTIVE)
                .setChannelId(channelId)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            if (priority) {
                // The full-screen intent is attached only when priority is true, that is, for a
                // ringing call.
                builder.setFullScreenIntent(callHandleScreenPendingIntent, true)
            }

            val notification = builder.build()
            // The lookup may finish after the call has moved on, so the notification is posted
            // only if the state still matches, which keeps an older build from overwriting a newer
            // one.
            if (CallManager.getState() == callState) {
                notificationManager.notify(CALL_NOTIFICATION_ID, notification)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun cancelNotification() {
        // Speech and flashing stop before the helper is dropped, so the shared helper is left off
        // before a later setup creates a new one.
        destroySpeech()
        mFlashlightHelper?.stopFlashing()
        mFlashlightHelper = null
        notificationManager.cancel(CALL_NOTIFICATION_ID)
    }

    /**
     * Does nothing unless announceEnabled is set; otherwise it builds the phrase, takes transient
     * audio focus and speaks it if the ringer mode allows.
     */
    fun speechIfEnabled(callerName: String) {
        val sharedPref =  context.getContactPreference()
        val announceEnabled = sharedPref.getBoolean("announceEnabled", false)
        if (announceEnabled){
            // Stored values are tenths, so the default 10 gives rate and pitch 1.0 and a stored 15
            // gives 1.5.
            val announceSpeed = sharedPref.getInt("announceSpeed", 10)
            val announcePitch = sharedPref.getInt("announcePitch", 10)
            val announceBeforeText = sharedPref.getString("announceBefore", "")
            // The phrase is beforeText, name and afterText joined by spaces; with the defaults it
            // starts with a space and ends with "is Calling".
            val announceAfterText =
                sharedPref.getString("announceAfter", "is Calling")

            val rate = announceSpeed / 10f
            val pitch = announcePitch / 10f

            val afterText = announceAfterText
            val beforeText = announceBeforeText

            Log.i("TAG_TTS", "defaultRate ==> $rate")
            Log.i("TAG_TTS", "defaultPitch ==> $pitch")
            Log.i("TAG_TTS", "beforeText ==> $beforeText")
            Log.i("TAG_TTS", "afterText ==> $afterText")

            val audioManager: AudioManager = context.getAudioManager()
            Log.i("TAG_TTS", "audioManager ==> " + audioManager.checkRingerMode())
            Log.i("TAG_TTS", "announce in vibrate ==> "+sharedPref.getBoolean("announceInVibrate",
                false))
            // Requesting audio focus
            val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Focus is requested only on API 26 and above; older versions speak without any focus
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val focusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                        setAudioAttributes(
                            AudioAttributes.Builder().run {
                                setUsage(AudioAttributes.USAGE_MEDIA)
                                setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                build()
                            },
                        )
                        // With delayed gain off, the request is either granted or refused at once;
                        // the result is only logged and speech goes ahead either way.
                        setAcceptsDelayedFocusGain(false)
                        setOnAudioFocusChangeListener({}, Handler())
                        build()
                    }

                // Any earlier request is abandoned first, so at most one focus request is held at
                // a time.
                audioFocusRequest?.let { mAudioManager.abandonAudioFocusRequest(it) }
                val result = mAudioManager.requestAudioFocus(focusRequest)
                audioFocusRequest = focusRequest
                Log.i("TAG_TTS", "result ==> $result")

                val mode = mAudioManager.mode

                Log.i("TAG_TTS", "result ==> $mode")


                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.i("TAG_TTS", "onDone ==> AUDIOFOCUS_REQUEST_GRANTED")
                }
            }


            // Ringing always speaks, while silent and vibrate modes speak only when their own
            // preference is set. speekCount rises only when speech was started, and a skipped
            // announcement produces no onDone, so no repeat follows it.
            when (mAudioManager.checkRingerMode()) {
                RingMode.SILENT -> {
                    if (sharedPref.getBoolean("announceINSilent", false)) {
                        textToSpeech?.announce("$beforeText $callerName $afterText", pitch, rate)
                        speekCount += 1
                    }
                }

                RingMode.VIBRATE -> {
                    if (sharedPref.getBoolean("announceInVibrate", false)) {
                        textToSpeech?.announce("$beforeText $callerName $afterText", pitch, rate)
                        speekCount += 1
                    }
                }

                RingMode.RING -> {
                    textToSpeech?.announce("$beforeText $callerName $afterText", pitch, rate)
                    speekCount += 1
                }
            }

        }

    }
    /**
     * Shuts the engine down for good. A new one exists only after the next setupNotification.
     * Clearing mHandler drops pending repeats. Resetting isSpeechRunning lets the next ringing
     * call announce. Exceptions during teardown are ignored, and the engine steps are skipped when
     * no engine exists.
     */
    private fun destroySpeech() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let { context.getAudioManager().abandonAudioFocusRequest(it) }
            }
            // Cleared on every API level; below O it is never set, so this has no effect there.
            audioFocusRequest = null
            if (textToSpeech!=null){
                isTtsEnabled = false
                isSpeechRunning = false
                textToSpeech?.stop()
                textToSpeech?.shutdown()
                mHandler.removeCallbacksAndMessages(null)
            }
        }catch (_:Exception){}
    }
}
