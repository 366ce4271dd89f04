/*
 * Lets the user switch flashing on incoming calls on or off and set how long the light stays on
 * and off, saving each choice in the contact preferences. The switch shows or hides the timing
 * controls. Two seek bars turn their 0 to 100 progress into onTime and offTime. A test label
 * starts or stops a preview through FlashlightHelper. Dragging a slider, turning the switch off,
 * onStop and onDestroy all stop the flashing, so a preview does not keep running with old timings
 * or after the screen stops.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.widget.SeekBar
import com.google.android.material.appbar.AppBarLayout
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.databinding.ActivityFlashOnCallBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity
import com.torteren.contacts.callhistory.presentation.util.FlashlightHelper
import com.torteren.contacts.callhistory.presentation.util.edit
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.put
import com.torteren.contacts.callhistory.presentation.util.visible
import kotlin.math.abs

class FlashOnCallActivity : BaseActivity<ActivityFlashOnCallBinding>() {
    /**
     * This is lateinit, so any use before bindObjects assigns it throws.
     */
    private lateinit var mFlashlightHelper: FlashlightHelper
    override fun setViewBinding(): ActivityFlashOnCallBinding {
        return ActivityFlashOnCallBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        mFlashlightHelper = FlashlightHelper(mActivity)
    }

    override fun bindListener() {
        binding.ivBack.setOnClickListener {
            ContactApp.logAppEvent("flash_on_call_scr_tap_back")
            finish()
        }
        // The title text shows only when the bar is fully collapsed, that is when the size of the
        // offset equals the total scroll range (offset -300 with range 300). Any partial scroll
        // hides it again.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //  Collapsed
                binding.tvContactName.visible()
            } else {
                //Expanded
                binding.tvContactName.invisible()
            }
        })
        // The choice is saved at once. Turning the switch off also stops a running preview and
        // hides the timing controls.
        binding.FlashOnCall.setOnCheckedChangeListener { compoundButton, checked ->
            getContactPreference().edit { put("flashOnCall", checked) }
            if (checked) {
                binding.flashSettingLayout.visible()
            } else {
                mFlashlightHelper.stopFlashing()
                binding.flashSettingLayout.gone()
            }
        }

        binding.tvTest.setOnClickListener {
            // The label itself records the preview state. While it reads test_off no preview runs,
            // so a tap starts one with the current onTime and offTime and flips the label.
            if (binding.tvTest.text.toString() == getString(R.string.test_off)) {
                mFlashlightHelper.startFlashing(onTime, offTime)
                binding.tvTest.text = getString(R.string.test_on)
            } else {
                mFlashlightHelper.stopFlashing()
                binding.tvTest.text = getString(R.string.test_off)
            }
        }

        binding.seekLightOnTime.max = 100
        // Preferences hold the raw seek progress and the field holds ten times it. The default of
        // 50 gives an onTime of 500 and progress 50, and a stored 30 gives 300. The progress is
        // set before the listener is attached, so restoring it does not write back.
        onTime = getContactPreference().getLong("flashOnTime", 50) * 10
        binding.seekLightOnTime.progress = (onTime / 10).toInt()
        binding.seekLightOnTime.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress from 0 to 10 is ignored, which keeps the last value in both the field
                // and preferences. The lowest timing reachable by dragging is therefore 11, which
                // gives 110.
                if (progress > 10) {
                    onTime = progress.toLong() * 10
                    getContactPreference().edit { put("flashOnTime", progress.toLong()) }
                }
            }

            // Grabbing the slider stops any preview and resets the label, because startFlashing
            // was given the old timing. The user must tap test again to see the new timing.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mFlashlightHelper.stopFlashing()
                binding.tvTest.text = getString(R.string.test_off)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.seekLightOffTime.max = 100
        // This uses the same scheme as the on-time slider: stored progress times ten, with a
        // default of 50 giving 500.
        offTime = getContactPreference().getLong("flashOffTime", 50) * 10
        binding.seekLightOffTime.progress = (offTime / 10).toInt()
        binding.seekLightOffTime.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The same lower bound of 11 applies as on the on-time slider.
                if (progress > 10) {
                    offTime = progress.toLong() * 10
                    getContactPreference().edit { put("flashOffTime", progress.toLong()) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mFlashlightHelper.stopFlashing()
                binding.tvTest.text = getString(R.string.test_off)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun bindMethod() {
        ContactApp.logAppEvent("flash_on_call_scr")
        // Restores the switch and the matching visibility of the timing controls. If the checked
        // listener is already attached, a change here fires it and writes the same value back.
        val isSwitchOn = getContactPreference().getBoolean("flashOnCall", false)
        binding.FlashOnCall.isChecked = isSwitchOn
        if (isSwitchOn) {
            binding.flashSettingLayout.visible()
        } else {
            binding.flashSettingLayout.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mFlashlightHelper.stopFlashing()
    }

    /**
     * These hold ten times the seek progress and are passed to startFlashing. bindListener
     * replaces these starting values with the ones from preferences.
     */
    private var onTime: Long = 50
    private var offTime: Long = 50

    /**
     * Leaving the screen ends any preview and resets the label, so the test control matches the
     * stopped light on return.
     */
    override fun onStop() {
        super.onStop()
        mFlashlightHelper.stopFlashing()
        binding.tvTest.text = getString(R.string.test_off)
    }

}
