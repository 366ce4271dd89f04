/*
 * Shows the help screen: a back arrow that logs an event and closes the screen, a collapsing app
 * bar whose title appears only when fully collapsed, and a single-column list fed by HelpAdapter.
 * bindObjects must run before bindMethod, because the list attaches mHelpAdapter, a lateinit field
 * that throws if it is read before being set.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager

import com.intuit.sdp.R
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityHelpBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.HelpAdapter
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import kotlin.math.abs

class HelpActivity : BaseActivity<ActivityHelpBinding>() {

    private lateinit var mHelpAdapter: HelpAdapter

    override fun setViewBinding(): ActivityHelpBinding {
        return ActivityHelpBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mHelpAdapter = HelpAdapter(mActivity)
    }

    override fun bindListener() = with(binding){
        ivBack.setOnClickListener {
            ContactApp.logAppEvent("help_scr_tap_back")
            finish()
        }

        // AppBarLayout reports offsets from 0 down to minus totalScrollRange. With a range of 300,
        // an offset of -300 gives 0 and shows the title, while -150 gives 150 and hides it.
        appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //Collapsed
                tvContactName.visible()
            } else {
                //Extended
                tvContactName.invisible()
            }
        }
    }

    override fun bindMethod() = with(binding) {
        ContactApp.logAppEvent("help_scr")
        with(rcvLanguage) {
            adapter = mHelpAdapter
            // One span turns the grid into a plain vertical list.
            layoutManager = GridLayoutManager(mActivity, 1)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    resources.getDimension(R.dimen._15sdp).toInt(),
                    true
                )
            )
        }
    }
}
