/*
 * Shows a simulated incoming call over the lock screen, using the caller name, number and photo
 * stored in the contact preferences. When the user slides to answer, or an "accepted" extra
 * arrives, it switches to an in-call view with a running timer. The BaseActivity hooks set it up:
 * bindObjects applies lock-screen and wake flags, bindListener wires the decline, end and answer
 * controls, and bindMethod applies the button style and caller details. onResume redraws the
 * background from the wallpaper preferences and releases the wake lock. Answering, ending and
 * destroying the activity each broadcast to the notification receiver to cancel the matching
 * notification.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ncorti.slidetoact.SlideToActView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallScreenBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.getFormattedDuration
import com.torteren.contacts.callhistory.presentation.forSettings.receiver.FakeCallNotificationReceiver
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.getCacheImage
import com.torteren.contacts.callhistory.presentation.util.getFilePathFromCache
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.isOreoMr1Plus
import com.torteren.contacts.callhistory.presentation.util.isOreoPlus
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getButtonStyle
import androidx.core.content.ContextCompat
import jp.wasabeef.glide.transformations.BlurTransformation

class FakeCallScreen : BaseActivity<ActivityFakeCallScreenBinding>() {

    /**
     * Held only briefly after creation to light the screen. It is released in onResume, or by the
     * 5-second timeout given to acquire if the activity never resumes.
     */
    private var screenOnWakeLock: PowerManager.WakeLock? = null
    /**
     * Only "accepted" changes behaviour. Absent extras or any other value leave the call ringing.
     */
    private var actionType = ""

    companion object {
        /**
         * NEW_TASK lets a non-activity context, such as a receiver, start this screen.
         * REORDER_TO_FRONT brings a running instance forward rather than stacking a second one.
         */
        fun getStartIntent(context: Context): Intent {
            val builder = Intent(context, FakeCallScreen::class.java)
            val i = Intent.FLAG_ACTIVITY_NEW_TASK
            return builder.setFlags(i or
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }

    override fun setViewBinding(): ActivityFakeCallScreenBinding {
        return ActivityFakeCallScreenBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        addLockScreenFlags()
    }

    private fun addLockScreenFlags() {
        // The newer branch uses the activity methods and does not add KEEP_SCREEN_ON; the older
        // branch sets all four window flags.
        if (isOreoMr1Plus) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        // On a secure lock the user must still authenticate before the keyguard goes away. The
        // null argument means no result callback is used.
        if (isOreoPlus) {
            val manager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            manager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        // The 5000 ms timeout releases the lock automatically. Any failure here is swallowed, so
        // the screen still opens, just without the wake lock.
        try {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            screenOnWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "contact_dialer:full_wake_lock_fake")
            screenOnWakeLock!!.acquire(5000L)
        } catch (ignored: Exception) {
        }
    }

    override fun bindListener() {
        binding.apply {
            // Decline and end both just cancel the notification and finish; no call state outlives
            // the activity.
            ivDecline.setOnClickListener {
                endCall()
            }

            ivEndCall.setOnClickListener {
                endCall()
            }

            // Answering requires completing the slide gesture; a tap does not answer.
            ivAnswerCall.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    acceptCall()
                }
            }
        }
    }

    override fun bindMethod() {
        val preferences = getContactPreference()
        // Any value other than "style0" is treated as the name of a cached custom style folder.
        showCallButtonUi(preferences.getString("selectedButtonStyle", "style0")!!)
        setUpCallerInfo()

        val receivedExtras = intent.extras
        if (receivedExtras != null) {
            // A missing key makes getString return null, and toString turns that into the text
            // "null", so actionType is never null.
            actionType = receivedExtras.getString("actionType").toString()
            when (actionType) {
                "accepted" -> {
                    acceptCall()
                }
            }
        }
    }

    /**
     * The handler runs on the main looper, so the runnable can update views directly.
     */
    private val callDurationHandler = Handler(Looper.getMainLooper())
    /**
     * Seconds shown so far. It is never reset, so a second accept continues counting from the
     * current value.
     */
    var callDuration: Int = 0
    /**
     * Each run shows the value first and then increments it. The first tick therefore shows 0, and
     * after n seconds the view shows n. The runnable reposts itself every 1000 ms until its
     * callbacks are removed.
     */
    private val updateCallDurationTask = object : Runnable {
        override fun run() {
            binding.tvPhoneStatus.text = callDuration.getFormattedDuration()
            callDuration++
            callDurationHandler.postDelayed(this, 1000)
        }
    }

    override fun onDestroy() {
        // Removing the self-reposting runnable first stops it from touching the binding after
        // destruction.
        callDurationHandler.removeCallbacks(updateCallDurationTask)
        super.onDestroy()
        cancelNotificationIfShown()
    }

    override fun onResume() {
        super.onResume()
        manageWallpaper()
        // Releasing here means the wake lock only has to last until the screen is visible.
        if (screenOnWakeLock != null && screenOnWakeLock!!.isHeld()) {
            screenOnWakeLock!!.release()
        }
    }

    private fun cancelNotificationIfShown() {
        // The explicit component addresses only FakeCallNotificationReceiver, which reads the id
        // from the "notification_id" extra.
        val notificationIntent = Intent(mActivity, FakeCallNotificationReceiver::class.java)
        notificationIntent.putExtra("notification_id", 1004)
        sendBroadcast(notificationIntent)
    }

    private fun endCall() {
        cancelNotificationIfShown()
        finish()
    }

    private fun acceptCall() {
        cancelNotificationIfShown()
        binding.apply {
            ivAnswerCall.gone()
            ivAnswerCustom.gone()
            ivDeclineCustom.gone()
            ivDecline.gone()
            ivEndCall.visible()
            tvPhoneStatus.visible()
            ongoingCallHolder.visible()
            tvPhoneStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.ongoing_color))

            // Start updating call duration
            callDurationHandler.removeCallbacks(updateCallDurationTask)
            callDurationHandler.post(updateCallDurationTask)
        }
    }

    private fun setUpCallerInfo() {
        binding.apply {
            // These defaults apply when no fake caller has been chosen. The empty photo default
            // selects the letter avatar.
            val callerName = getContactPreference().getString("fakeCallSelectedName", "Boss")
            val callerNumber = getContactPreference().getString("fakeCallSelectedNumber", "9999999999")
            val callerPhoto = getContactPreference().getString("fakeCallSelectedPhoto", "")

            tvTitle.text = callerName
            tvPhoneNumber.text = callerNumber

            // isNullOrEmpty treats a missing photo and the "" default the same way.
            if (callerPhoto.isNullOrEmpty()) {
                ivThumbImage.gone()
                tvFirstLetter.visible()
                tvFirstLetter.text = callerName?.makeFirstLetter()
            } else {
                ivThumbImage.visible()
                tvFirstLetter.gone()
                Glide.with(mActivity)
                    .load(callerPhoto)
                    .into(ivThumbImage)
            }
        }
    }

    private fun showCallButtonUi(selectedType: String) {
        if (selectedType == "style0") {
            binding.ivAnswerCall.visible()
            binding.ivDecline.visible()
            binding.layoutCustomButtons.gone()
        } else {
            binding.ivAnswerCall.gone()
            binding.ivDecline.gone()
            binding.layoutCustomButtons.visible()

            val filePathList = getButtonStyle(selectedType)

            // Each path stays empty when the style's file list lacks that file name.
            var answerCall: String? = ""
            if (filePathList.contains("incoming_answer.webp")) {
                // indexOf yields the matching entry, so filePathList[index] equals the literal
                // name; the contains check only guards against a missing file.
                val index = filePathList.indexOf("incoming_answer.webp")
                // Files are resolved under a folder named after the style; for example, "style3"
                // reads from "selectedCallButtonsStyles/style3".
                answerCall = this.getFilePathFromCache("selectedCallButtonsStyles/" + selectedType, filePathList[index])
            }

            var incomingDecline: String? = ""
            if (filePathList.contains("incoming_decline.webp")) {
                val index = filePathList.indexOf("incoming_decline.webp")
                incomingDecline = this.getFilePathFromCache("selectedCallButtonsStyles/" + selectedType, filePathList[index])
            }

            var declineCall: String? = ""
            if (filePathList.contains("decline.webp")) {
                val index = filePathList.indexOf("decline.webp")
                declineCall = this.getFilePathFromCache("selectedCallButtonsStyles/" + selectedType, filePathList[index])
            }

            // ivAnswerCustom and ivDeclineCustom are the ringing-state buttons that acceptCall
            // hides. ivEndCall receives the decline.webp image and acts as the in-call hang-up.
            Glide.with(mActivity)
                .load(answerCall)
                .into(binding.ivAnswerCustom)
            Glide.with(mActivity)
                .load(incomingDecline)
                .into(binding.ivDeclineCustom)
            Glide.with(mActivity)
                .load(declineCall)
                .into(binding.ivEndCall)

            Log.d(
                TAG,
                "showCallButtonUi: ${this.getButtonStyle(selectedType)}"
            )
        }
    }

    private fun manageWallpaper() {
        val preferences = getContactPreference()
        // "isDefault" is used when nothing has been saved. Any value other than the three image
        // types falls through to the video branch.
        val currentWallpaperType = preferences.getString("selectedType", "isDefault")!!

        // Visibility is reset on every resume, so switching from a video wallpaper back to an
        // image shows the image view again.
        binding.ivCallBackground.visible()
        binding.ivCallBackgroundVideo.gone()
        // A missing cached wallpaper makes the !! after getCacheImage throw. The exception is
        // caught here, leaving the background unset instead of crashing.
        try {
            when (currentWallpaperType) {
                "isImage" -> {
                    if (preferences.getBoolean("isBlurEnabled", false)) {
                        // BlurTransformation(25, 3) blurs with radius 25 after downsampling the
                        // image by a factor of 3.
                        Glide.with(mActivity)
                            .load(getCacheImage(this, preferences.getString("wallpaperName", "")!!)!!)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                            .into(binding.ivCallBackground)
                    } else {
                        Glide.with(mActivity)
                            .load(getCacheImage(this, preferences.getString("wallpaperName", "")!!)!!)
                            .into(binding.ivCallBackground)
                    }
                }

                "isGallery" -> {
                    // The gallery branch loads from the same "wallpaperName" cache entry as the
                    // image branch.
                    if (preferences.getBoolean("isBlurEnabled", false)) {
                        Glide.with(mActivity)
                            .load(getCacheImage(this, preferences.getString("wallpaperName", "")!!)!!)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                            .into(binding.ivCallBackground)
                    } else {
                        Glide.with(mActivity)
                            .load(getCacheImage(this, preferences.getString("wallpaperName", "")!!)!!)
                            .into(binding.ivCallBackground)
                    }
                }

                "isDefault" -> {
                    if (preferences.getBoolean("isBlurEnabled", false)) {
                        Glide.with(mActivity)
                            .load(R.drawable.ic_call_bg_default)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                            .into(binding.ivCallBackground)
                    } else {
                        Glide.with(mActivity)
                            .load(R.drawable.ic_call_bg_default)
                            .into(binding.ivCallBackground)
                    }
                }

                else -> {
                    binding.ivCallBackground.gone()
                    binding.ivCallBackgroundVideo.visible()
                    binding.ivCallBackgroundVideo.setVideoPath(preferences.getString("videoPath", "")!!)
                    // Playback starts only once the video is prepared, and looping keeps it
                    // repeating for as long as the screen stays open.
                    binding.ivCallBackgroundVideo.setOnPreparedListener {
                        binding.ivCallBackgroundVideo.start()
                        it.isLooping = true
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
