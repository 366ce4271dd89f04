package com.torteren.contacts.callhistory.presentation.util

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Today's date in the given SimpleDateFormat pattern, e.g. "MMM dd, yyyy". */
fun getCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/**
 * A time picker starting at the current time; the pick comes back as "hh:mm a" text with its
 * hour (0-23) and minute.
 */
fun Activity.showTimePicker(onTimeSet: (time: String, hour: Int, min: Int) -> Unit) {
    val now = Calendar.getInstance()
    TimePickerDialog(this, { _, hour, min ->
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, min)
        }
        onTimeSet(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(time.time), hour, min)
    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
}

/**
 * Reading audio files needs READ_MEDIA_AUDIO (Android 13+) or READ_EXTERNAL_STORAGE. When it is
 * held the listener hears at once; otherwise the system asks and the answer goes to the listener.
 */
fun checkAudioPermission(activity: ComponentActivity, listener: onPermissionStateListener) {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
    else Manifest.permission.READ_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
        listener.onPermissionGranted()
        return
    }
    var launcher: ActivityResultLauncher<String>? = null
    launcher = activity.activityResultRegistry.register("audio_permission", ActivityResultContracts.RequestPermission()) { granted ->
        launcher?.unregister()
        if (granted) listener.onPermissionGranted() else listener.onPermissionRejected()
    }
    launcher.launch(permission)
}
