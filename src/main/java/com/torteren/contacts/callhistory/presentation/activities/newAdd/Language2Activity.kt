/*
 * Shows a language picker with the device's language moved to the top, saves the chosen code, then
 * routes onward. A saved language is applied before the layout is built, and the previously saved
 * code picks the starting row. Tapping a row updates pos, and the Next button saves
 * sortedDataList[pos].code to both Preference and LanguagePreferenceHelper. It may show a ready
 * interstitial before goToNextScreen. From the splash flow, routing steps through terms, intro,
 * default-dialer and permission checks. Backing out either finishes this screen or ends the whole
 * process, depending on the "from" extra.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.READ_CALL_LOG
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_CALL_LOG
import android.Manifest.permission.WRITE_CONTACTS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.InterstitialShowAdCallback

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.PermissionActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Adapter.AdapterLanguage
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Model.ModelLanguage
import com.torteren.contacts.callhistory.presentation.util.LanguagePreferenceHelper
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.Language2Native
import com.sk.Ad.Native.Terms1Native
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

import java.util.Locale

import kotlin.system.exitProcess

import kotlinx.coroutines.launch

class Language2Activity : BaseActivity(), AdapterLanguage.OnItemClickListener {
    var rvLanguage: RecyclerView? = null
    /**
     * Index into sortedDataList, not dataList. It starts at the saved language's row or 0 and is
     * replaced by each row tap.
     */
    var pos = 0
    var dataList = ArrayList<ModelLanguage>()
    var sortedDataList = ArrayList<ModelLanguage>()
    /**
     * Lets onResume skip the first resume, the one that follows onCreate.
     */
    var isFromStart = true
    private lateinit var languagePreferenceHelper: LanguagePreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to "en" when nothing is saved, and is passed to setLocale before the layout
        // is inflated and the getString labels below are read.
        val languageCode =
            Preference.getString(this, "language", "en")
        setLocale(languageCode)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language2)
        FullScreenCall(findViewById(R.id.main))
        languagePreferenceHelper = LanguagePreferenceHelper(this)

        ShowNativeClass.showLanguage2Native(this,findViewById(R.id.flAds))
        Terms1Native.nativeAdsLoad(this)

        ContactApp.logAppEvent("language_2_scr")

        rvLanguage = findViewById(R.id.rvLanguage)
        if (intent.getStringExtra("from").equals("Main", true)) {
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        }

        dataList.clear()
        dataList.add(
            ModelLanguage(getString(R.string.lang_english), R.drawable.english_flag_icon, "en")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_Russian), R.drawable.flag_ru, "ru")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_Vietnamese), R.drawable.vietnamese_flag_icon, "vi")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_French), R.drawable.french_flag_icon, "fr")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_German), R.drawable.german_flag_icon, "de")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_Indian), R.drawable.india_flag_icon, "hi")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_Spanish), R.drawable.flag_es, "es")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_turkish), R.drawable.indonesian_flag_icon, "tr")
        )
        dataList.add(
            ModelLanguage(getString(R.string.lang_portugal), R.drawable.portuguese_flag_icon, "pt")
        )

        // The order of these adds is the order shown whenever the device language is not among the
        // codes.
        rvLanguage!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The device's own language goes to the top of the list
        val defaultLang = Locale.getDefault().language
        // sortedBy on a Boolean puts false before true, and the sort is stable. With a device
        // language of "fr", French moves to index 0 and the other eight keep their order.
        sortedDataList.addAll(dataList.sortedBy { it.code != defaultLang })
        // Codes are distinct, so at most one row matches. With no saved language the default ""
        // matches nothing, pos stays 0 and ivNext keeps its layout visibility.
        for (i in 0 until sortedDataList.size) {
            if (Preference.getString(this, "language", "").equals(
                    sortedDataList[i].code, true
                )
            ) {
                pos = i
                findViewById<LinearLayout>(R.id.ivNext).visibility = View.VISIBLE
            }
        }
        // pos is handed to the adapter as the starting selection, so it must be settled by the
        // loop above first.
        val langAdapter = AdapterLanguage(this, sortedDataList, pos, this)
        rvLanguage!!.adapter = langAdapter

        findViewById<LinearLayout>(R.id.ivNext).setOnClickListener {
            ContactApp.logAppEvent("language_2_scr_tap_next")
            Preference.putBoolean(this, "isLanguage", true)
            // Saves whatever row pos points at, which is the saved or first row if the user never
            // tapped one.
            Preference.putString(this, "language", sortedDataList.get(pos).code)

            languagePreferenceHelper.language = sortedDataList.get(pos).code

            // The interstitial is only attempted when its status is Ready. The next screen is
            // reached through onNextAction, which ignores its result, or directly otherwise.
            if (interstitialAdGroup != null && interstitialAdGroup!!.status == AdStatus.Ready) {
                lifecycleScope.launch {
                    interstitialAdGroup!!.showAds(
                        this@Language2Activity,
                        object : InterstitialShowAdCallback() {
                            override fun onNextAction(result: Boolean?) {
                                goToNextScreen()
                            }
                        })
                }
            } else {
                goToNextScreen()
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { backPress() }
    }

    /**
     * Kotlin's nullable equals returns false for a missing "from" extra, so anything but "splash"
     * opens MainActivity without finishing this screen. From the splash flow, unaccepted terms
     * come first, then an unfinished intro, then moveNext.
     */
    fun goToNextScreen() {
        if (intent.getStringExtra("from").equals("splash", true)) {
            if (!Preference.getBoolean(this, "isTerms")) {
                startActivity(Intent(this, Terms1Activity::class.java))
                finish()
            } else if (!Preference.getBoolean(this, "isIntroDone")) {
                startActivity(Intent(this, NewIntroActivity::class.java))
                finish()
            } else {
                moveNext()
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPress()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only clears the flag. Later returns to this screen reload the native
        // ad.
        if (isFromStart) {
            isFromStart = false
            return
        }
        Language2Native.nativeAdsLoad(this)
    }

    /**
     * The app must be the default dialer to skip SetAsDefaultActivity. It then needs every
     * permission in permissionAlreadyGranted to go straight to MainActivity, with "from" set to
     * "Main" and an empty "number". Each branch finishes this screen.
     */
    private fun moveNext() {
        val appName = packageName
        val telManager = getSystemService(TELECOM_SERVICE) as TelecomManager
        if (appName == telManager.defaultDialerPackage) {
            if (permissionAlreadyGranted()) {
                startActivity(
                    Intent(this, MainActivity::class.java).putExtra("from", "Main").putExtra(
                        "number", ""
                    )
                )
                finish()
            } else {
                startActivity(Intent(this, PermissionActivity::class.java))
                finish()
            }
        } else {
            startActivity(Intent(this, SetAsDefaultActivity::class.java))
            finish()
        }
    }

    /**
     * True only if all seven runtime permissions are granted and overlay drawing is allowed. The
     * && chain stops at the first check that fails.
     */
    private fun permissionAlreadyGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            WRITE_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            WRITE_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED && Settings.canDrawOverlays(
            applicationContext
        )
    }

    /**
     * Opened from Main, it just closes this screen. Otherwise it finishes every activity in the
     * task and then ends the process with exit code 0.
     */
    private fun backPress() {
        if (intent.getStringExtra("from").equals("Main", true)) {
            ContactApp.logAppEvent("language_2_setting_exit")
            finish()
        } else {
            ContactApp.logAppEvent("language_2_exit")
            finish()
            finishAffinity()
            exitProcess(0)
        }
    }

    /**
     * position comes from the adapter and indexes sortedDataList. The Next button is shown once
     * any row is picked.
     */
    override fun onItemClick(position: Int) {
        ContactApp.logAppEvent("language_2_scr_tap_language")
        findViewById<LinearLayout>(R.id.ivNext).visibility = View.VISIBLE
        pos = position
        Language2Native.nativeAdsLoad(this)
    }
}
