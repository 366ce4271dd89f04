package com.torteren.contacts.callhistory.presentation

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.FakeContactsProvider
import com.torteren.contacts.callhistory.presentation.activities.DialPadActivity
import com.torteren.contacts.callhistory.presentation.util.contactPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialPadTest {
    /** Opened as the home screen's dialer button does: a plain intent. */
    private fun open(account: Account? = null): DialPadActivity {
        val controller = Robolectric.buildActivity(DialPadActivity::class.java).create()
        // Each context has its own AccountManager; the screen reads the activity's.
        account?.let { shadowOf(AccountManager.get(controller.get())).addAccount(it) }
        val activity = controller.start().resume().visible().get()
        waitFor { activity.findViewById<View>(R.id.btn5) != null }
        return activity
    }

    private fun dial() = open().apply {
        listOf(R.id.btn5, R.id.btn5, R.id.btn0, R.id.btnStar, R.id.btnHash, R.id.btn1).forEach { click(it) }
        click(R.id.btnErase)
        click(R.id.btnCall)
    }

    @Test
    fun dialledDigitsAreCalledWhenTheAppIsTheDefaultDialer() {
        makeDefaultDialer()
        dial()
        assertEquals(Uri.fromParts("tel", "550*#", null), telecom.lastOutgoingCall.address)
    }

    @Test
    fun nothingIsCalledWhenAnotherAppIsTheDefaultDialer() {
        dial()
        assertTrue(telecom.allOutgoingCalls.isEmpty())
    }

    @Test
    fun longPressOnAKeyFillsInItsSpeedDialNumber() {
        RuntimeEnvironment.getApplication().contactPreference.edit().putString("speedDialPrefix_2", "+15550100").commit()
        val activity = open()
        check(activity.findViewById<View>(R.id.btn2).performLongClick())
        assertEquals("+15550100", activity.findViewById<EditText>(R.id.edtNumber).text.toString())
    }

    @Test
    fun aMatchingContactIsSuggestedAndPickingItFillsInItsNumber() {
        val account = Account("ann@gmail.com", "com.google")
        ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, 1)
        val provider = Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        val inAccount = mapOf(Data.RAW_CONTACT_ID to 7, ContactsContract.RawContacts.ACCOUNT_NAME to account.name)
        provider.rows += inAccount + mapOf(Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, Data.CONTACT_ID to 3,
            Data._ID to 70, Data.LOOKUP_KEY to "ann", StructuredName.GIVEN_NAME to "Ann", StructuredName.FAMILY_NAME to "Lee")
        provider.rows += inAccount + mapOf(Data.MIMETYPE to Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to "+1 555 0100",
            Phone.NORMALIZED_NUMBER to "+15550100", Phone.TYPE to Phone.TYPE_MOBILE)
        val activity = open(account)
        val suggestion = activity.findViewById<TextView>(R.id.tvSuggestion)
        // The screen syncs the stored contacts on opening; typing searches them.
        waitFor {
            activity.findViewById<EditText>(R.id.edtNumber).setText("0100")
            suggestion.text.toString().startsWith("Ann Lee")
        }
        activity.click(R.id.tvSuggestion)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvAllContacts)
        waitFor { list.childCount == 2 }
        list.getChildAt(1).performClick()
        assertEquals("+15550100", activity.findViewById<EditText>(R.id.edtNumber).text.toString())
    }
}
