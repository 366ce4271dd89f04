/*
 * Checks that the analytics opt-in dialog passes the time picked in its time picker on to its
 * callback. The test shows DialogCallAnalytics over CallAnalyticsActivity and opens the picker
 * from btnEditTime. It sets 8:30, confirms and reads the label. Last it taps Enable and checks the
 * hour and minute handed on.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.dialog.DialogCallAnalytics
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The analytics opt-in dialog, on the shared runner: CallAnalyticsTest's fixed-date runner gets a sandbox of its own. */
@RunWith(RobolectricTestRunner::class)
class CallAnalyticsOptInTest {
    @Test
    fun theOptInDialogHandsOnThePickedReportTime() {
        val activity = Robolectric.buildActivity(CallAnalyticsActivity::class.java).setup().get()
        var picked: Pair<Int, Int>? = null
        // The first lambda records the picked hour and minute. The trailing empty lambda is the
        // dialog's other callback.
        DialogCallAnalytics(activity, { hour, min -> picked = hour to min }) {}.show()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnEditTime).performClick()
        // The picker is now the newest dialog. dialog still refers to the opt-in dialog
        // underneath.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The label uses a two-digit 12-hour clock with AM or PM, so 8:30 reads as 08:30 AM.
        assertEquals("08:30 AM", dialog.findViewById<TextView>(R.id.tvTime).text.toString())
        dialog.findViewById<View>(R.id.btnEnable).performClick()
        // The callback gets the hour and minute exactly as the picker holds them.
        assertEquals(8 to 30, picked)
    }
}
