/*
 * Places outgoing calls through TelecomManager and opens SMS, WhatsApp and mail screens through
 * intents. makeCall and makeCallAfterCall act only when isOurAppSetAsDefault() returns true; they
 * count call-capable accounts from getSimList to choose a path. With more than one account they
 * use the given handle, or else show DialogSim and store the picked handle under
 * "remember_sim_<contact>" in contactPreference. With one or no account they use the system
 * default outgoing account. Every path ends in placeCallInManager.
 */
package com.torteren.contacts.callhistory.presentation.util.callUtils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log

import androidx.core.app.ActivityCompat

import com.torteren.contacts.callhistory.presentation.dialog.DialogSim
import com.torteren.contacts.callhistory.presentation.forCallerScreen.util.putPhoneAccountHandle
import com.torteren.contacts.callhistory.presentation.util.contactPreference
import com.torteren.contacts.callhistory.presentation.util.telecomManager
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault

/**
 * Without default-app status only needToAskForDefault runs. In the multi-account paths contact
 * must be non-null, because the !! throws otherwise. onCallPost runs even when placeCall fails,
 * since placeCallInManager swallows the SecurityException.
 */
fun Context.makeCall(
    contact: String?,
    defaultHandle: PhoneAccountHandle? = null,
    needToAskForDefault: (() -> Unit)? = null,
    onCallPost: (() -> Unit)? = null,
) {

    // When READ_PHONE_STATE is missing, getSimList returns an empty list, so the size check fails
    // and the call goes through the single-account branch below.
    val phoneAccountList = getSimList() as ArrayList<PhoneAccountHandle?>

    if (isOurAppSetAsDefault()) {
        if (phoneAccountList.size > 1) {
            Log.d("TAG_SAVED_SIM", "makeCall: $contact $defaultHandle")
            if (defaultHandle != null) {
                val extras = Bundle()
                extras.putParcelable(
                    TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                    defaultHandle
                )
                extras.putBoolean(
                    TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE,
                    false
                )
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                placeCallInManager(contact!!, extras)
                onCallPost?.invoke()
            } else {
                // The dialog callback receives the chosen item. Its handle is saved for this
                // contact before dialing, so a later call can pass it back in as defaultHandle. A
                // null handle dials with no account extra.
                DialogSim(this@makeCall) {
                    val extras = Bundle()
                    if (it.handle != null) {
                        contactPreference.edit().putPhoneAccountHandle(
                            key = "remember_sim_" + contact,
                            parcelable = it.handle
                        ).apply()
                        extras.putParcelable(
                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            it.handle
                        )
                    }
                    extras.putBoolean(
                        TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE,
                        false
                    )
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                    placeCallInManager(contact!!, extras)
                    onCallPost?.invoke()
                }.show()
            }
        } else {
            // The default account may be null, for example when the user has set "ask every time";
            // the call is then placed without an account extra and Telecom decides.
            val defaultPhoneAccount = telecomManager.getDefaultOutgoingPhoneAccount("tel")
            // A null contact in this branch places no call and skips onCallPost.
            if (contact != null) {
                val extras = Bundle()
                if (defaultPhoneAccount != null) {
                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, defaultPhoneAccount)
                }
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                placeCallInManager(contact, extras)
                onCallPost?.invoke()
            }
        }
    }else{
        needToAskForDefault?.invoke()
    }
}


/**
 * Behaves like makeCall, but when the app is not the default nothing happens and no callback is
 * invoked.
 */
fun Context.makeCallAfterCall(
    contact: String?,
    defaultHandle: PhoneAccountHandle? = null,
    isCallSent: (() -> Unit)? = null
) {
    val phoneAccountList = getSimList() as ArrayList<PhoneAccountHandle?>
    if (isOurAppSetAsDefault()) {
        if (phoneAccountList.size > 1) {
            Log.d("TAG_SAVED_SIM", "makeCall: $contact $defaultHandle")
            if (defaultHandle != null) {
                val extras = Bundle()
                extras.putParcelable(
                    TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                    defaultHandle
                )
                extras.putBoolean(
                    TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE,
                    false
                )
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                placeCallInManager(contact!!, extras)
                isCallSent?.invoke()
            } else {
                DialogSim(this@makeCallAfterCall) {
                    val extras = Bundle()
                    if (it.handle != null) {
                        contactPreference.edit().putPhoneAccountHandle(
                            key = "remember_sim_" + contact,
                            parcelable = it.handle
                        ).apply()
                        extras.putParcelable(
                            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                            it.handle
                        )
                    }
                    extras.putBoolean(
                        TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE,
                        false
                    )
                    extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                    placeCallInManager(contact!!, extras)
                    isCallSent?.invoke()
                }.show()
            }
        } else {
            val defaultPhoneAccount = telecomManager.getDefaultOutgoingPhoneAccount("tel")
            if (contact != null) {
                val extras = Bundle()
                if (defaultPhoneAccount != null) {
                    extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, defaultPhoneAccount)
                }
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
                extras.putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
                placeCallInManager(contact, extras)
                isCallSent?.invoke()
            }
        }
    }
}

/**
 * Builds the URI with fromParts so the number is encoded as the scheme-specific part instead of
 * being parsed. A SecurityException from placeCall, such as a missing CALL_PHONE grant, is only
 * printed.
 */
@SuppressLint("InlinedApi")
fun Context.placeCallInManager(
    phoneNumber: String,
    extras: Bundle
) {
    val uri = Uri.fromParts("tel", phoneNumber, null)
    try {
        telecomManager.placeCall(uri, extras)
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}

/**
 * Returns the call-capable phone accounts, or an empty list when READ_PHONE_STATE is not granted.
 */
fun Context.getSimList(): List<PhoneAccountHandle> {
    val simList = mutableListOf<PhoneAccountHandle>()
    val manager = getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    return if (ActivityCompat.checkSelfPermission(
            this@getSimList,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    ) manager.callCapablePhoneAccounts else simList
}

/**
 * Starts ACTION_CALL so the system's current dialer places the call. Any exception, such as no
 * handler or a missing permission, is logged rather than thrown.
 */
fun Context.callFromOtherDefault(number: String) {
    try {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
        startActivity(intent)
    } catch (e: Exception) {
        Log.d("TAG_CALLING_ERROR", "callFromOtherDefault: ${e.message}")
        e.printStackTrace()
    }
}

/**
 * Opens an SMS composer for the number with an empty body. An ActivityNotFoundException from
 * startActivity is not caught here.
 */
fun Context.sendTextMessage(number: String) {
    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$number"))
    smsIntent.putExtra("sms_body", "")
    startActivity(smsIntent)
}

fun Context.sendTextMessage(number: String, body: String) {
    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$number"))
    smsIntent.putExtra("sms_body", body)
    startActivity(smsIntent)
}

/**
 * Limits the SENDTO intent to the WhatsApp package and wraps it in a chooser with an empty title.
 * If WhatsApp is not installed, the resulting exception is printed.
 */
fun Context.sendWhatsAppMessage(phoneNumber: String) {
    try {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        val data = Uri.parse("smsto:$phoneNumber")
        sendIntent.setData(data)
        sendIntent.setPackage("com.whatsapp")
        startActivity(Intent.createChooser(sendIntent, ""))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sends the address, subject and body as ACTION_SEND extras with a "plain/text" type. The subject
 * and body are fixed strings, and no exception is caught.
 */
fun Context.sendMail(email: String) {
    val mIntent = Intent(Intent.ACTION_SEND)
    mIntent.setType("plain/text")
    mIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(email))
    mIntent.putExtra(Intent.EXTRA_SUBJECT, "subject")
    mIntent.putExtra(Intent.EXTRA_TEXT, "mail body")
    startActivity(mIntent)
}
