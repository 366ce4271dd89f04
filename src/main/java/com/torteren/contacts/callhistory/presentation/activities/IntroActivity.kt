/*
 * Shows the intro slider and then sends the user on to the next screen. count follows the pager's
 * current page: the next button moves it forward, and swipes set it through onPageSelected. When
 * the button is tapped on the page at index 2, the next screen is started and isIntroCompleted is
 * saved in the contact preferences.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityIntroBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.adapters.SliderAdapter
import com.torteren.contacts.callhistory.presentation.util.changeStatusBarColor
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.isAllPermissionGranted
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    private lateinit var mSliderAdapter: SliderAdapter
    /**
     * Index of the page on screen, kept equal to pagerIntro.currentItem by both the button and the
     * page listener.
     */
    private var count = 0

    override fun setViewBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun bindObjects() {
        changeStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.app_background))
        mSliderAdapter = SliderAdapter(mActivity)
    }

    override fun bindListener() {
        binding.ivNext.setOnClickListener {
            when (count) {
                // Taps go from index 0 to 1, then to 2, and a third tap at 2 leaves the intro
                // instead of moving the pager.
                2 -> {
                    redirectToNextActivity()
                    // commit writes the flag synchronously. finish has already been called inside
                    // redirectToNextActivity, but that does not stop this block from running.
                    getContactPreference().edit().apply {
                        putBoolean("isIntroCompleted", true)
                        commit()
                    }
                }

                else -> {
                    count++
                    binding.pagerIntro.currentItem = count
                }
            }
        }
        binding.pagerIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps count in step after a swipe, so the next button carries on from the page
                // the user swiped to.
                count = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun bindMethod() {
        binding.pagerIntro.adapter = mSliderAdapter
    }

    /**
     * If the app is not the default and all permissions are granted, this opens MainActivity. If
     * it is not the default and permissions are missing, it opens SetAsDefaultActivity. If it is
     * the default, it opens MainActivity whatever the permissions are. In every case finish then
     * closes the intro.
     */
    private fun redirectToNextActivity() {
        when {
            !isOurAppSetAsDefault() -> {
                when {
                    isAllPermissionGranted -> {
                        startActivity(Intent(this, MainActivity::class.java))
                    }

                    else -> {
                        startActivity(Intent(this, SetAsDefaultActivity::class.java))
                    }
                }
            }

            else -> {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        finish()
    }
}
