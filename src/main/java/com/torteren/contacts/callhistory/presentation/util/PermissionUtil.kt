/*
 * Decides whether every onboarding runtime permission is held; checkPermission in HomeUtil asks
 * for the same array.
 */
package com.torteren.contacts.callhistory.presentation.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The seven runtime permissions the onboarding asks for; the overlay permission is checked apart. */
internal val onboardingPermissions = arrayOf(
    Manifest.permission.READ_CONTACTS,
    Manifest.permission.WRITE_CONTACTS,
    Manifest.permission.READ_CALL_LOG,
    Manifest.permission.WRITE_CALL_LOG,
    Manifest.permission.CALL_PHONE,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.READ_PHONE_STATE
)

/**
 * True only when all seven are granted; one refused permission makes it false, and the overlay
 * permission is not part of the check.
 */
val Context.isAllPermissionGranted: Boolean
    get() = onboardingPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * The property's getter already compiles to isAllPermissionGranted(Context), so this plain form
 * needs its own JVM name to avoid a clash.
 */
@JvmName("isAllPermissionGrantedFor")
fun isAllPermissionGranted(context: Context): Boolean = context.isAllPermissionGranted
