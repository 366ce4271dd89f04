/*
 * Keeps the announcer preferences and this screen in step. bindMethod fills the switches, sliders
 * and texts from the contact preferences, and the listeners from bindListener write each change
 * straight back under the same key. A TextToSpeech engine is made in bindObjects, set to the
 * stored language, used only by Test and shut down in onDestroy. onResume rereads the values the
 * sub-screens change and loads the banner group that bindMethod built.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.SeekBar
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.appbar.AppBarLayout
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityCallAnnouncerBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.announce
import com.torteren.contacts.callhistory.presentation.util.edit
import com.torteren.contacts.callhistory.presentation.util.getAnnounceRepeatTime
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.getTtsLanguageList
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.put
import com.torteren.contacts.callhistory.presentation.util.visible
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import java.util.Locale
import kotlin.math.abs

/**
 * Call announcer settings. Each switch, slider and text is saved under the announce* key that
 * CallNotificationManager reads when a call rings; pitch and speech rate are stored in tenths (10 is
 * 1.0). The rows open the language, count and delay screens, and Test speaks the texts.
 */
class CallAnnouncerActivity : BaseActivity<ActivityCallAnnouncerBinding>() {
    /**
     * Null until bindObjects runs; the safe calls make Test and onDestroy do nothing when there is
     * no engine.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Built once in bindMethod; onResume dereferences it with !!, so bindMethod has to have run
     * before the first onResume.
     */
    var bannerAdGroup: BannerAdGroup? = null

    override fun setViewBinding(): ActivityCallAnnouncerBinding {
        return ActivityCallAnnouncerBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The init callback comes back later, and the language is set only on SUCCESS; on any
        // other status the language is left unset.
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech?.language = Locale(getContactPreference().getString("announcerLanguage", "en")!!)
            }
        }
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("call_announcer_scr_tap_back")
                finish()
            }
            // Show the title only once the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    tvContactName.visible()
                } else {
                    tvContactName.invisible()
                }
            })
            // Each switch saves its Boolean at once through put, which picks putBoolean; the keys
            // must match the reader's exactly, including the capitals in announceINSilent.
            AnnounceCallerName.setOnCheckedChangeListener { _, checked -> getContactPreference().edit { put("announceEnabled", checked) } }
            switchSpeakUnknownNumber.setOnCheckedChangeListener { _, checked -> getContactPreference().edit { put("announceUnknown", checked) } }
            switchAnnounceInSilent.setOnCheckedChangeListener { _, checked -> getContactPreference().edit { put("announceINSilent", checked) } }
            switchAnnounceInVibrate.setOnCheckedChangeListener { _, checked -> getContactPreference().edit { put("announceInVibrate", checked) } }
            // Both sliders save their raw 0-20 progress as an Int, not the scaled float.
            tvPitch.setOnSeekBarChangeListener(saveProgress("announcePitch"))
            tvSpeechRate.setOnSeekBarChangeListener(saveProgress("announceSpeed"))
            // Saved on every change, so the stored text is always the whole field, empty text
            // included.
            tvSayBefore.doAfterTextChanged { getContactPreference().edit { put("announceBefore", it.toString()) } }
            tvsayAfter.doAfterTextChanged { getContactPreference().edit { put("announceAfter", it.toString()) } }

            layoutAnnounceLanguage.setOnClickListener {
                startActivity(Intent(this@CallAnnouncerActivity, CallAnnounceLanguagesActivity::class.java))
            }
            layoutAnnounceRepeateTime.setOnClickListener {
                startActivity(Intent(this@CallAnnouncerActivity, CallAnnounceCountActivity::class.java))
            }
            layoutAnnounceRepeateDelay.setOnClickListener {
                startActivity(Intent(this@CallAnnouncerActivity, CallAnnouncerRepeat::class.java))
            }
            // Speaks before, test and after joined by spaces, at progress divided by 10: pitch 15
            // and rate 10 give 1.5 and 1.0. With an empty before text, a test name of Alex and the
            // default after text, the spoken text is " Alex is Calling".
            tvTest.setOnClickListener {
                ContactApp.logAppEvent("call_announcer_scr_tap_test")
                // The same text and scaling the ringing call uses, with the test field as the name.
                textToSpeech?.announce(
                    "${tvSayBefore.text} ${tvTestAnnounce.text} ${tvsayAfter.text}",
                    tvPitch.progress / 10f, tvSpeechRate.progress / 10f
                )
            }
        }
    }

    /**
     * Each call makes a listener for one key. It saves every progress change, including values set
     * from code in bindMethod, because fromUser is not checked, so loading a value also writes it
     * back.
     */
    private fun saveProgress(key: String) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            getContactPreference().edit { put(key, progress) }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * Both sliders span 0-20, which Test maps to 0.0-2.0 by dividing by 10; the default of 10 sits
     * in the middle at 1.0.
     */
    override fun bindMethod() {
        ContactApp.logAppEvent("call_announcer_scr")
        // The defaults are the ones CallNotificationManager falls back to.
        val preferences = getContactPreference()
        binding.apply {
            AnnounceCallerName.isChecked = preferences.getBoolean("announceEnabled", false)
            switchSpeakUnknownNumber.isChecked = preferences.getBoolean("announceUnknown", false)
            switchAnnounceInSilent.isChecked = preferences.getBoolean("announceINSilent", false)
            switchAnnounceInVibrate.isChecked = preferences.getBoolean("announceInVibrate", false)
            tvPitch.max = 20
            tvPitch.progress = preferences.getInt("announcePitch", 10)
            tvSpeechRate.max = 20
            tvSpeechRate.progress = preferences.getInt("announceSpeed", 10)
            tvSayBefore.setText(preferences.getString("announceBefore", ""))
            tvsayAfter.setText(preferences.getString("announceAfter", "is Calling"))
        }
        // Only the first bindMethod builds the group from the stored banner_home id; later calls
        // reuse it.
        if (bannerAdGroup == null) {
            bannerAdGroup = CustomAdsId().bannerAdsId(Preference.getString(this, "banner_home"), "banner_home")
        }
        showBannerAd(bannerAdGroup!!, binding.flBannerView)
    }

    /**
     * The sub-screens change language, count and delay, so their values are shown again on return.
     */
    override fun onResume() {
        super.onResume()
        val preferences = getContactPreference()
        val language = preferences.getString("announcerLanguage", "en")
        // Shows the display name that the TTS language list gives for the stored code; a code
        // missing from the list leaves the label empty.
        binding.tvAnnounceLanguage.text = getTtsLanguageList().firstOrNull { it.languageCode == language }?.displayName
        binding.tvAnnounceRepeateTime.text = preferences.getInt("announcerCount", 1).toString()
        val delay = preferences.getLong("announcerDuration", 1000)
        // The label is the entry whose interval equals the stored Long exactly, 1000 when nothing
        // is stored; with no match the label is left empty.
        binding.tvAnnounceRepeateDelay.text = getAnnounceRepeatTime().firstOrNull { it.interval == delay }?.name
        // Ads are loaded only when there is a network; without one the banner group is left as it
        // is.
        if (com.sk.Ad.BaseActivity.isNetworkConnected(this)) {
            bannerAdGroup!!.loadAds(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the speech engine made in bindObjects.
        textToSpeech?.shutdown()
    }
}
