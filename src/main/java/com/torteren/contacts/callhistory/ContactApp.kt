/*
 * Sets up the application process at launch: it initializes Google Mobile Ads, Firebase Analytics,
 * the Apero ad SDK with an Adjust config, the app-open ad manager and a default font, then seeds
 * default quick responses once on first launch. The companion object holds the analytics instance
 * that onCreate fills, which logAppEvent reads from anywhere in the app. Two private helpers copy
 * values into the contact preference store. getConfigData takes them from Firebase Remote Config,
 * and storeConfigInPreferences writes fixed ad-unit strings under named keys. sanitizeString turns
 * any value into a string with its surrounding double quotes removed.
 */
package com.torteren.contacts.callhistory

import android.app.Application
import android.content.Context
import android.util.Log
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AperoAdConfig
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.sk.Ad.BaseActivity
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Application class, annotated for Hilt. Field injection happens inside super.onCreate(), so
 * quickResponseDAO can only be used after that call at the top of onCreate.
 */
@HiltAndroidApp(Application::class)
class ContactApp : Hilt_ContactApp() {

    /**
     * Filled by Hilt. The first-launch coroutine in onCreate uses it to insert the default quick
     * responses.
     */
    @Inject
    lateinit var quickResponseDAO: QuickResponseDAO
    /**
     * Process-wide state, so other classes can log events without holding the Application.
     */
    companion object {

        /**
         * Stays null until onCreate assigns it. Calls to logAppEvent made before then land in its
         * catch block.
         */
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Passed as the last argument to AperoAdConfig. onCreate sets it to "production" again
         * just before building that config.
         */
        var environment = "production"

        /**
         * Logs an event to Firebase Analytics.
         */
        fun logAppEvent(mainKey: String) {
            // Any failure is swallowed here, including a null mFirebaseAnalytics, so logging an
            // event never crashes the caller.
            try {
                Log.d("AdsLog", "logAppEvent: event call : $mainKey")
                // The event name is mainKey and the parameter bundle is null, so no extra fields
                // are attached.
                mFirebaseAnalytics!!.logEvent(mainKey, null)
            } catch (e: Exception) {
                // Logs only a fixed message, not the exception or the event name.
                Log.e("12345", "error")
            }

        }

    }

    /**
     * Second constructor argument to AperoAdConfig in onCreate.
     */
    var token =
        "YOUR_ELRINO_API_TOKEN"

    /**
     * The order matters. super.onCreate() injects the DAO, and analytics and the ad SDKs are
     * initialized before the background seed job is launched.
     */
    override fun onCreate() {
        super.onCreate()

        // Publishes this Application in a static field on BaseActivity, so code there can reach
        // the app context.
        BaseActivity.instance = this
        MobileAds.initialize(this)

        // FirebaseInitProvider has done this already, except under Robolectric.
        FirebaseApp.initializeApp(this)
        // Assigns the companion field that logAppEvent depends on.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        environment = "production"
        // Built from this context, token, the number 0 and the current environment string.
        val elrinoAdConfig = AperoAdConfig(
            this, token, 0, environment
        )
        // Sets the mediation provider to 0 on the config before it is handed to AperoAd.
        elrinoAdConfig.mediationProvider = 0
        // Attaches an Adjust config with an ad-impression event token, so the ad SDK can report
        // impressions through it.
        val adjustConfig = AdjustConfig("YOUR_ADJUST_APP_TOKEN")
        adjustConfig.setEventAdImpression("YOUR_ADJUST_AD_IMPRESSION_EVENT_TOKEN")
        elrinoAdConfig.adjustConfig = adjustConfig

        // initialize ad
        AperoAd.getInstance().init(this, elrinoAdConfig, false)

        // Initialized with an empty string and false as its second and third arguments.
        AppOpenManager.getInstance().init(this, "", false);

        // Installs a ViewPump interceptor so that inflated text views default to
        // fonts/contact_regular.ttf unless they set their own font.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder().setDefaultFontPath("fonts/contact_regular.ttf")
                            .build()
                    )
                )
                .build()
        )

        // seed the default quick responses on first launch
        CoroutineScope(Dispatchers.IO).launch {
            // The default of true means a missing key counts as a first launch. Once the flag is
            // false, this block is skipped on every later start.
            if (getContactPreference(this@ContactApp).getBoolean(
                    "isFirstTime",
                    true
                )
            ) {
                // The flag is cleared with a synchronous commit before the insert. The seed
                // therefore runs at most once per preference store, even if the insert below then
                // throws.
                getContactPreference(this@ContactApp).edit().also {
                        it.putBoolean("isFirstTime", false)
                    }
                    .commit()
                // Inserts four localized default replies in a single call. Each has a null first
                // field and 1 as its third field.
                quickResponseDAO.addQuickResponse(
                    arrayListOf<DataQuickResponse>(
                        DataQuickResponse(
                            null,
                            getString(R.string.can_t_talk_right_now),
                            1
                        ),
                        DataQuickResponse(
                            null,
                            getString(R.string.i_ii_call_you_later),
                            1
                        ),
                        DataQuickResponse(
                            null, getString(R.string.i_m_on_my_way), 1
                        ),
                        DataQuickResponse(
                            null,
                            getString(R.string.can_t_talk_now_call_me_later),
                            1
                        )
                    )
                )
            }
        }


    }

    /**
     * Suspends while Remote Config is fetched and activated, then copies two values into
     * preferences. It returns an empty map on every path.
     */
    private suspend fun getConfigData(): Map<String, Any> {
        val remoteConfig = Firebase.remoteConfig
        try {
            // await() suspends until the fetch task finishes and rethrows its failure. Any such
            // failure goes to the outer catch, and no preferences are written.
            remoteConfig.fetchAndActivate().await()
            try {
                // Each key is written in its own editor and committed synchronously. A failure on
                // the second key does not undo the first.
                getContactPreference(this).edit()
                    .apply {
                        putString(
                            "privacy_policy_link",
                            remoteConfig.getString("privacy_policy_link")
                        )
                    }
                    .commit()
                // The value is whatever Remote Config returns for this key after activation.
                getContactPreference(this).edit().apply {
                    putString(
                        "layout_native_ad",
                        remoteConfig.getString("layout_native_ad")
                    )
                }.commit()
            } catch (e: java.lang.Exception) {
                // Write errors are only printed, so the caller still gets the empty map.
                e.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return emptyMap()
    }

    /**
     * Writes a fixed string under each ad key, each in a separate synchronous commit. A later
     * write to the same key replaces the earlier value.
     */
    private fun storeConfigInPreferences(configData: Map<String, Any>) {


        // Splash-screen banner key. The keys that follow use suffixes _0, _2, _2_2, _med and _w_
        // as they stand.
        getContactPreference(this).edit().apply {
            putString(
                "banner_spl_0",
                "YOUR_BANNER_SPL_0_AD_UNIT_ID"
            )
        }.commit()

        // Interstitial keys for the splash flow.
        getContactPreference(this).edit().apply {
            putString(
                "inter_spl_2",
                "YOUR_INTER_SPL_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "inter_spl_0",
                "YOUR_INTER_SPL_0_AD_UNIT_ID"
            )
        }.commit()

        // Native ad keys for the language screen, both with and without the _w_ infix.
        getContactPreference(this).edit().apply {
            putString(
                "native_lang_2",
                "YOUR_NATIVE_LANG_2_AD_UNIT_ID"
            )
        }.commit()
        getContactPreference(this).edit().apply {
            putString(
                "native_lang_2_2",
                "YOUR_NATIVE_LANG_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_lang_0",
                "YOUR_NATIVE_LANG_0_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_lang_w_2",
                "YOUR_NATIVE_LANG_W_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_lang_w_2_2",
                "YOUR_NATIVE_LANG_W_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_lang_w_med",
                "YOUR_NATIVE_LANG_W_MED_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_lang_w_0",
                "YOUR_NATIVE_LANG_W_0_AD_UNIT_ID"
            )
        }.commit()

        // Native ad keys for the onboarding screens, with onb3 and onb4 variants after these.
        getContactPreference(this).edit().apply {
            putString(
                "native_onb_2",
                "YOUR_NATIVE_ONB_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb_2_2",
                "YOUR_NATIVE_ONB_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb_med",
                "YOUR_NATIVE_ONB_MED_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb_0",
                "YOUR_NATIVE_ONB_0_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb3_2",
                "YOUR_NATIVE_ONB3_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb3_2_2",
                "YOUR_NATIVE_ONB3_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb3_0",
                "YOUR_NATIVE_ONB3_0_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb4_2",
                "YOUR_NATIVE_ONB4_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb4_2_2",
                "YOUR_NATIVE_ONB4_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb4_0",
                "YOUR_NATIVE_ONB4_0_AD_UNIT_ID"
            )
        }.commit()

        // Native ad keys for the permission screen.
        getContactPreference(this).edit().apply {
            putString(
                "native_per_2",
                "YOUR_NATIVE_PER_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_per_0",
                "YOUR_NATIVE_PER_0_AD_UNIT_ID"
            )
        }.commit()

        // Onboarding variants with an _f suffix, kept separate from the plain onb keys above.
        getContactPreference(this).edit().apply {
            putString(
                "native_onb_2_f",
                "YOUR_NATIVE_ONB_2_F_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb_2_f_2",
                "YOUR_NATIVE_ONB_2_F_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_onb_0_f",
                "YOUR_NATIVE_ONB_0_F_AD_UNIT_ID"
            )
        }.commit()

        // Keys for the home banner and for the native ads on the after-call, contact detail, block
        // and setting screens.
        getContactPreference(this).edit().apply {
            putString(
                "banner_home",
                "YOUR_BANNER_HOME_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_after_call",
                "YOUR_NATIVE_AFTER_CALL_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_contact_detail",
                "YOUR_NATIVE_CONTACT_DETAIL_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_block",
                "YOUR_NATIVE_BLOCK_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_setting",
                "YOUR_NATIVE_SETTING_AD_UNIT_ID"
            )
        }.commit()

        // Native ad keys for the tnc1 and tnc2 screens. These are the last writes in this method.
        getContactPreference(this).edit().apply {
            putString(
                "native_tnc1_2",
                "YOUR_NATIVE_TNC1_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_tnc1_2_2",
                "YOUR_NATIVE_TNC1_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_tnc1_0",
                "YOUR_NATIVE_TNC1_0_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_tnc2_2",
                "YOUR_NATIVE_TNC2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_tnc2_2_2",
                "YOUR_NATIVE_TNC2_2_2_AD_UNIT_ID"
            )
        }.commit()

        getContactPreference(this).edit().apply {
            putString(
                "native_tnc2_0",
                "YOUR_NATIVE_TNC2_0_AD_UNIT_ID"
            )
        }.commit()
    }

    /**
     * Non-string input, including null, becomes "". For example, 5 gives "" and "\"abc\"" gives
     * "abc".
     */
    fun sanitizeString(value: Any?): String {
        val sanitizedString = value as? String
        // trim('"') strips double quotes only at the two ends. For example, "a\"b" stays unchanged
        // and "\"\"" becomes "".
        return sanitizedString?.trim('"') ?: ""
    }
}
