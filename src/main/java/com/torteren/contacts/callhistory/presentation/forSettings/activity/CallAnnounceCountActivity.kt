/*
 * Shows the announcer count options as a one-column list and closes as soon as an option is
 * tapped. BaseActivity calls the bind hooks. bindObjects has to come before bindMethod, which
 * hands the lateinit adapter to the RecyclerView. The activity itself stores nothing; the adapter
 * callback only calls finish().
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.ActivityCallAnnounceCountBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.AnnouncerCountAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class CallAnnounceCountActivity : BaseActivity<ActivityCallAnnounceCountBinding>() {

    private lateinit var mAnnouncerLanguageAdapter: AnnouncerCountAdapter

    override fun setViewBinding(): ActivityCallAnnounceCountBinding =
        ActivityCallAnnounceCountBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // The callback ignores the tapped item and just closes the screen, returning to the
        // previous one.
        mAnnouncerLanguageAdapter = AnnouncerCountAdapter(mActivity){
            finish()
        }
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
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
            adapter= mAnnouncerLanguageAdapter
            val mGridLayoutManager = GridLayoutManager(mActivity, 1)
            layoutManager = mGridLayoutManager
            // getDimension returns the _15sdp size in pixels as a float, and toInt drops the
            // fraction.
            val spacingDecoration2 = AdaptiveSpacingItemDecoration(
                resources.getDimension(R.dimen._15sdp).toInt(),
                true
            )
            addItemDecoration(spacingDecoration2)
        }
    }
}
