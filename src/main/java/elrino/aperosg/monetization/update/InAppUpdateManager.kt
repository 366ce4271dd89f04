/*
 * Asks Google Play whether a newer build is available and, if so, starts an immediate or flexible
 * update flow through a launcher that the caller supplies. The singleton holds one
 * AppUpdateManager, which init creates and registers an install listener on. checkInAppUpdate uses
 * that same instance, so init must run first. When a flexible download reports DOWNLOADED, the
 * listener calls completeUpdate to install the new build.
 */
package elrino.aperosg.monetization.update

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

object InAppUpdateManager {
    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which the
     * catch in checkInAppUpdate records rather than letting it crash.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    fun checkInAppUpdate(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        forceUpdate: Boolean = false
    ): Any {
        // On success this returns the Task from addOnSuccessListener, and on an exception it
        // returns Unit, hence the Any return type. The update decision itself runs later, inside
        // the listener.
        return try {
            val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Immediate update when forced and allowed, otherwise a flexible one.
                    if (forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // Example: with forceUpdate true but IMMEDIATE not allowed, control falls
                        // through to here, so a flexible flow starts if that type is allowed. If
                        // neither type is allowed, nothing happens.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            activityResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are reported to Crashlytics and swallowed, so a missing init or a Play Core
            // error never reaches the caller.
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
            Unit
        }
    }

    fun init(context: Context) {
        appUpdateManager = AppUpdateManagerFactory.create(context)
        val listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Update downloaded: finish installing it
                appUpdateManager.completeUpdate()
            }
        }
        appUpdateManager.registerListener(listener)
    }
}
