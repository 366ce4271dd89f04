/*
 * Presents the announcer repeat options in a one-column list and finishes once the user picks one.
 * The adapter is a lateinit field set in bindObjects, so that hook has to precede bindMethod,
 * which installs it on the RecyclerView. bindListener handles the back button and toggles the
 * toolbar title as the app bar collapses. The activity keeps no choice of its own; the adapter
 * callback only calls finish().
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.ActivityCallAnnouncerRepeatBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.AnnouncerDurationAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class CallAnnouncerRepeat : BaseActivity<ActivityCallAnnouncerRepeatBinding>() {

    private lateinit var mAnnouncerLanguageAdapter: AnnouncerDurationAdapter

    override fun setViewBinding(): ActivityCallAnnouncerRepeatBinding =
        ActivityCallAnnouncerRepeatBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // Any tap ends the screen; the selected item is not used in this callback.
        mAnnouncerLanguageAdapter = AnnouncerDurationAdapter(mActivity){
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
            // _15sdp is resolved to pixels, and toInt truncates the float before it is passed as
            // the spacing.
            val spacingDecoration2 = AdaptiveSpacingItemDecoration(
                resources.getDimension(R.dimen._15sdp).toInt(),
                true
            )
            addItemDecoration(spacingDecoration2)
        }
    }
}
