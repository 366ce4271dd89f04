/*
 * Lists the device's system ringtones and saves the one the user taps as the fake-call ringtone.
 * The base activity's hooks build the adapter, wire the back button and collapsing title, attach
 * the list and start loading audio, and an observer passes each loaded result to the adapter. The
 * adapter is lateinit, so bindObjects must run before bindMethod or bindObserver touch it.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.intuit.sdp.R
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallSystemRintoneListBinding
import com.torteren.contacts.callhistory.presentation.forSettings.adapter.SystemRingtoneAdapter
import com.torteren.contacts.callhistory.presentation.util.AdaptiveSpacingItemDecoration
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.viewmodels.AudioListViewModel
import com.torteren.contacts.callhistory.presentation.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FakeCallSystemRingtoneListActivity : Hilt_FakeCallSystemRingtoneListActivity<ActivityFakeCallSystemRintoneListBinding>() {
    private lateinit var mSystemRingtoneAdapter: SystemRingtoneAdapter
    private val viewModel by viewModels<AudioListViewModel>()

    override fun setViewBinding(): ActivityFakeCallSystemRintoneListBinding =
        ActivityFakeCallSystemRintoneListBinding.inflate(layoutInflater)

    override fun bindObjects() {
        // The tap callback gets the chosen item, stores its path under "fakeCallRingtone" and
        // closes the screen.
        mSystemRingtoneAdapter = SystemRingtoneAdapter(mActivity){
            val contactPreference=getContactPreference(this)
            val editor=contactPreference.edit()
            editor.putString("fakeCallRingtone",it.path)
            // commit writes synchronously, so the choice is stored before finish runs.
            editor.commit()
            finish()
        }
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (kotlin.math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                binding.tvContactName.visible()
            } else {
                binding.tvContactName.invisible()
            }
        }
    }

    override fun bindMethod() {
        binding.rcvSystemRingtone.apply {
            adapter=mSystemRingtoneAdapter
            // A one-column grid gives a single vertical list.
            layoutManager=GridLayoutManager(mActivity,1)
            this.addItemDecoration(AdaptiveSpacingItemDecoration((resources.getDimension(R.dimen._15sdp).toInt()), true))
        }

        // The results arrive through stateOfAllAudio, which bindObserver watches.
        viewModel.getAllAudio(mActivity)
    }

    override fun bindObserver() {
        super.bindObserver()
        viewModel.stateOfAllAudio.observe(this){
            Log.d(TAG, "bindObserver: $it")
            mSystemRingtoneAdapter.setRingtone(it)
        }
    }
}
