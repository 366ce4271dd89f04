/*
 * Shows a list of nine app languages. When one is tapped, it saves that language's code under the
 * "language" preference and opens Language2Activity. onCreate builds the list, puts the device's
 * current language first and binds it to AdapterLanguage, which calls back into onItemClick. The
 * "from" extra controls both the back arrow and whether leaving closes only this screen or ends
 * the whole process. onResume and onPause share the handler and adsPreloaded to schedule a single
 * delayed native ad preload.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import elrino.aperosg.monetization.enums.AdStatus

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Adapter.AdapterLanguage
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Model.ModelLanguage
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.Language2Native
import com.sk.Ad.Native.LanguageNative
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity(), AdapterLanguage.OnItemClickListener {
    var rvLanguage: RecyclerView? = null
    var dataList = ArrayList<ModelLanguage>()
    var sortedDataList = ArrayList<ModelLanguage>()
    private val handler = Handler(Looper.getMainLooper())
    private var adsPreloaded = false

    /**
     * Runs 2 seconds after a resume. It sets adsPreloaded to true even with no network, so no
     * later resume schedules it again.
     */
    private val preloadAdsRunnable = Runnable {
        if (isNetworkConnected(this)) {
            Language2Native.nativeAdsLoad(this)
        }
        adsPreloaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The stored language code ("en" when none is saved) is applied before super.onCreate and
        // setContentView. This puts it ahead of layout inflation and the getString calls below.
        setLocale(Preference.getString(this,"language","en"))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        FullScreenCall(findViewById(R.id.container))
        rootView = findViewById(android.R.id.content)
        rootActivity = WeakReference(this)
        ShowNativeClass.showLanguageNative(this as AppCompatActivity, findViewById(R.id.flAds))
        ContactApp.logAppEvent("language_scr")
        rvLanguage = findViewById(R.id.rvLanguage)

        // String?.equals with ignoreCase returns false for a null receiver. A missing "from" extra
        // therefore hides the back arrow just as "splash" does; only "Main", in any letter case,
        // shows it.
        if(intent.getStringExtra("from").equals("Main",true)){
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        }

        dataList.clear()
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_english),
                R.drawable.english_flag_icon,
                "en"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_Russian),
                R.drawable.flag_ru,
                "ru"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_Vietnamese),
                R.drawable.vietnamese_flag_icon,
                "vi"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_French),
                R.drawable.french_flag_icon,
                "fr"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_German),
                R.drawable.german_flag_icon,
                "de"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_Indian),
                R.drawable.india_flag_icon,
                "hi"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_Spanish),
                R.drawable.flag_es,
                "es"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_turkish),
                R.drawable.indonesian_flag_icon,
                "tr"
            )
        )
        dataList.add(
            ModelLanguage(
                getString(R.string.lang_portugal),
                R.drawable.portuguese_flag_icon,
                "pt"
            )
        )

        rvLanguage?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // sortedBy on the Boolean key puts false before true and keeps the original order among
        // equals. With device language "fr" the order becomes fr, en, ru, vi, de, hi, es, tr, pt.
        // With a language not in the list, such as "ja", the order stays as added.
        val currentDeviceLanguage = Locale.getDefault().language
        // The device's own language is moved to the top of the list
        sortedDataList.addAll(dataList.sortedBy { it.code != currentDeviceLanguage })
        rvLanguage?.adapter = AdapterLanguage(this, sortedDataList, -1, this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            backPress()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPress()
    }

    var isFromStart = true
    override fun onPause() {
        super.onPause()

        // Once the preload has run, nothing is pending. Otherwise, leaving within the 2 seconds
        // cancels it, and the next onResume starts a fresh 2-second wait.
        if (!adsPreloaded) {
            handler.removeCallbacks(preloadAdsRunnable) // Cancel the pending ad preload
        }
    }

    override fun onResume() {
        super.onResume()

        // Only a non-null interstitial group with status Ready selects statusBarForInterSplash;
        // every other case calls recoverStatusBar.
        if (interstitialAdGroup != null) {
            if (interstitialAdGroup.status == AdStatus.Ready) {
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

        // Delay the preloading of ads
        if (!adsPreloaded) {
            handler.postDelayed(preloadAdsRunnable, 2000) // Delay 2 seconds
        }

        // The first resume after creation only clears the flag, leaving the native ad shown in
        // onCreate. Every later resume reloads it through LanguageNative.nativeAdsLoad.
        if (isFromStart) {
            isFromStart = false
        } else {
            LanguageNative.nativeAdsLoad(instance)
        }

    }

    private fun backPress() {
        ContactApp.logAppEvent("language_scr_exit")
        // When opened from Main, only this screen closes. From any other source, or none, it
        // finishes, closes every activity of the task affinity and ends the process.
        if (intent.getStringExtra("from").equals("Main", true)) {
            finish()
        } else {
            finish()
            finishAffinity()
            System.exit(0)
        }
    }

    override fun onItemClick(position: Int) {
        ContactApp.logAppEvent("language_scr_select_language")
        // The adapter is bound to sortedDataList, so the position indexes that list, not dataList.
        // For example, with device language "fr", position 0 saves "fr", not "en".
        Preference.putString(this,"language",sortedDataList[position].code)
        startActivity(Intent(this,Language2Activity::class.java).putExtra("from","splash"))
        finish()
        // Called after finish with zero animations, so the switch to Language2Activity shows no
        // transition.
        overridePendingTransition(0, 0)
    }
}
