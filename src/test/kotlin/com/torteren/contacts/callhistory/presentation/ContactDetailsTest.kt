package com.torteren.contacts.callhistory.presentation

import android.app.role.RoleManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.forContacts.for_phone.DataPhoneNumber
import com.torteren.contacts.callhistory.data.forContacts.for_phone.PhoneNumberType
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Stands in for the contacts provider's writes: keeps what each update set, by URI. */
class StarredProvider : ContentProvider() {
    val updates = HashMap<Uri, ContentValues>()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        updates[uri] = values!!
        return 1
    }
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactDetailsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val ann = DataContact(
        null, 7, 3, "", "Ann", "Ann Lee", "", "Lee", "", null, null, false, null,
        arrayListOf(DataPhoneNumber("+1 555 0100", PhoneNumberType.MOBILE, "", "+15550100", true)),
        arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), "Phone storage", arrayListOf(), "", "", ""
    )

    /** Opens the screen as the contact lists do: the stored row under "selectedContact". */
    private fun open(contact: DataContact): ContactDetailsActivity {
        val intent = Intent(app, ContactDetailsActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("selectedContact", contact) })
        return Robolectric.buildActivity(ContactDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheNumbersAndTheFavouriteToggleWritesStarred() {
        val provider = Robolectric.setupContentProvider(StarredProvider::class.java, ContactsContract.AUTHORITY)
        val dao = BasicModule.provideContactDao(BasicModule.provideContactDatabase(app))
        val stored = offMainThread { ann.copy(id = dao.addContact(ann).toInt()) }
        val activity = open(stored)

        val numbers = activity.findViewById<RecyclerView>(R.id.rcvPhoneNumbers)
        waitFor { numbers.childCount == 1 }
        assertEquals("+15550100", numbers.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())

        activity.click(R.id.ivFavorite)
        waitFor { offMainThread { dao.getAllFavoriteContacts() }.isNotEmpty() }
        val starred = provider.updates[Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "3")]
        assertEquals(1, starred!!.getAsInteger(ContactsContract.Contacts.STARRED))
    }

    @Test
    fun callAsksForTheDialerRoleWhenAnotherAppIsTheDefault() {
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        val activity = open(ann)
        activity.click(R.id.btnCall)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
        assertEquals(true, telecom.allOutgoingCalls.isEmpty())
    }

    @Test
    fun shareOffersTheContactAsAVCard() {
        val activity = open(ann.copy(lookUpUri = "content://com.android.contacts/contacts/lookup/ann/3"))
        val options = activity.findViewById<RecyclerView>(R.id.rcvOptions)
        waitFor { options.childCount == 4 }
        options.getChildAt(0).performClick()
        var chooser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(ContactsContract.Contacts.CONTENT_VCARD_TYPE, send.type)
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, "ann"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
