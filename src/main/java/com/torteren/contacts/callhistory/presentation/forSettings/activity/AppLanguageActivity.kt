/*
 * Shows a one-column list of app languages and, when one is tapped, stores its code through
 * LanguagePreferenceHelper and then calls applyLocale. BaseActivity calls the three bind hooks.
 * bindObjects must run before bindMethod, because bindMethod reads the lateinit adapter.
 * bindListener logs the screen, wires the back button and sets up the collapsing-toolbar title.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityAppLanguageBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.AppLanguageAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.LanguagePreferenceHelper
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class AppLanguageActivity : BaseActivity<ActivityAppLanguageBinding>() {

    private lateinit var mAppLanguageAdapter: AppLanguageAdapter
    
    /**
     * Built on first access, which is the first tap in the adapter callback, not when the activity
     * is constructed.
     */
    private val languagePreferenceHelper: LanguagePreferenceHelper by lazy {
        LanguagePreferenceHelper(this)
    }


    override fun setViewBinding(): ActivityAppLanguageBinding =
        ActivityAppLanguageBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // Unlike the announcer screens, a tap here does not finish the activity. The item's code
        // is stored before applyLocale is called.
        mAppLanguageAdapter = AppLanguageAdapter(this@AppLanguageActivity){
            languagePreferenceHelper.language = it.code
            applyLocale()
        }
    }

    override fun bindListener() {
        ContactApp.logAppEvent("language_setting_scr")
        binding.ivBack.setOnClickListener {
            ContactApp.logAppEvent("language_setting_scr_tap_back")
            finish()
        }

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (abs(verticalOffset) - appBarLayout.totalScrollRange) {
                0 -> binding.tvContactName.visible()
                else -> binding.tvContactName.invisible()
            }
        })
    }

    override fun bindMethod() {
        binding.rcvLanguage.apply {
            adapter= mAppLanguageAdapter
            val mGridLayoutManager = GridLayoutManager(mActivity, 1)
            layoutManager = mGridLayoutManager
            // Span count 1 above gives a single column. The spacing here is _15sdp in pixels from
            // getDimension, truncated by toInt.
            val spacingDecoration2 = AdaptiveSpacingItemDecoration(
                resources.getDimension(R.dimen._15sdp).toInt(),
                true
            )

            addItemDecoration(spacingDecoration2)
        }
    }
}
