/*
 * Shows a terms screen where the user must tick an agreement checkbox before onboarding goes on.
 * onCreate sets up a native ad, a label whose privacy-policy phrase opens a full-screen policy
 * dialog, a touch listener that lets taps elsewhere on the label toggle the checkbox, and a
 * Continue button. Continue saves acceptance in Preference, sometimes after an interstitial ad,
 * then routes to the intro, the default-dialer prompt, the permission screen or the main screen.
 * The checkbox listener writes isCheck and Continue reads it. Back ends the whole app process.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope

import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.PermissionActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.IntroNative
import com.sk.Ad.Native.Terms2Native
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class Terms2Activity : BaseActivity() {

    var checkBox: CheckBox? = null
    var checkBoxText: TextView? = null
    /**
     * Mirrors the checkbox state and gates Continue; it starts from the "isCheck" extra, which is
     * false when absent.
     */
    var isCheck: Boolean = true

    /**
     * True only until the first onResume, so that resume does not reload the native ad already
     * requested in onCreate.
     */
    var isFromStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms2)

        FullScreenCall(findViewById(R.id.main))

        ContactApp.logAppEvent("tnc2_scr")

        ShowNativeClass.showTerms2Native(this, findViewById<FrameLayout>(R.id.flAds))
        IntroNative.nativeAdsLoad(this)

        checkBox = findViewById(R.id.checkBox)
        // Both the field and the checkbox are set before the change listener is attached, so this
        // initial state logs no tap event.
        isCheck = intent.getBooleanExtra("isCheck", false)
        checkBox!!.isChecked = intent.getBooleanExtra("isCheck", false)
        checkBoxText = findViewById(R.id.checkBoxText)

        val rawText = getString(R.string.check_box_text)
        val spanned = HtmlCompat.fromHtml(rawText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableString(spanned)

        val privacyText = getString(R.string.txt_privacy_policy)
        // The search ignores case; the link covers exactly the characters of txt_privacy_policy as
        // found in the HTML-rendered label.
        val start =
            spannable.toString().indexOf(privacyText, 0, false)
        val end = start + privacyText.length

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ContactApp.logAppEvent("tnc2_scr_tap_privacy_link")
                    ContactApp.logAppEvent("privacy_dialog")

                    val dialog =
                        Dialog(this@Terms2Activity, android.R.style.Theme_Light)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Not cancelable, so the back key leaves it open; only btnBack and btnClose
                    // dismiss it.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.dialog_privacy_policy)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )

                    dialog.findViewById<View>(R.id.btnBack)
                        .setOnClickListener {
                            ContactApp.logAppEvent("privacy_dialog_tap_back")
                            dialog.dismiss()
                        }
                    dialog.findViewById<View>(R.id.btnClose)
                        .setOnClickListener {
                            ContactApp.logAppEvent("privacy_dialog_tap_close")
                            dialog.dismiss()
                        }

                    dialog.show()
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        checkBoxText!!.text = spannable
        // LinkMovementMethod is what dispatches taps to the ClickableSpan set above.
        checkBoxText!!.movementMethod = LinkMovementMethod.getInstance()

        // A press on the label outside the link toggles the checkbox
        checkBoxText!!.setOnTouchListener { v, event ->
            val action = event.action
            // Only the down event is inspected. A down on the link is consumed, and the later up
            // falls through to LinkMovementMethod, which opens the dialog. A down anywhere else
            // flips the checkbox, which fires the change listener.
            if (action == MotionEvent.ACTION_DOWN) {
                val textView = v as TextView
                val span = getClickableSpanAt(textView, event)
                if (span != null) {
                    if (action == MotionEvent.ACTION_UP) {
                        span.onClick(textView)
                    }
                    return@setOnTouchListener true
                } else {
                    checkBox!!.isChecked = !checkBox!!.isChecked
                }
            }
            // Returning false lets the TextView keep its normal touch handling for all other
            // events.
            false
        }

        checkBox!!.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheck = isChecked
            if (isChecked) {
                ContactApp.logAppEvent("tnc2_scr_tap_check")
            }
        }

        findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            ContactApp.logAppEvent("tnc2_scr_tap_continue")
            // If the box is unticked, nothing is saved and the user only sees a toast.
            if (isCheck) {
                // When an interstitial is ready, navigation waits for the ad callback;
                // onNextAction proceeds whether or not the ad was shown.
                if (interstitialAdGroup != null && interstitialAdGroup.status == AdStatus.Ready) {
                    lifecycleScope.launch {
                        interstitialAdGroup.showAds(this@Terms2Activity,
                            object : InterstitialShowAdCallback() {
                                override fun onNextAction(isShow: Boolean?) {
                                    buttonClick()
                                }
                            })
                    }
                } else {
                    buttonClick()
                }
            } else {
                Toast.makeText(this@Terms2Activity, "Check First", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Maps a touch point to a character offset and returns the first ClickableSpan covering it, or
     * null. Padding is subtracted and scroll is added to reach layout coordinates. For example, a
     * touch at x = 120 with totalPaddingLeft 20 and scrollX 0 gives x = 100 within the text line.
     */
    private fun getClickableSpanAt(textView: TextView, event: MotionEvent): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = textView.text as Spannable
        val clickableSpans = spans.getSpans(offset, offset, ClickableSpan::class.java)
        return if (clickableSpans.isEmpty()) null else clickableSpans[0]

    }

    /**
     * The default handling runs first, then backPress finishes every activity in the task and
     * kills the process.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPress()
    }

    private fun buttonClick() {
        // Acceptance is saved before routing, so it holds no matter which screen comes next.
        Preference.putBoolean(this@Terms2Activity, "isTerms", true)
        // Users who have not finished the intro go there first. Otherwise moveNext picks the next
        // screen.
        if (Preference.getBoolean(this@Terms2Activity, "isIntroDone")) {
            moveNext()
        } else {
            startActivity(Intent(this@Terms2Activity, NewIntroActivity::class.java))
            finish()
        }
    }

    private fun moveNext() {
        // The app must be the default dialer before the permission check matters; otherwise the
        // user goes to SetAsDefaultActivity. Each branch finishes this screen so back does not
        // return here.
        if (packageName == (getSystemService(TELECOM_SERVICE) as TelecomManager).defaultDialerPackage) {
            if (permissionAlreadyGranted()) {
                startActivity(Intent(this@Terms2Activity, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@Terms2Activity, PermissionActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this@Terms2Activity, SetAsDefaultActivity::class.java))
            finish()
        }
    }

    private fun backPress() {
        finish()
        finishAffinity()
        exitProcess(0)
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate, which already showed the native ad. Later resumes,
        // after returning from the dialog or another app, load Terms2Native again.
        if (isFromStart) {
            isFromStart = false
        } else {
            Terms2Native.nativeAdsLoad(this)
        }
    }

    /**
     * True only when all seven runtime permissions are granted and the app may draw overlays. The
     * && chain stops at the first missing one.
     */
    private fun permissionAlreadyGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.WRITE_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.WRITE_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this@Terms2Activity,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(applicationContext)
    }

}
