/*
 * Provides the two outside parties a call screen talks to in these tests: Telecom and the contacts
 * lookup. TelecomRecorder builds a dynamic proxy for IInCallAdapter that logs each method name
 * with its arguments. It wraps the proxy in an InCallAdapter and gives that to every Call it
 * makes, so requests the app sends through a Call are logged in order. bind attaches the same
 * proxy to an InCallService binder when a test needs audio-state callbacks. FakeContactsProvider
 * answers PhoneLookup queries with one row for a single number, and an empty cursor for any other
 * number.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.PhoneLookup
import android.telecom.Call
import android.telecom.InCallAdapter
import android.telecom.InCallService
import android.telecom.Phone
import android.telecom.PhoneAccountHandle
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Proxy

/** Stands for Telecom's side of a call: records what the app asks of it, e.g. "answerCall". */
class TelecomRecorder {
    /**
     * Each entry is an adapter method name paired with its argument list, or an empty list when
     * the method had no arguments. Tests compare the whole log, the last entry, or just the names.
     */
    val requests = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * asBinder is not logged, so the log holds only adapter requests. The proxy answers every
     * method with null.
     */
    private val adapterBinder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, args ->
        if (method.name != "asBinder") requests += method.name to (args?.toList() ?: emptyList())
        null
    } as IInCallAdapter
    private val adapter = InCallAdapter(adapterBinder)

    /** Binds the service as Telecom does, in place of Robolectric's Phone: its audio state is then only what Telecom reports. */
    fun bind(service: InCallService): IInCallService {
        ReflectionHelpers.setField(service, "mPhone", null)
        val binder = service.onBind(Intent(InCallService.SERVICE_INTERFACE)) as IInCallService
        binder.setInCallAdapter(adapterBinder)
        // Idling the main looper runs the work posted by onBind and setInCallAdapter before the
        // caller adds calls.
        shadowOf(Looper.getMainLooper()).idle()
        return binder
    }

    /**
     * The method names alone, for tests that don't care about arguments.
     */
    fun names() = requests.map { it.first }

    fun newCall(number: String, state: Int, properties: Int = 0, account: PhoneAccountHandle? = null): Call {
        // The Call is built by reflection with a null Phone and the recording adapter, so its
        // answer, reject, hold and similar requests land in requests. The call's id is "id-"
        // followed by the number, for example id-5551234.
        val call = ReflectionHelpers.callConstructor(Call::class.java, from(Phone::class.java, null), from(String::class.java, "id-$number"),
            from(InCallAdapter::class.java, adapter), from(String::class.java, "com.torteren.contacts.callhistory"), from(Int::class.javaPrimitiveType, 35))
        shadowOf(call).setState(state)
        // The details repeat that id and add a tel: handle, the optional account and properties,
        // and an incoming direction. Tests rely on the conference property and the account set
        // here.
        shadowOf(call).setDetails(Call.Details(state, "id-$number", Uri.parse("tel:$number"), 1, null, 1, account, 0, properties, null, 0L,
            null, 0, null, null, null, 0L, null, Call.Details.DIRECTION_INCOMING, 0, null))
        return call
    }
}

/** The phone book's PhoneLookup: knows only Alice at 5551234. */
class FakeContactsProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(PhoneLookup._ID, PhoneLookup.CONTACT_ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI, PhoneLookup.NUMBER)).apply {
            // A row is added only when the lookup's last path segment is exactly 5551234. Any
            // other number gets an empty cursor with the same columns.
            if (uri.lastPathSegment == "5551234") addRow(arrayOf<Any?>(1, 7, "Alice", null, "5551234"))
        }
    /**
     * Type lookups and writes do nothing: they report no type and no rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
