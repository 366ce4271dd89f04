/*
 * A screen that lists the permissions the app needs and sends the user on to MainActivity once
 * they are granted. bindObjects builds the list adapter, loads the native ad and registers the
 * overlay-settings launcher. bindListener wires the button to checkPermission, and a grant goes
 * through onNextActivity, after a ready interstitial if there is one. onNextActivity keeps sending
 * the user to the overlay settings page until Settings.canDrawOverlays is true. The launcher must
 * be registered in bindObjects, because AndroidX only allows registerForActivityResult before the
 * activity is started. onResume picks the status bar style from the interstitial state and reloads
 * the native ad on each resume after the first.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityPermissionBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.adapters.PermissionListAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.changeStatusBarColor
import com.torteren.contacts.callhistory.presentation.util.checkPermission
import com.torteren.contacts.callhistory.presentation.util.onPermissionStateListener
import com.sk.Ad.BaseActivity.interstitialAdGroup
import com.sk.Ad.BaseActivity.interstitialReturnAdGroup
import com.sk.Ad.Native.PermissionNative
import com.sk.Ad.ShowNativeClass
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {


    private lateinit var mPermissionListAdapter: PermissionListAdapter
    override fun setViewBinding() = ActivityPermissionBinding.inflate(layoutInflater)
    private lateinit var overlayLauncherResult: ActivityResultLauncher<Intent>
    /**
     * Stays true until the first onResume, so that resume does not load the native ad a second
     * time after bindObjects.
     */
    private var isFromStart = true
    override fun bindObjects() {
        changeStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.white))
        mPermissionListAdapter = PermissionListAdapter(mActivity)

        ContactApp.logAppEvent("permission_2_scr")
        PermissionNative.nativeAdsLoad(this)
        ShowNativeClass.showPermission1Native(this, binding.flAds)

        // The result code is ignored and the setting itself is checked. If the user comes back
        // without granting overlays, nothing happens and the screen stays open.
        overlayLauncherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (Settings.canDrawOverlays(this)) {
                    onNextActivity()
                }
            }
    }

    @SuppressLint("MissingPermission", "CheckResult")
    override fun bindListener() {
        val activity = this@PermissionActivity
        binding.btnSetAsDefault.setOnClickListener {
            checkPermission(activity, object : onPermissionStateListener {
                override fun onPermissionGranted() {
                    // The interstitial is shown only when the group exists and reports Ready;
                    // otherwise the flow moves on at once.
                    if (interstitialAdGroup != null && interstitialAdGroup!!.status == AdStatus.Ready) {
                        lifecycleScope.launch {
                            interstitialAdGroup!!.showAds(activity, object : InterstitialShowAdCallback() {
                                // The Boolean argument is ignored, so the flow continues however
                                // the ad ends.
                                override fun onNextAction(p0: Boolean?) {
                                    onNextActivity()
                                }
                            })
                        }
                    }else{
                        onNextActivity()
                    }
                }

                // A refusal keeps the user on this screen, and tapping the button again repeats
                // the request.
                override fun onPermissionRejected() {

                }

            })


        }
    }

    fun onNextActivity() {
        // The overlay permission is requested first; once granted, the main screen opens as a fresh task
        if (!Settings.canDrawOverlays(this)) {
            val overlayIntent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                    data = Uri.parse("package:$packageName")
                }
            // The result arrives in the callback registered in bindObjects, which calls this
            // method again once overlays are allowed.
            overlayLauncherResult.launch(overlayIntent)
        } else {
            Intent(this, MainActivity::class.java).apply {
                // Clearing the task removes this screen from the back stack, so pressing Back in
                // MainActivity does not return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        }

    }

    override fun bindMethod() {
        rootView = findViewById<View>(android.R.id.content)
        // It is held weakly, so this reference alone does not keep a finished activity from being
        // garbage collected.
        rootActivity = WeakReference(this)
        binding.rcvPermissionList.apply {
            layoutManager =
                GridLayoutManager(
                    mActivity, 1
                )
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    this.resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt(), true
                )
            )
            adapter = mPermissionListAdapter
        }
    }

    override fun onResume() {
        super.onResume()

        // interstitialReturnAdGroup is checked only when interstitialAdGroup is null. If the first
        // group exists but is not Ready, recoverStatusBar runs even when the return group is
        // Ready.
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
        } else if (interstitialReturnAdGroup != null) {
            if (interstitialReturnAdGroup!!.status == AdStatus.Ready) {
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

        if (isFromStart) {
            isFromStart = false
        } else {
            PermissionNative.nativeAdsLoad(this)
        }
    }



}
