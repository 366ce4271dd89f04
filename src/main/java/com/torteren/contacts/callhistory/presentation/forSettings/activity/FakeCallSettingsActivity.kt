/*
 * Hub screen for fake-call settings that logs an analytics event when it opens and on each tap,
 * and routes to the caller-info, ringtone and schedule screens. It also hosts a banner ad in
 * flBannerView. bindMethod builds the BannerAdGroup once from the stored "banner_home" id and
 * shows it, and onResume reloads the ads whenever a network connection is present. onResume
 * dereferences bannerAdGroup with !!, so it relies on bindMethod having set that field earlier in
 * the lifecycle.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.content.Intent
import android.widget.FrameLayout
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.util.showBannerAd
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallSettingsBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import kotlin.math.abs

class FakeCallSettingsActivity : BaseActivity<ActivityFakeCallSettingsBinding>() {

    override fun setViewBinding(): ActivityFakeCallSettingsBinding {
        return ActivityFakeCallSettingsBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("call_fake_call_setting_scr_tap_back")
                finish()
            }

            // Show the title only once the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    // When the bar is fully collapsed, abs(offset) equals the scroll range, for
                    // example 250 − 250 = 0, and the title appears.
                    binding.tvContactName.visible()
                } else {
                    binding.tvContactName.invisible()
                }
            })


            layoutCallInfo.setOnClickListener {
                // Each navigation tap logs its own event name, then starts the target screen on
                // top of this one, which stays in the back stack.
                ContactApp.logAppEvent("call_fake_call_setting_scr_tap_call_info")
                startActivity(
                    Intent(
                        this@FakeCallSettingsActivity,
                        FakeCallCallerInfoActivity::class.java
                    )
                )
            }

            layoutSetRingtone.setOnClickListener {
                ContactApp.logAppEvent("call_fake_call_setting_scr_tap_set_ringtone")
                startActivity(Intent(this@FakeCallSettingsActivity, FakeCallRingtoneActivity::class.java))
            }
            layoutScheduleCall.setOnClickListener {
                ContactApp.logAppEvent("call_fake_call_setting_scr_tap_schedule_call")
                startActivity(
                    Intent(
                        this@FakeCallSettingsActivity,
                        FakeCallScheduleActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Kept as a field so the ad group is built only once. It stays null until bindMethod assigns
     * it.
     */
    var bannerAdGroup: BannerAdGroup? = null
    override fun bindMethod() {

        ContactApp.logAppEvent("call_fake_call_setting_scr")
        // The null check stops a repeat call from replacing a group that already exists.
        if (bannerAdGroup == null) {
            // The id is read from Preference under "banner_home" and passed to CustomAdsId along
            // with that same name.
            val idsHome = CustomAdsId().bannerAdsId(Preference.getString(this, "banner_home"), "banner_home")
            bannerAdGroup = idsHome
        }
        // Shows the group inside flBannerView, which is looked up by id rather than through the
        // binding.
        showBannerAd(
            bannerAdGroup!!,
            this.findViewById<FrameLayout>(R.id.flBannerView)
        )

    }

    override fun onResume() {
        super.onResume()

        // Ads reload only when isNetworkConnected reports a connection. When offline, the banner
        // is left as it was.
        if (com.sk.Ad.BaseActivity.isNetworkConnected(this)) {
            bannerAdGroup!!.loadAds(this)
        }
    }
}
