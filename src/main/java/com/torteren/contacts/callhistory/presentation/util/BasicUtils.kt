/*
 * Holds small Android helpers: SDK-level checks, text formatting for TextViews and Strings,
 * call-type resource lookups, SIM account listing and an SMS intent. Only
 * getAvailableSIMCardLabels reaches system services, through telecomManager, which fetches the
 * service again on each read. None of the helpers keeps state.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.telecom.TelecomManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forCallLogs.SIMAccount
import com.torteren.contacts.callhistory.data.forContacts.DataContact

/**
 * Each is a getter, so SDK_INT is compared on every read; isQPlus is true from API 29 up.
 */
val isQPlus: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
val isSPlus: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
val isOreoPlus: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
val isOreoMr1Plus: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1

/**
 * Copies non-null values in index order and drops the keys, e.g. {2: null, 5: A, 9: B} gives [A,
 * B].
 */
fun SparseArray<DataContact>.asList(): List<DataContact> = ArrayList<DataContact>(size()).apply {
    if (size() == 0) {
        return@apply
    }
    for (index in 0 until size()) {
        if (valueAt(index) != null) add(valueAt(index))
    }
}
/**
 * Styles only the first match. No movement method is set here, and a ClickableSpan gets taps only
 * when the view has one, such as LinkMovementMethod.
 */
fun TextView.setSpannableText(
    fullText: String,
    spannableText: String,
    colorResId: Int,
    onClick: () -> Unit
) {
    val spannableString = SpannableString(fullText)

    // Find the start and end positions of the spannable text
    val startIndex = fullText.indexOf(spannableText)
    // With "Read our Privacy Policy" and "Privacy Policy", startIndex is 9 and endIndex 23. When
    // there is no match, startIndex is -1 and endIndex goes unused. An empty spannableText matches
    // at 0 and gives zero-length spans.
    val endIndex = startIndex + spannableText.length

    // Apply spans only if spannable text is found
    if (startIndex != -1) {
        // Apply color span
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorResId)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply bold style
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply clickable span
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // Remove underline
            }

            override fun onClick(widget: View) {
                // Perform the click action
                onClick.invoke()
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the spannable string
        text = spannableString
    } else {
        // Set the full text if spannable text is not found
        text = fullText
    }
}
/**
 * matches needs the whole string to fit, and . stops at line breaks. So "alice" gives "a" with its
 * case kept, while "", "Émile" and "a\nb" give "@".
 */
fun String.makeFirstLetter(): String {
    return if (this.matches(Regex("[a-zA-Z0-9].*"))) {
        this.substring(0, 1)
    } else {
        "@"
    }
}

/**
 * Splits on single spaces, capitalizes each word and lowercases the result's first character, so
 * "hello big world" becomes "helloBigWorld". Double spaces leave empty words that vanish.
 */
fun String.toCamelCase(): String {

    return split(" ").joinToString(separator = "") { it.capitalize() }.decapitalize()
}


fun String.capitalizeFirstLetter(): String {
    return if (isNotEmpty()) {
        buildString {
            val char = this@capitalizeFirstLetter[0]
            // titlecase() returns a String, since 'ß' becomes "Ss", so the result can be longer
            // than the input.
            append(if (char.isLowerCase()) char.titlecase() else char.toString())
            append(this@capitalizeFirstLetter.substring(1))
        }
    } else {
        ""
    }
}

/**
 * Returns a drawable id; unlisted call types get the incoming icon.
 */
fun Context.getCallTypeColor(callType: Int): Int {
    return when (callType) {
        CallLog.Calls.MISSED_TYPE -> R.drawable.ic_call_log_missed
        CallLog.Calls.INCOMING_TYPE -> R.drawable.ic_call_log_incoming
        CallLog.Calls.OUTGOING_TYPE -> R.drawable.ic_call_log_out_giong
        else -> R.drawable.ic_call_log_incoming
    }
}

/**
 * Returns a color resource id that still needs ContextCompat.getColor; unlisted types reuse the
 * incoming color.
 */
fun Context.getColorBasedOnCall(callType: Int): Int {
    return when (callType) {
        CallLog.Calls.MISSED_TYPE -> R.color.missed_call_color
        CallLog.Calls.INCOMING_TYPE -> R.color.incoming_call_color
        CallLog.Calls.OUTGOING_TYPE -> R.color.app_color
        else -> R.color.incoming_call_color
    }
}


/**
 * Ids count from 1 in account order. A tel: address with digits is decoded and appended, so
 * "tel:%2B123" turns label "SIM" into "SIM (+123)". Any exception, such as a missing phone
 * permission, ends the loop and returns the accounts gathered so far.
 */
@SuppressLint("MissingPermission")
fun Context.getAvailableSIMCardLabels(): ArrayList<SIMAccount> {
    val simAccounts = ArrayList<SIMAccount>()
    try {
        var id = 0
        telecomManager.callCapablePhoneAccounts.forEachIndexed { index, account ->
            id = index + 1
            val phoneAccount = telecomManager.getPhoneAccount(account)
            var label = phoneAccount.label.toString()

            var number = phoneAccount.address.toString()
            if (number.startsWith("tel:") && number.substringAfter("tel:").isNotEmpty()) {
                number = Uri.decode(number.substringAfter("tel:"))
                label += " ($number)"
            }
            simAccounts.add(
                SIMAccount(
                    id,
                    phoneAccount.accountHandle,
                    label,
                    number.substringAfter("tel:")
                )
            )
        }
    } catch (e: Exception) {
    }
    return simAccounts
}


val Context.telecomManager: TelecomManager
    get() = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

fun String.sendSMS(message: String, context: Context) {
    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + this))
    smsIntent.putExtra("sms_body", message)
    // The receiver is joined to "smsto:" as is; startActivity throws ActivityNotFoundException
    // when no app handles the intent.
    context.startActivity(smsIntent)
}
