/*
 * Lists the announcer languages in a single column and closes the screen when one is picked.
 * bindObjects creates the lateinit adapter, so it must run before bindMethod attaches it to the
 * RecyclerView. bindListener wires the back button and a title that shows only when the toolbar
 * has collapsed. No choice is saved in this activity; a tap just calls finish().
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.ActivityCallAnnounceLanguagesBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.AnnouncerLanguageAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class CallAnnounceLanguagesActivity : BaseActivity<ActivityCallAnnounceLanguagesBinding>() {

    private lateinit var mAnnouncerLanguageAdapter: AnnouncerLanguageAdapter

    override fun setViewBinding(): ActivityCallAnnounceLanguagesBinding =
        ActivityCallAnnounceLanguagesBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // The tapped item is not read here; a selection simply ends the activity.
        mAnnouncerLanguageAdapter = AnnouncerLanguageAdapter(mActivity){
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
            // The item spacing is _15sdp converted to pixels and truncated to an Int.
            val spacingDecoration2 = AdaptiveSpacingItemDecoration(
                resources.getDimension(R.dimen._15sdp).toInt(),
                true
            )
            addItemDecoration(spacingDecoration2)
        }
    }
}
