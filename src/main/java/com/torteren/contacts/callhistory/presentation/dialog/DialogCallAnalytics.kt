/*
 * Asks the user to enable call analytics at a time of day, showing today's date and letting them
 * pick the time with showTimePicker. The picked hour and minute are kept in fields and handed to
 * onClickEnable, while Skip calls onClickSkip instead. Both buttons dismiss the dialog before
 * running their callback.
 */
package com.torteren.contacts.callhistory.presentation.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.torteren.contacts.callhistory.databinding.DialogEnableCallAnalyticsBinding
import com.torteren.contacts.callhistory.presentation.util.getCurrentDate
import com.torteren.contacts.callhistory.presentation.util.showTimePicker

class DialogCallAnalytics(
    private val mContact: Activity,
    private val onClickEnable: (hour: Int, min: Int) -> Unit,
    private val onClickSkip: () -> Unit
) : AlertDialog(mContact) {
    private lateinit var binding: DialogEnableCallAnalyticsBinding
    /**
     * Defaults to 17:00, which onClickEnable receives if the picker is never used.
     */
    private var hourOfDay = 17
    private var minute = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogEnableCallAnalyticsBinding.inflate(LayoutInflater.from(mContact))

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = (mContact.resources.displayMetrics.widthPixels * .95).toInt()
        window?.attributes = params

        binding.tvCurrentDate.text = getCurrentDate("MMM dd, yyyy")
        binding.btnEditTime.setOnClickListener {
            // The picker callback stores the formatted time for display and the hour and minute
            // for the Enable button, so a later pick overwrites an earlier one.
            mContact.showTimePicker() { time, hr, min ->
                binding.tvTime.text = time
                this.hourOfDay = hr
                this.minute = min
            }
        }
        binding.btnEnable.setOnClickListener {
            dismiss()
            onClickEnable(hourOfDay, minute)
        }
        binding.btnSkip.setOnClickListener {
            dismiss()
            onClickSkip()
        }
        setContentView(binding.root)
    }
}
