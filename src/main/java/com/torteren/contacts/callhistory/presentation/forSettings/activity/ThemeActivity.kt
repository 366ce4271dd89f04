/*
 * Shows a single-column list of themes under a collapsing app bar and applies the one the user
 * taps. The adapter's click callback is built in bindObjects. It saves the chosen type under the
 * selectedTheme key and then calls changeTheme with it. bindMethod attaches that adapter to the
 * RecyclerView, so it must run after bindObjects.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityThemeBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.ThemeAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible

import kotlin.math.abs

class ThemeActivity : BaseActivity<ActivityThemeBinding>() {

    override fun setViewBinding(): ActivityThemeBinding {
        return ActivityThemeBinding.inflate(layoutInflater)
    }

    private lateinit var mThemeAdapter: ThemeAdapter

    override fun bindObjects() {
        mThemeAdapter = ThemeAdapter(mActivity) {
            ContactApp.logAppEvent("theme_scr_tap_theme_type")
            // commit writes synchronously, so the new type is stored before changeTheme runs; its
            // boolean result is not checked.
            val editor = getContactPreference().edit()
            editor.putString("selectedTheme", it.type)
            editor.commit()
            changeTheme(it.type)
        }
    }

    override fun bindListener() {
        with(binding) {
            ivBack.setOnClickListener {
                ContactApp.logAppEvent("theme_scr_tap_back")
                finish()
            }
            // Show the title only when the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                when (abs(verticalOffset) - appBarLayout.totalScrollRange) {
                    // Zero only at full collapse: a range of 200 with an offset of -200 yields 0,
                    // while -50 yields -150.
                    0 -> {
                        tvContactName.visible()
                    }

                    else -> {
                        tvContactName.invisible()
                    }
                }
            })
        }
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("theme_scr")
        with(binding) {
            rcvThemes.run {
                adapter = mThemeAdapter
                // A span count of 1 gives one theme per row.
                layoutManager = GridLayoutManager(mActivity, 1)
                addItemDecoration(
                    AdaptiveSpacingItemDecoration(
                        resources.getDimension(R.dimen._15sdp).toInt(), true
                    )
                )
            }

        }
    }


}
