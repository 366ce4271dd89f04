/*
 * Shows general call settings: three switches that each save one boolean in the contact
 * preferences, and rows that open the calling account settings, the accessibility settings or
 * DefaultLaunchSettingActivity. bindMethod reads the stored values with a default of false for
 * callDtmfTone and photoOnCall and true for callBackScreen. The collapsing app bar shows the title
 * text only when fully collapsed, as in FlashOnCallActivity.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.content.Intent
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityGeneralSettingsBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.edit
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.openAccessibility
import com.torteren.contacts.callhistory.presentation.util.openCallingAccountSettings
import com.torteren.contacts.callhistory.presentation.util.put
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class GeneralSettingsActivity : BaseActivity<ActivityGeneralSettingsBinding>() {

    override fun setViewBinding(): ActivityGeneralSettingsBinding {
        return ActivityGeneralSettingsBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
            ContactApp.logAppEvent("general_setting_scr_tap_back")
            finish()
        }
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //  Collapsed
                binding.tvContactName.visible()
            } else {
                //Expanded
                binding.tvContactName.invisible()
            }
        })
        // Each switch writes its key on every change, with no confirmation and nothing to undo.
        binding.switchPhotoOnCall.setOnCheckedChangeListener { compoundButton, checked ->
            getContactPreference().edit { put("photoOnCall", checked) }
        }

        binding.switchCallbackScreen.setOnCheckedChangeListener { compoundButton, checked ->
            getContactPreference().edit { put("callBackScreen", checked) }
        }
        binding.switchDTMF.setOnCheckedChangeListener { compoundButton, checked ->
            getContactPreference().edit { put("callDtmfTone", checked) }
        }
        // These rows hand off through helper extensions and log no analytics event, unlike the
        // back button.
        binding.layoutAnnounceInVibrate.setOnClickListener {
            openCallingAccountSettings()
        }
        binding.layoutAccessibility.setOnClickListener {
            openAccessibility()
        }
        binding.layoutDefaultLaunchScreen.setOnClickListener {
            startActivity(Intent(this, DefaultLaunchSettingActivity::class.java))
        }
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("general_setting_scr")
        binding.switchDTMF.isChecked = getContactPreference().getBoolean("callDtmfTone", false)
        // callBackScreen is the only switch that defaults to true, so it appears on until the user
        // turns it off. If the listeners are already attached, these assignments fire them when
        // the state changes and write the same values back.
        binding.switchCallbackScreen.isChecked =
            getContactPreference().getBoolean("callBackScreen", true)
        binding.switchPhotoOnCall.isChecked =
            getContactPreference().getBoolean("photoOnCall", false)
    }
}
