/*
 * Shows the first terms-and-conditions screen. It renders a checkbox label with a tappable
 * privacy-policy span that opens a full-screen dialog, shows one native ad, and preloads another
 * for the next screen. Checking the box or tapping Continue opens Terms2Activity, passing the
 * current isCheck value as an extra. A nine-second timer reveals a hand animation, and pressing
 * back ends the whole process.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.lifecycle.lifecycleScope

import elrino.aperosg.monetization.enums.AdStatus

import com.torteren.contacts.callhistory.ContactApp.Companion.logAppEvent
import com.torteren.contacts.callhistory.R
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.Terms1Native
import com.sk.Ad.Native.Terms2Native
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

import java.lang.ref.WeakReference

import kotlin.system.exitProcess

import kotlinx.coroutines.launch

import pl.droidsonroids.gif.GifImageView

class Terms1Activity : BaseActivity() {

    /**
     * Mirrors the checkbox state; buttonClick forwards it to the next screen under the "isCheck"
     * key.
     */
    var isCheck = false

    var countDownTimer: CountDownTimer? = null
    var checkBox: CheckBox? = null
    var checkBoxText: TextView? = null
    /**
     * onResume consumes these two flags in order, so the first two resumes do not reload the
     * Terms1 native ad.
     */
    var isFromStart = true
    var isFromStart1 = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView so the inflated layout uses the stored
        // language, which defaults to "en".
        setLocale(Preference.getString(this, "language", "en"))
        setContentView(R.layout.activity_terms1)
        FullScreenCall(findViewById(R.id.main))
        rootView = findViewById(android.R.id.content)
        rootActivity = WeakReference(this)
        logAppEvent("tnc1_scr")

        // Shows the ad for this screen in flAds and starts loading the Terms2 ad before the next
        // screen needs it.
        ShowNativeClass.showTerms1Native(this, findViewById(R.id.flAds))
        Terms2Native.nativeAdsLoad(this)

        checkBox = findViewById(R.id.checkBox)
        checkBoxText = findViewById(R.id.checkBoxText)
        val fullText = HtmlCompat.fromHtml(
            getString(R.string.check_box_text),
            FROM_HTML_MODE_LEGACY
        )
        val spannable = SpannableString(fullText)
        val privacyPolicyText = getString(R.string.txt_privacy_policy)
        // If the privacy text is not found in the label, indexOf gives -1, so setSpan throws. The
        // empty catch below then leaves the label without a link.
        val start = spannable.toString().indexOf(privacyPolicyText)
        val end = start + privacyPolicyText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                logAppEvent("tnc2_scr_tap_privacy_link")
                logAppEvent("privacy_dialog")
                val dialog = Dialog(this@Terms1Activity, android.R.style.Theme_Light)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With cancel disabled, neither the back key nor an outside touch closes the
                // dialog; only btnBack and btnClose dismiss it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_privacy_policy)
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                dialog.findViewById<View>(R.id.btnBack).setOnClickListener {
                    logAppEvent("privacy_dialog_tap_back")
                    dialog.dismiss()
                }

                dialog.findViewById<View>(R.id.btnClose).setOnClickListener {
                    logAppEvent("privacy_dialog_tap_close")
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        try {
            spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }

        checkBoxText!!.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would not receive clicks.
        checkBoxText!!.movementMethod = LinkMovementMethod.getInstance()
        // Checking the box navigates at once; unchecking only clears isCheck.
        checkBox!!.setOnCheckedChangeListener { _, isChecked ->
            isCheck = isChecked
            if (isChecked) {
                logAppEvent("tnc1_scr_tap_check")
                buttonClick()
            }
        }

        startCountdown()

        // Taps on the text outside the privacy link toggle the checkbox
        checkBoxText!!.setOnTouchListener { v, event ->
            when (event.action) {
                // On press, a touch over a clickable span is consumed. Any other press flips the
                // checkbox, and flipping it to checked navigates through the listener above.
                // Returning false lets the TextView keep handling the event.
                MotionEvent.ACTION_DOWN -> {
                    val widget = v as TextView?
                    val spannableClick = getClickableSpanAt(widget!!, event)
                    if (spannableClick != null) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            spannableClick.onClick(widget)
                        }
                        return@setOnTouchListener true
                    } else {
                        checkBox!!.isChecked = !checkBox!!.isChecked
                    }
                }
            }
            false
        }

        findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            logAppEvent("tnc1_scr_tap_continue")
            buttonClick()

        }
    }

    private fun getClickableSpanAt(textView: TextView, event: MotionEvent): ClickableSpan? {
        // Touch coordinates are turned into text-layout coordinates by removing padding and adding
        // scroll. For example, x = 50 with totalPaddingLeft 10 and scrollX 0 gives 40.
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val spannable = textView.text as Spannable
        // A zero-length range at off returns the spans that cover that offset; when several match,
        // the first one is used.
        val links = spannable.getSpans(off, off, ClickableSpan::class.java)
        return if (links.isNotEmpty()) links[0] else null
    }

    override fun onBackPressed() {
        // After the default back handling, backPress also finishes the task's activities and exits
        // the process with status 0.
        super.onBackPressed()
        backPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onFinish from looking up ivHand after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        // The timer runs for 9000 ms with 1000 ms ticks, but onTick does nothing; only onFinish
        // matters, showing the hand GIF after nine seconds.
        countDownTimer = object : CountDownTimer(9000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                findViewById<GifImageView>(R.id.ivHand).visibility = View.VISIBLE
            }

        }.start()
    }

    private fun backPress() {
        finish()
        finishAffinity()
        exitProcess(0)
    }

    override fun onResume() {
        super.onResume()
        // Uses the interstitial status bar style only when interstitialAdGroup exists and is
        // Ready; otherwise, including null, it restores the status bar.
        if (interstitialAdGroup != null) {
            if (interstitialAdGroup!!.status == AdStatus.Ready) {
                lifecycleScope.launch {
                    statusBarForInterSplash()
                }
            } else {
                lifecycleScope.launch {
                    recoverStatusBar()
                }
            }
        } else {
            lifecycleScope.launch {
                recoverStatusBar()
            }
        }
        // The first resume, which follows onCreate, clears isFromStart, and the second clears
        // isFromStart1. From the third resume on, each resume reloads the Terms1 native ad.
        if (isFromStart) {
            isFromStart = false
        } else {
            if (isFromStart1) {
                isFromStart1 = false
            } else {
                Terms1Native.nativeAdsLoad(this)
            }
        }
    }

    private fun buttonClick() {
        startActivity(
            Intent(this, Terms2Activity::class.java).putExtra("isCheck", isCheck)
        )
        // Finishing removes this screen from the back stack, and overridePendingTransition(0, 0)
        // turns off the transition animation.
        finish()
        overridePendingTransition(0, 0)
    }
}
