/*
 * Shows the privacy policy read from assets and lets the user continue only after ticking the
 * acceptance checkbox. On continue, acceptance is saved to the contact preferences. The user then
 * goes to IntroActivity, or past it once the intro is done, and this screen finishes so Back
 * cannot return to it.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityPrivacyPolicy2Binding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isAllPermissionGranted
import com.torteren.contacts.callhistory.presentation.util.readTextFromAssets
import java.io.IOException

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicy2Binding>() {

    override fun setViewBinding() = ActivityPrivacyPolicy2Binding.inflate(layoutInflater)

    override fun bindObjects() {

    }

    override fun bindListener() {
        // The colour only shows the checkbox state; the click handler checks isChecked again and
        // does not rely on it.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
             if (isChecked){
                 binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.app_color))
             }else{
                 binding.btnContinue.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray))
             }
        }

        binding.btnContinue.setOnClickListener {
           if (!binding.checkBox.isChecked){
               Toast.makeText(mActivity,"Please read and accept privacy policy first",Toast.LENGTH_SHORT).show()
           }else{
               // commit = true writes the flag at once, so it is stored before finish() runs.
               getContactPreference(this@PrivacyPolicyActivity).edit(commit = true) {
                   putBoolean(
                       "isPolicyAccepted",
                       true
                   )
               }
               // The flag defaults to false when missing, so on a first run the user goes to
               // IntroActivity.
               if (getContactPreference(this@PrivacyPolicyActivity).getBoolean("isIntroCompleted",false)){
                   redirectToNextActivity()
               }else{
                   startActivity(Intent(this@PrivacyPolicyActivity,IntroActivity::class.java))
               }
               finish()
           }
        }
    }

    override fun bindMethod() {
        try {
            val policy = readTextFromAssets(this, "policy.txt")
            binding.tvPolicy.text = policy
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun redirectToNextActivity() {
        // If the app is the default, the user goes straight to MainActivity. If not, MainActivity
        // opens only when every permission is granted; otherwise SetAsDefaultActivity opens.
        if (!isOurAppSetAsDefault()) {
            if (isAllPermissionGranted(this)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, SetAsDefaultActivity::class.java))
            }
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }

    }
}
