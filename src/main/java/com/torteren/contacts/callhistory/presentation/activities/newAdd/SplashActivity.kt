/*
 * Decides where the app goes at launch, each route starting with a getServerResponse call. A
 * "fromReport" extra leads straight to MainActivity. Otherwise callHome splits first-run users,
 * who go through the language, terms and intro screens in order, from returning users, whose route
 * depends on whether this app is the default dialer. moveToNext and moveToNext1 make that dialer
 * check, and moveToNext also requires every permission in permissionAlreadyGranted before opening
 * MainActivity. isFirstTime links onCreate and onResume so a fresh start issues the config request
 * only once.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.PermissionActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.PermissionNative
import com.sk.Ad.Preference

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.system.exitProcess

class SplashActivity : BaseActivity() {
    var isFirstTime: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setLocale(Preference.getString(this, "language", "en"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash2)
        FullScreenCall(findViewById(R.id.main))
        // A null bundle means a fresh start, so the event is logged and the config is fetched
        // here. After recreation, isFirstTime is set to true so that onResume does the fetch
        // instead.
        if (savedInstanceState == null) {
            ContactApp.logAppEvent("splash_scr")
            getConfig()
        } else {
            isFirstTime = true
        }
        printHashKey(this)
    }

    private fun getConfig() {
        val bundle1 = intent.extras
        if (bundle1 != null) {
            // getBoolean returns false when the key is absent. This route clears the task, so
            // MainActivity becomes the only screen, and it receives the fromReport flag again.
            if (bundle1.getBoolean("fromReport")) {
                getServerResponse(this, null, true) {
                    val bundle = Bundle()
                    bundle.putBoolean("fromReport", true)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }
            } else {
                callHome()
            }
        } else {
            callHome()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a fresh onCreate, which already called getConfig, the first onResume is skipped.
        // Later resumes refetch while isFirebaseResponse is still false. Exceptions are ignored.
        if (!isFirstTime) {
            isFirstTime = true
            return
        }
        try {
            if (!isFirebaseResponse) {
                getConfig()
            }
        } catch (e: Exception) {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPress()
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate under the tag "KeyHash:". Any exception
     * is only printed and does not stop startup.
     */
    private fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager.getPackageInfo(
                pContext.packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey = Base64.encodeToString(md.digest(), 0)
                Log.d("KeyHash:", hashKey)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun callHome() {
        // An unset "isFirstTime" preference reads as false, so this onboarding path runs. The
        // first unset flag among isLanguage, isTerms and isIntroDone picks the screen. Only when
        // all three are set does moveToNext run.
        if (!Preference.getBoolean(this, "isFirstTime")) {
            getServerResponse(this, findViewById<FrameLayout>(R.id.flBannerView), false) {
                if (!Preference.getBoolean(this, "isLanguage")) {
                    startActivity(
                        Intent(
                            this,
                            LanguageActivity::class.java
                        ).putExtra("from", "splash")
                    )
                    finish()
                } else if (!Preference.getBoolean(this, "isTerms")) {
                    startActivity(Intent(this, Terms1Activity::class.java))
                    finish()
                } else if (!Preference.getBoolean(this, "isIntroDone")) {
                    startActivity(Intent(this, NewIntroActivity::class.java))
                    finish()
                } else {
                    moveToNext()
                }
            }

        } else {
            // For returning users, the banner frame is hidden. The "return_splash" preferences
            // hold a last date as yyyy-MM-dd text, which is compared with today's date formatted
            // the same way.
            findViewById<View>(R.id.flBannerView).visibility = View.INVISIBLE
            val prev = getSharedPreferences("return_splash", Context.MODE_PRIVATE)
            val lastShow = prev.getString("lastShow", "")

            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val now = Calendar.getInstance().time
            val today = formatter.format(now)

            // When the dates differ, navigation waits for the server response callback. When they
            // match, the request still starts but with an empty callback, and moveToNext1 runs at
            // once without waiting.
            if (today != lastShow) {
                getServerResponse(this, null, false) {
                    moveToNext1()
                }
            } else {
                getServerResponse(this, null, false) {

                }
                moveToNext1()
            }

        }
    }

    private fun backPress() {
        // finishAffinity closes every activity of this task affinity before exitProcess(0) ends
        // the process, so back from the splash leaves the app entirely.
        finish()
        finishAffinity()
        exitProcess(0)
    }

    private fun moveToNext() {
        val mPackageName: String = packageName
        val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        // defaultDialerPackage can be null when no default dialer is set. The comparison is then
        // false, and the user goes to SetAsDefaultActivity.
        val mDefaultDialerApp = telecomManager.defaultDialerPackage
        if (mPackageName == mDefaultDialerApp) {
            // As the default dialer, the app opens MainActivity only when every checked permission
            // is held. If any one is missing, the user goes to PermissionActivity.
            if (permissionAlreadyGranted()) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(
                    Intent(
                        this,
                        PermissionActivity::class.java
                    )
                )
                finish()
            }
        } else {
            startActivity(
                Intent(
                    this,
                    SetAsDefaultActivity::class.java
                )
            )
            finish()
        }
    }

    /**
     * Unlike moveToNext, it skips the permission check. Before sending a non-default dialer to
     * SetAsDefaultActivity, it starts loading the permission native ad.
     */
    private fun moveToNext1() {
        val mPackageName: String = packageName
        val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        val mDefaultDialerApp = telecomManager.defaultDialerPackage
        if (mPackageName == mDefaultDialerApp) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            PermissionNative.nativeAdsLoad(this@SplashActivity)
            startActivity(
                Intent(
                    this,
                    SetAsDefaultActivity::class.java
                )
            )
            finish()
        }
    }

    private fun permissionAlreadyGranted(): Boolean {
        // Checks seven runtime permissions, then overlay permission through
        // Settings.canDrawOverlays. && stops at the first failure: for example, a denied
        // RECORD_AUDIO returns false without checking READ_PHONE_STATE or overlays.
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CALL_LOG
            ) == PackageManager.PERMISSION_GRANTED
            && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED)
            && Settings.canDrawOverlays(applicationContext)
        ) {
            true
        } else {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
