/*
 * Extension helpers that check whether this app is the system's default dialer or default SMS app,
 * and ask the user to make it so. Each check compares the package the platform reports as default
 * with this app's own packageName. The request functions take an ActivityResultLauncher that the
 * caller registered, so the result of the system prompt arrives in that launcher's callback. When
 * isQPlus holds, they ask RoleManager for the role; otherwise they send the older change-default
 * intent.
 */
package com.torteren.contacts.callhistory.presentation.util.defaultAppUtil

import android.annotation.SuppressLint
import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telecom.TelecomManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.torteren.contacts.callhistory.presentation.util.isQPlus

@SuppressLint("UseKtx")
fun Context.isOurAppSetAsDefault(): Boolean {
    // If no default dialer is set, the reported package is null, so the comparison is false.
    return getSystemService(TelecomManager::class.java).defaultDialerPackage == packageName
}

fun Context.isOurAppSetAsDefaultSmsApp(): Boolean {
    // If the platform reports no default SMS package, the result is null, so this returns false.
    return Telephony.Sms.getDefaultSmsPackage(this) == packageName
}

fun Activity.setAsDefaultDialer(launcherMakeDefaultApp: ActivityResultLauncher<Intent>) {
    if (isQPlus) {
        val roleManager = getSystemService(RoleManager::class.java)
        // The request is launched only when the role exists and is not already held. In any other
        // case nothing is launched, and the launcher's callback never runs.
        if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(
                RoleManager.ROLE_DIALER
            )
        ) {
            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
            launcherMakeDefaultApp.launch(intent)
        }
    } else {
        // The package name extra tells the system which app is proposed as the new default dialer.
        val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(
            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName
        )
        // If no activity handles the intent, launch throws. The exception is printed, not
        // rethrown, so the caller gets neither an error nor a callback.
        try {
            launcherMakeDefaultApp.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Activity.setAsDefaultSmsApp(launcherMakeDefaultApp: ActivityResultLauncher<Intent>) {
    if (isQPlus) {
        Log.e("123456", "SMS - > IsQPlus")
        val roleManager = getSystemService(RoleManager::class.java)
        // This uses the same rule as the dialer request, for the SMS role: no launch and no
        // callback if the role is unavailable or already held.
        if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS) && !roleManager.isRoleHeld(
                RoleManager.ROLE_SMS
            )
        ) {
            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
            launcherMakeDefaultApp.launch(intent)
        }
    } else {
        Log.e("123456", "SMS - > API 29")
        val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT).apply {
            putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
        }
        try {
            // A failure to launch is printed and swallowed here, just as on the dialer path.
            launcherMakeDefaultApp.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
