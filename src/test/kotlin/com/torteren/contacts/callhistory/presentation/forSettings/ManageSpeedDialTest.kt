/*
 * Drives the speed-dial screen end to end under Robolectric. A contact with two numbers is written
 * to the contact database, and key 5 is assigned to it through the confirm dialog and the contact
 * picker. The test then checks the stored preference and the outgoing call placed when the key is
 * pressed again. pressDialogYes clicks the positive button of whichever dialog is newest, so each
 * dialog must be opened before it is called.
 */
package com.torteren.contacts.callhistory.presentation.forSettings

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ManageSpeedDialActivity
import com.torteren.contacts.callhistory.presentation.makeDefaultDialer
import com.torteren.contacts.callhistory.presentation.telecom
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ManageSpeedDialTest {
    /**
     * Acts on ShadowDialog.getLatestDialog, so it must run right after the click that opens the
     * dialog. Idling the main looper afterwards lets work posted by the click, such as showing the
     * next dialog, run before the test goes on.
     */
    private fun pressDialogYes() {
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aKeySetToAContactIsStoredUnderItsKeyAndThenCallsIt() {
        val app = RuntimeEnvironment.getApplication()
        val numbers = arrayListOf(DataPhoneNumber("+1 555 0199", PhoneNumberType.MOBILE, "", "+15550199", false),
            DataPhoneNumber("+1 555 0100", PhoneNumberType.MAIN, "", "+15550100", true))
        val ann = DataContact(null, 7, 3, "", "Ann", "Ann Lee", "", "Lee", "", null, null, false, null, numbers,
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), "ann@gmail.com", arrayListOf(), "", "", "", null, null, null)
        // Written before the activity is built; waitFor below then polls until the picker shows
        // exactly one row, this contact.
        offMainThread { BasicModule.provideContactDao(BasicModule.provideContactDatabase(app)).addContact(ann) }

        // Opened as the Settings tab does: a plain intent.
        val activity = Robolectric.buildActivity(ManageSpeedDialActivity::class.java).setup().get()
        activity.binding.btn5.performClick()
        pressDialogYes() // Set
        // The picker list fills later, so the test polls until the newest dialog holds the
        // RecyclerView with one child. The ?. covers the time before that view is found.
        waitFor { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvAllContacts)?.childCount == 1 }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvAllContacts)
        list.getChildAt(0).performClick()
        // The main number wins over the first one.
        assertEquals("+15550100", app.getContactPreference().getString("speedDialPrefix_5", ""))

        // With the default-dialer role taken, the same key now leads to a call, and
        // lastOutgoingCall records the number read from the key's preference.
        makeDefaultDialer()
        activity.binding.btn5.performClick()
        pressDialogYes() // Call
        assertEquals(Uri.fromParts("tel", "+15550100", null), telecom.lastOutgoingCall.address)
    }
}
