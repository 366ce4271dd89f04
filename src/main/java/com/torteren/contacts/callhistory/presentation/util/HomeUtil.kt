package com.torteren.contacts.callhistory.presentation.util

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.torteren.contacts.callhistory.R

/**
 * Asks for the runtime permissions that are not held yet. The listener hears granted once all are
 * held, rejected when any is refused.
 */
fun checkPermission(activity: ComponentActivity, listener: onPermissionStateListener) {
    if (activity.isAllPermissionGranted) {
        listener.onPermissionGranted()
        return
    }
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "home_permissions", ActivityResultContracts.RequestMultiplePermissions()
    ) {
        launcher?.unregister()
        if (activity.isAllPermissionGranted) listener.onPermissionGranted() else listener.onPermissionRejected()
    }
    launcher.launch(onboardingPermissions)
}

/** The rows of the permission screen: what is asked and why. */
fun getPermissionList(context: Context): List<DataPermission> = listOf(
    DataPermission(context.getString(R.string.phone), context.getString(R.string.allow_permission_for_make_calls_andmodified_contacts)),
    DataPermission(context.getString(R.string.call_logs), context.getString(R.string.to_reading_call_logs_for_user)),
    DataPermission(context.getString(R.string.contacts), context.getString(R.string.to_reading_contacts_for_user)),
    DataPermission(context.getString(R.string.overlay), context.getString(R.string.to_show_content_over_the_another_app))
)

/** True when the phone's developer options are switched on. */
fun isDevelopmentMode(context: Context): Boolean =
    Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

/** The whole text of an asset file; a missing file throws IOException. */
fun readTextFromAssets(context: Context, fileName: String): String =
    context.assets.open(fileName).bufferedReader().use { it.readText() }
