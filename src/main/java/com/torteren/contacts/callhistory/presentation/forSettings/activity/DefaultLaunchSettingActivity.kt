/*
 * Shows the default-launch options as a single-column list spaced by 15sdp. It shares the same
 * back button and collapse-dependent title as the other settings screens. The adapter is created
 * in bindObjects and attached to the list in bindMethod.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.ActivityDefaulLaucnhSettingBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.DefaultLaunchAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class DefaultLaunchSettingActivity : BaseActivity<ActivityDefaulLaucnhSettingBinding>() {

    private lateinit var mDefaultLaunchAdapter: DefaultLaunchAdapter

    override fun setViewBinding(): ActivityDefaulLaucnhSettingBinding {
        return ActivityDefaulLaucnhSettingBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        // The click callback given here is empty, so the activity itself takes no action when an
        // item is picked.
        mDefaultLaunchAdapter = DefaultLaunchAdapter(mActivity) {

        }
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
            appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val seekRange = (abs(verticalOffset) - appBarLayout.totalScrollRange == 0)
                if (seekRange) {
                    binding.tvContactName.visible()
                } else {
                    binding.tvContactName.invisible()
                }
            }
        }
    }

    override fun bindMethod() {

        binding.rcvDefault.apply {
            adapter = mDefaultLaunchAdapter
            // One column makes the grid behave as a vertical list while keeping the same spacing
            // decoration.
            layoutManager = GridLayoutManager(mActivity, 1)
            addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    binding.rcvDefault.resources.getDimension(R.dimen._15sdp).toInt(), true
                )
            )
        }
    }


}
