/*
 * Waits SPLASH_TIME on the main thread, then picks the first real screen and finishes itself so
 * Back never returns to the splash. The choice goes through accepted policy, then completed intro,
 * then default dialer or permissions.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.torteren.contacts.callhistory.databinding.ActivitySplashBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.SPLASH_TIME
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isAllPermissionGranted
import com.torteren.contacts.callhistory.presentation.util.showCustomUI
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun setViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        showCustomUI()

    }

    override fun bindMethod() {
        // The posted runnable runs on the UI thread after the delay, and nothing here cancels it
        // if the user leaves early.
        Handler(Looper.getMainLooper()).postDelayed({
            // Missing keys read as false, so on a fresh install the policy screen comes first
            // whatever the intro flag says.
            if (getContactPreference(this).getBoolean("isPolicyAccepted", false)) {

                if (getContactPreference(this).getBoolean("isIntroCompleted", false)){
                    redirectToNextActivity()
                }
                else startActivity(Intent(this, IntroActivity::class.java))

            } else {
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            }
            finish()
        }, SPLASH_TIME)

    }

    private fun redirectToNextActivity() {
        // If the app is the default dialer, MainActivity opens. If it is not default but all
        // permissions are granted, MainActivity also opens. Only in the remaining case does
        // SetAsDefaultActivity open.
        if (!isOurAppSetAsDefault()){
            if (isAllPermissionGranted(this))
                startActivity(Intent(this, MainActivity::class.java))
            else
                startActivity(Intent(this, SetAsDefaultActivity::class.java))

        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun bindListener() {
    }

}
