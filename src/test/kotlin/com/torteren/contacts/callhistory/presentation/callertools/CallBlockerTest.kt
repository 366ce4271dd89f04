/*
 * Blocks a contact through CallBlockerActivity and checks that each of its numbers reaches the
 * system blocked list. BlockedNumbersProvider, registered under BlockedNumberContract.AUTHORITY,
 * keeps that list in memory as original numbers. The test first checks the screen while the app is
 * not the default dialer, then makes it default. It stores a contact with two numbers in Room,
 * picks it from the contact sheet and confirms. Last it compares the provider's rows.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.content.DialogInterface
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BlockedNumberContract
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telecom.TelecomManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallBlockerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The system's blocked-number list, as far as the blocker reads and writes it. */
class BlockedNumbersProvider : ContentProvider() {
    /**
     * Original numbers in insertion order. A number's row id is its index plus one.
     */
    val rows = mutableListOf<String>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only COLUMN_ORIGINAL_NUMBER is kept, and values must not be null.
        rows += values!!.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER)
        // Returns the uri with the new row count appended, so the first insert ends in /1.
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEachIndexed { i, n -> addRow(arrayOf(i + 1L, n, null)) } }
    /**
     * Removes the first row equal to the first selection argument and reports 1, or 0 when none
     * matches. The selection string is ignored.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (rows.remove(args!![0])) 1 else 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

@RunWith(RobolectricTestRunner::class)
class CallBlockerTest {
    @Test
    fun blockingAContactAddsAllItsNumbersToTheBlockedList() {
        val app = RuntimeEnvironment.getApplication()
        // The provider is set up before any screen opens, so every blocked-number call in the test
        // reaches it.
        val provider = Robolectric.setupContentProvider(BlockedNumbersProvider::class.java, BlockedNumberContract.AUTHORITY)
        // Not the default dialer yet: only the set-as-default prompt shows.
        val prompt = Robolectric.buildActivity(CallBlockerActivity::class.java).setup().get().binding
        // The prompt layout is visible and the add button is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(prompt.layoutSetAsDefault.visibility, prompt.ivAddBlock.visibility))
        // From here the app is the default dialer, which the second screen below is built under.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        val numbers = listOf("+15550100", "+15550101").map { DataPhoneNumber(it, PhoneNumberType.MOBILE, "", it, false) }
        val contact = DataContact(
            null, 7, 3, "", "Ann", "Ann Lee", "", "Lee", "", null, null, false, null, ArrayList(numbers),
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), "", arrayListOf(), "", "", "", null, null, null
        )
        // One contact holding both numbers, stored in Room before the blocker screen is built.
        offMainThread { BasicModule.provideContactDao(BasicModule.provideContactDatabase(app)).addContact(contact) }

        val activity = Robolectric.buildActivity(CallBlockerActivity::class.java).setup().get()
        activity.binding.ivAddBlock.performClick()
        // The contact sheet is a fragment tagged Contact list, and its view exists only once it is
        // shown.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Contact list")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("Contact list")!!.requireView()
        val contacts = sheet.findViewById<RecyclerView>(R.id.rcvAllContacts)
        waitUntil { contacts.adapter!!.itemCount > 0 }
        // Clicks the last row of the sheet, then confirms the dialog that follows.
        contacts.row(contacts.adapter!!.itemCount - 1).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { activity.binding.rcvBlockList.adapter!!.itemCount == 2 }
        // Both numbers must arrive, in the contact's order.
        assertEquals(listOf("+15550100", "+15550101"), provider.rows)
    }
}
