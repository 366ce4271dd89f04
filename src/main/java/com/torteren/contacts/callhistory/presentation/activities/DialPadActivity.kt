/*
 * Hosts the dial pad screen. Its binding is inflated from its own layout, no objects or listeners
 * are bound, and bindMethod puts a new DialPadFragment into the dialPadLayout container.
 */
package com.torteren.contacts.callhistory.presentation.activities

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityDialPadBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.fragments.DialPadFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DialPadActivity : Hilt_DialPadActivity<ActivityDialPadBinding>() {
    override fun setViewBinding(): ActivityDialPadBinding {
        return ActivityDialPadBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {}

    override fun bindListener() {}

    override fun bindMethod() {
        loadFragment()
    }

    private fun loadFragment() {
        supportFragmentManager.beginTransaction().run {
            // replace removes any fragment already in the container, so calling bindMethod again
            // still leaves one DialPadFragment there.
            replace(R.id.dialPadLayout, DialPadFragment())
            commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs after the default back handling, so the activity is closed even if that
        // handling did not close it.
        finish()
    }
}
