/*
 * Lets the user choose between the default fake-call ringtone and one picked from the system list,
 * storing the choice under the "fakeCallRingtone" key of the contact preferences. Tapping the
 * default card clears that key and refreshes the ticks at once. Tapping the ringtone card first
 * checks audio permission and then opens FakeCallSystemRingtoneListActivity. updateView reads the
 * key back on every onResume, so a change made while another screen was in front shows when the
 * user returns.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.content.Intent
import androidx.core.content.edit
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.databinding.ActivityFakeCallRingtoneBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.checkAudioPermission
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.onPermissionStateListener
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class FakeCallRingtoneActivity : BaseActivity<ActivityFakeCallRingtoneBinding>() {
    override fun setViewBinding(): ActivityFakeCallRingtoneBinding {
        return ActivityFakeCallRingtoneBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
    }

    override fun bindListener() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }

            // Show the title only once the app bar is fully collapsed
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    // With a scroll range of 300 px, an offset of -300 gives 0 and shows the
                    // title, while -150 leaves 150 and hides it.
                    binding.tvContactName.visible()
                } else {
                    binding.tvContactName.invisible()
                }
            })

            cardDefault.setOnClickListener {
                // commit = true writes the change before returning, and updateView then reads the
                // cleared value from the same preferences.
                getContactPreference(this@FakeCallRingtoneActivity)
                    .edit(commit = true) {
                        putString("fakeCallRingtone", "")
                    }
                updateView()
            }
            cardRingtone.setOnClickListener {
                checkAudioPermission(this@FakeCallRingtoneActivity, object : onPermissionStateListener {
                    override fun onPermissionGranted() {
                        // The list opens only after permission is granted. A rejection does
                        // nothing, so the current choice and ticks stay as they are.
                        startActivity(Intent(this@FakeCallRingtoneActivity, FakeCallSystemRingtoneListActivity::class.java))
                    }

                    override fun onPermissionRejected() {
                    }

                })
            }
        }
    }

    override fun bindMethod() {
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here, rather than once at setup, picks up any change to the stored key made
        // while another screen was on top.
        updateView()
    }

    private fun updateView() {
        val preferences = getContactPreference(this)
        val ringtone = preferences.getString("fakeCallRingtone", "")
        // A missing key (null) and an empty value both count as the default, so exactly one of the
        // two ticks is visible.
        if (ringtone.isNullOrEmpty()) {
            binding.ivDefault.visible()
            binding.ivRingtone.invisible()
        } else {
            binding.ivDefault.invisible()
            binding.ivRingtone.visible()
        }
    }
}
