/*
 * CallManager pushes every call, detail and audio change through callListener to updateState,
 * which picks the incoming, outgoing or ongoing layout from the primary call's state and the one-
 * or two-call controls from the phone state. bindObjects registers that listener before bindMethod
 * makes the first updateState call. While a call is active, durationTask rewrites the status text
 * every second. showCaller looks up the caller in the background, and the primary lookup keeps
 * callContact for the reminder. The quick replies reach listOfResponse through the view model and
 * feed the decline dialog. onDestroy unregisters the listener and stops the timer and the tone
 * player.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.telecom.Call
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ncorti.slidetoact.SlideToActView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.databinding.ActivityCallBinding
import com.torteren.contacts.callhistory.presentation.forCallerScreen.bottomsheet.ManageCallSheet
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.CallContact
import com.torteren.contacts.callhistory.presentation.forCallerScreen.dialog.DialogCallMessageAndDecline
import com.torteren.contacts.callhistory.presentation.forCallerScreen.dialog.DialogRemindMe
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManagerListener
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.NoCall
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.TwoCalls
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.isConference
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getCallContact
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getCallDuration
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getFormattedDuration
import com.torteren.contacts.callhistory.presentation.util.FOLDER_WALLPAPER_CACHE
import com.torteren.contacts.callhistory.presentation.util.GENERAL_SETTING_DTMF_TONE
import com.torteren.contacts.callhistory.presentation.util.GENERAL_SETTING_PHOTO_ON_CALL
import com.torteren.contacts.callhistory.presentation.util.SELECTED_BUTTON_STYLE
import com.torteren.contacts.callhistory.presentation.util.SELECTED_CALL_BUTTONS
import com.torteren.contacts.callhistory.presentation.util.WALLPAPER_NAME
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.isOreoMr1Plus
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.QuickResponseViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File

/**
 * The in-call screen: answers, declines (also with a quick reply or a reminder) and drives the
 * ongoing call (mute, speaker, hold, dial pad, add, merge, swap, manage), drawn over the wallpaper
 * and with the answer buttons chosen in the caller tools.
 */
@AndroidEntryPoint(BaseActivityNoAds::class)
class CallActivity : Hilt_CallActivity<ActivityCallBinding>() {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets CallService and CallActionReceiver, which have no activity of
     * their own, start this screen.
     */
    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private val quickResponseViewModel: QuickResponseViewModel by viewModels()
    /**
     * Starts empty, so a decline dialog opened before the view model delivers gets an empty list,
     * because the dialog takes the list when it is built.
     */
    private var listOfResponse: List<DataQuickResponse> = emptyList()
    /**
     * Set only by the primary call's showCaller; remindAfter does nothing while it is still null.
     */
    private var callContact: CallContact? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created on the first tone that is played and released in onDestroy.
     */
    private var toneGenerator: ToneGenerator? = null

    /**
     * Reposts itself every 1000 ms. updateState removes it on each change and posts it again only
     * for an active call, so at most one copy is ever queued.
     */
    private val durationTask = object : Runnable {
        override fun run() {
            binding.callerThemeDefault.tvPhoneStatus.text = CallManager.getPrimaryCall().getCallDuration().getFormattedDuration()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * notifyChanged runs on the thread of whichever Telecom callback fired, so the view work is
     * moved to the UI thread.
     */
    private val callListener = object : CallManagerListener {
        override fun onStateChanged() {
            runOnUiThread { updateState() }
        }
    }

    override fun setViewBinding(): ActivityCallBinding = ActivityCallBinding.inflate(layoutInflater)

    /**
     * Both window calls exist from Android 8.1 on and let the screen show over the lock screen and
     * wake the display.
     */
    override fun bindObjects() {
        if (isOreoMr1Plus) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        CallManager.addListener(callListener)
    }

    override fun bindListener() = with(binding.callerThemeDefault) {
        ivAnswerCall.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) = CallManager.accept()
        }
        ivAnswerCustom.setOnClickListener { CallManager.accept() }
        ivDecline.setOnClickListener { CallManager.reject() }
        ivDeclineCustom.setOnClickListener { CallManager.reject() }
        ivEndCall.setOnClickListener { CallManager.reject() }
        // The lateinit var lets the reply callback dismiss the dialog it belongs to; it is
        // assigned before the dialog can call back.
        ivSendMessageAndDecline.setOnClickListener {
            lateinit var dialog: DialogCallMessageAndDecline
            dialog = DialogCallMessageAndDecline(mActivity, getString(R.string.quick_response), listOfResponse) {
                CallManager.reject(it.message)
                dialog.dismiss()
            }
            dialog.show()
        }
        // The alarm uses the caller stored by the last primary showCaller; the call is rejected
        // either way.
        ivRemindMeAndDisconnect.setOnClickListener {
            lateinit var dialog: DialogRemindMe
            dialog = DialogRemindMe(mActivity) {
                remindAfter(it.durationInMillis)
                CallManager.reject()
                dialog.dismiss()
            }
            dialog.show()
        }
        // The incoming and outgoing layouts each have their own mute and speaker buttons. Both
        // copies do the same thing, and updateAudioButtons keeps their selected states in step.
        for (view in listOf(callToggleMicrophone, callToggleMicrophoneOutgoing)) view.setOnClickListener { CallManager.toggleMute() }
        for (view in listOf(callToggleSpeaker, callToggleSpeakerOutgoing)) view.setOnClickListener { CallManager.toggleSpeaker() }
        callToggleHold.setOnClickListener { CallManager.toggleHold() }
        for (view in listOf(callDialpad, callDialpadOutgoing)) view.setOnClickListener { layoutDialpad.root.visible() }
        layoutDialpad.btnHideKeyPad.setOnClickListener { layoutDialpad.root.gone() }
        with(layoutDialpad) {
            // Each key sends the first character of its label, so a label must start with a digit,
            // '*' or '#' for dialpadPressed to map it to a tone.
            listOf(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnStar, btnHash).forEach { key ->
                key.setOnClickListener { dialpadPressed(key.text[0]) }
            }
        }
        // The added call arrives through CallService.onCallAdded, and updateState then switches to
        // the two-call controls.
        callAdd.setOnClickListener { startActivity(Intent(mActivity, AddCallActivity::class.java)) }
        // All three views do the same thing: they bring the held call back.
        callSwap.setOnClickListener { CallManager.swap() }
        tvResume.setOnClickListener { CallManager.swap() }
        ivHoldCall.setOnClickListener { CallManager.swap() }
        callMerge.setOnClickListener { CallManager.merge() }
        // The button is only visible while the primary call is a conference, as set in
        // updateState.
        callManage.setOnClickListener {
            ManageCallSheet().show(supportFragmentManager, "ManageCallSheet")
        }
    }

    override fun bindMethod() {
        // The default "style0" is returned when nothing is saved, so the !! holds.
        showCallButtonUi(getContactPreference().getString(SELECTED_BUTTON_STYLE, "style0")!!)
        manageWallpaper()
        // If no call is left by now, this first update finishes the screen at once.
        updateState()
        // The result comes through the observer set in bindObserver, which runs after this;
        // LiveData hands the latest value to an observer added later.
        quickResponseViewModel.getAllQuickResponse()
    }

    override fun bindObserver() {
        quickResponseViewModel.stateOfQuickResponse.observe(this) { listOfResponse = it }
    }

    /**
     * CallManager is a process-wide object, so without removing the listener it would keep calling
     * into this destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        CallManager.removeListener(callListener)
        handler.removeCallbacks(durationTask)
        toneGenerator?.release()
    }

    /** Sends the key to the call; the tone is also played here when callDtmfTone is on. */
    private fun dialpadPressed(char: Char) {
        // The key goes to the primary call as a DTMF tone and is also added to the shown number.
        CallManager.keypad(char)
        binding.callerThemeDefault.layoutDialpad.edtNumber.append(char.toString())
        if (getContactPreference().getBoolean(GENERAL_SETTING_DTMF_TONE, false)) {
            // Digits rely on TONE_DTMF_0 to TONE_DTMF_9 being consecutive; for example '7' becomes
            // TONE_DTMF_0 + 7.
            val tone = when (char) {
                '*' -> ToneGenerator.TONE_DTMF_S
                '#' -> ToneGenerator.TONE_DTMF_P
                else -> ToneGenerator.TONE_DTMF_0 + (char - '0')
            }
            // Volume is 80 on ToneGenerator's 0 to 100 scale, and each tone lasts 150 ms.
            if (toneGenerator == null) toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
            toneGenerator?.startTone(tone, 150)
        }
    }

    /** Opens the call-back screen for this caller once the chosen interval has passed. */
    private fun remindAfter(delay: Long) {
        val contact = callContact ?: return
        val intent = Intent(mActivity, CallBackActivity::class.java).putExtra("callContact", contact)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code comes from the number, so with FLAG_UPDATE_CURRENT a second reminder
        // for the same number updates the same PendingIntent, and AlarmManager replaces that alarm
        // instead of adding another.
        val pendingIntent = PendingIntent.getActivity(mActivity, contact.number.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        (getSystemService(ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pendingIntent)
    }

    @Suppress("DEPRECATION")
    private fun updateState() = with(binding.callerThemeDefault) {
        val call = CallManager.getPrimaryCall()
        // This screen never stays open without a call to show.
        if (CallManager.phoneState == NoCall || call == null) {
            finish()
            return@with
        }
        val state = call.state
        // The timer is removed first so that only the ACTIVE case below starts it again.
        handler.removeCallbacks(durationTask)
        // The three layouts don't overlap: ringing shows the incoming one, dialing and connecting
        // the outgoing one, and active or held the ongoing one. The end button is hidden only
        // while ringing.
        incommingCallLayout.visibility = if (state == Call.STATE_RINGING) View.VISIBLE else View.GONE
        layoutOutGoing.visibility =
            if (state == Call.STATE_DIALING || state == Call.STATE_CONNECTING) View.VISIBLE else View.GONE
        ongoingCallHolder.visibility =
            if (state == Call.STATE_ACTIVE || state == Call.STATE_HOLDING) View.VISIBLE else View.GONE
        ivEndCall.visibility = if (state == Call.STATE_RINGING) View.GONE else View.VISIBLE
        // Any state other than ringing puts the slider back at its start, so it isn't left at the
        // end the next time a call rings.
        if (state != Call.STATE_RINGING) ivAnswerCall.resetSlider()
        when (state) {
            Call.STATE_RINGING -> tvPhoneStatus.setText(R.string.is_calling)
            Call.STATE_DIALING, Call.STATE_CONNECTING -> tvPhoneStatus.setText(R.string.dialing)
            Call.STATE_HOLDING -> tvPhoneStatus.setText(R.string.on_hold)
            // No text is set here; durationTask writes the elapsed time as soon as it runs.
            Call.STATE_ACTIVE -> handler.post(durationTask)
            else -> tvPhoneStatus.setText(R.string.call_ended)
        }
        val phoneState = CallManager.phoneState
        // With two calls, the other call is shown in the hold bar. Its lookup passes false, so it
        // never overwrites callContact.
        if (phoneState is TwoCalls) {
            controlsSingleCall.gone()
            controlsTwoCalls.visible()
            layoutHold.visible()
            showCaller(phoneState.onHold, tvHoldTitle, tvHoldTimeAndType, tvHoldFirstLetter, ivHoldThumbImage, false)
        } else {
            controlsSingleCall.visible()
            controlsTwoCalls.gone()
            layoutHold.gone()
        }
        callManage.visibility = if (call.isConference()) View.VISIBLE else View.GONE
        callToggleHold.isSelected = state == Call.STATE_HOLDING
        updateAudioButtons()
        showCaller(call, tvTitle, tvPhoneNumber, tvFirstLetter, ivThumbImage, true)
    }

    /**
     * Both values read false while CallManager has no InCallService.
     */
    private fun updateAudioButtons() = with(binding.callerThemeDefault) {
        val muted = CallManager.isMuted()
        val speaker = CallManager.isSpeakerOn()
        callToggleMicrophone.isSelected = muted
        callToggleMicrophoneOutgoing.isSelected = muted
        callToggleSpeaker.isSelected = speaker
        callToggleSpeakerOutgoing.isSelected = speaker
    }

    /** The photo is shown only when photoOnCall is on; otherwise the first letter of the name. */
    private fun showCaller(call: Call, title: android.widget.TextView, number: android.widget.TextView,
                           firstLetter: android.widget.TextView, photo: ImageView, isPrimary: Boolean) {
        // The lookup may call back off the main thread and after the screen is gone, hence the
        // UI-thread hop and the isDestroyed check.
        getCallContact(mActivity, call) { contact ->
            runOnUiThread {
                if (isDestroyed) return@runOnUiThread
                if (isPrimary) callContact = contact
                // An empty or missing name falls back to the number; for example name "" and
                // number "555" show "555" as the title and take the letter from "555".
                val name = contact.name?.ifEmpty { null } ?: contact.number
                title.text = name
                number.text = contact.number
                // The photo is used only when the setting is on and a non-empty photo URI was
                // found.
                if (getContactPreference().getBoolean(GENERAL_SETTING_PHOTO_ON_CALL, false) && !contact.photoUri.isNullOrEmpty()) {
                    photo.visible()
                    firstLetter.gone()
                    Glide.with(mActivity).load(contact.photoUri).into(photo)
                } else {
                    photo.gone()
                    firstLetter.visible()
                    firstLetter.text = name.makeFirstLetter()
                }
            }
        }
    }

    /** "style0" keeps the slide and decline buttons; another style shows its downloaded images. */
    private fun showCallButtonUi(style: String) = with(binding.callerThemeDefault) {
        if (style == "style0") {
            ivAnswerCall.visible()
            ivDecline.visible()
            layoutCustomButtons.gone()
        } else {
            ivAnswerCall.gone()
            ivDecline.gone()
            layoutCustomButtons.visible()
            // A style's images are read from cacheDir/SELECTED_CALL_BUTTONS/<style>. decline.webp
            // goes on the end-call button, which also shows during outgoing and ongoing calls.
            val folder = File(cacheDir, "$SELECTED_CALL_BUTTONS/$style")
            Glide.with(mActivity).load(File(folder, "incoming_answer.webp")).into(ivAnswerCustom)
            Glide.with(mActivity).load(File(folder, "incoming_decline.webp")).into(ivDeclineCustom)
            Glide.with(mActivity).load(File(folder, "decline.webp")).into(ivEndCall)
        }
    }

    /** The background chosen in the wallpaper screens: selectedType, wallpaperName, videoPath, isBlurEnabled. */
    private fun manageWallpaper() {
        val preferences = getContactPreference()
        // When nothing is saved, the type falls back to "isDefault" and the bundled background is
        // used.
        val type = preferences.getString("selectedType", "isDefault")!!
        // These three types are still images; any other value is treated as a video.
        if (type == "isImage" || type == "isGallery" || type == "isDefault") {
            binding.ivCallBackground.visible()
            binding.ivCallBackgroundVideo.gone()
            // The image is wallpaperName plus ".jpg" in the wallpaper cache folder under cacheDir.
            val source: Any = if (type == "isDefault") R.drawable.ic_call_bg_default
            else File(File(cacheDir, FOLDER_WALLPAPER_CACHE), preferences.getString(WALLPAPER_NAME, "") + ".jpg")
            val request = Glide.with(mActivity).load(source)
            if (preferences.getBoolean("isBlurEnabled", false)) {
                // The blur uses radius 25 and shrinks the image by a factor of 3 before blurring.
                request.apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3))).into(binding.ivCallBackground)
            } else {
                request.into(binding.ivCallBackground)
            }
        } else {
            binding.ivCallBackground.gone()
            binding.ivCallBackgroundVideo.visible()
            binding.ivCallBackgroundVideo.setVideoPath(preferences.getString("videoPath", "")!!)
            // Playback starts once the video is prepared and then loops.
            binding.ivCallBackgroundVideo.setOnPreparedListener {
                binding.ivCallBackgroundVideo.start()
                it.isLooping = true
            }
        }
    }
}
