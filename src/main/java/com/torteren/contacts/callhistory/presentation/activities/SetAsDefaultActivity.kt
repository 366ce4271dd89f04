/*
 * Asks the user to make this app the default dialer and sends them on according to the answer. On
 * Android Q and above it requests the dialer role; on older versions it sends the
 * change-default-dialer intent. Both requests go through one launcher, which has to be registered
 * before the set button can use it. On success, a loaded interstitial is shown first, then
 * MainActivity opens in a fresh task. On cancel, PermissionActivity opens. On each resume, the
 * status bar follows whether an interstitial is ready, and every resume after the first reloads
 * the native ad.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.telecom.TelecomManager
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback
import com.torteren.contacts.callhistory.ContactApp.Companion.logAppEvent
import com.torteren.contacts.callhistory.databinding.ActivitySetAsDefaultBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.isQPlus
import com.sk.Ad.Native.PermissionNative
import com.sk.Ad.ShowNativeClass
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class SetAsDefaultActivity : BaseActivity<ActivitySetAsDefaultBinding>() {
    /**
     * Assigned in bindObjects; calling setAsDefault before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcherMakeDefaultApp: ActivityResultLauncher<Intent>

    override fun setViewBinding(): ActivitySetAsDefaultBinding {
        return ActivitySetAsDefaultBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // registerForActivityResult must be called before the activity is started, so this belongs
        // in setup and not in the click handler.
        launcherMakeDefaultApp =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The ad is shown only when the shared group exists and reports Ready;
                    // otherwise the user moves on at once instead of waiting for an ad.
                    if (com.sk.Ad.BaseActivity.interstitialAdGroup != null && com.sk.Ad.BaseActivity.interstitialAdGroup?.status == AdStatus.Ready) {
                        lifecycleScope.launch {
                            com.sk.Ad.BaseActivity.interstitialAdGroup?.showAds(
                                this@SetAsDefaultActivity,
                                object : InterstitialShowAdCallback() {
                                    // The value is ignored, so navigation continues whether or not
                                    // the ad actually played.
                                    override fun onNextAction(value: Boolean?) {
                                        goToNextScreen()
                                    }
                                })
                        }
                    } else {
                        goToNextScreen()
                    }

                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    // Result codes other than OK and CANCELED fall through both branches and leave
                    // the user on this screen.
                    logAppEvent("permission_1_scr_deny_phone")
                    startActivity(Intent(this, PermissionActivity::class.java))
                }
            }

    }

    fun goToNextScreen() {
        logAppEvent("permission_1_scr_allow_phone")
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task removes this screen and earlier ones from the back stack, so Back from
        // MainActivity does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun bindListener() {
        binding.apply {

            // This activity is not finished, so Back from PermissionActivity returns to this
            // screen.
            tvCancel.setOnClickListener {
                logAppEvent("permission_1_scr_tap_skip")
                startActivity(Intent(this@SetAsDefaultActivity, PermissionActivity::class.java))
            }

            btnSetAsDefault.setOnClickListener {
                logAppEvent("permission_1_scr_tap_set")
                setAsDefault()
            }

        }
    }

    override fun bindMethod() {
        rootView = findViewById(android.R.id.content)
        // A weak reference lets shared code reach this activity without keeping it alive after it
        // is destroyed.
        rootActivity = WeakReference(this)
        logAppEvent("permission_1_scr")
        ShowNativeClass.showPermission1Native(this, binding.flAds)
    }

    private fun setAsDefault() {
        Log.d(
            TAG,
            "Default: " + getSystemService(TelecomManager::class.java).defaultDialerPackage
        )

        // Q and above request the dialer role; older versions use the change-default-dialer intent
        if (isQPlus) {
            // The non-null assertion throws if the role service is unavailable.
            val roleManager = getSystemService(RoleManager::class.java)!!

            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                // If the role is unavailable or already held, nothing is launched and the tap only
                // logs its event.
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    val intent =
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    launcherMakeDefaultApp.launch(intent)
                }
            }
        } else {
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(
                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                packageName
            ).apply {
                    // Any exception from launching, such as no activity handling the intent, is
                    // swallowed, and the tap then does nothing.
                    try {
                        launcherMakeDefaultApp.launch(this)
                    } catch (_: Exception) {
                    }
                }
        }
    }

    /**
     * Starts true so the first onResume, which follows creation, skips the native ad reload; later
     * resumes, such as returning from the role dialog, reload it.
     */
    var isFromStart: Boolean = true


    override fun onResume() {
        super.onResume()
        if (com.sk.Ad.BaseActivity.interstitialAdGroup != null) {
            if (com.sk.Ad.BaseActivity.interstitialAdGroup?.status == AdStatus.Ready) {
                lifecycleScope.launch { statusBarForInterSplash() }
            } else {
                lifecycleScope.launch { recoverStatusBar() }
            }
        } else {
            lifecycleScope.launch { recoverStatusBar() }
        }
            if (isFromStart) {
                isFromStart = false
            }else{
                PermissionNative.nativeAdsLoad(this)
            }
        }

}
