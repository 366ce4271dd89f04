/*
 * Checks the SIM choice made when a call is placed from the dial pad on a phone with two phone
 * accounts. The test registers two call-capable accounts on one component, dials 7 and reads the
 * rows of the SIM dialog. Picking the second row must place the call on that account. It must also
 * store that account as JSON in contactPreference, under a key built from the dialed number.
 * waitFor drives the main looper between steps because the keypad and the dialog list fill in
 * asynchronously.
 */
package com.torteren.contacts.callhistory.presentation

import android.Manifest
import android.content.ComponentName
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.DialPadActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.data.PhoneAccountHandleModel
import com.torteren.contacts.callhistory.presentation.util.contactPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaceCallTest {
    @Test
    fun withTwoSimsTheDialogListsBothAndRemembersTheChoiceForTheNumber() {
        val app = RuntimeEnvironment.getApplication()
        // TelecomManager requires READ_PHONE_STATE to list phone accounts, so it is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The app is made the default dialer before the dial pad is built.
        makeDefaultDialer()
        val component = ComponentName("com.android.phone", "TelephonyConnectionService")
        val handles = listOf("sim1", "sim2").map { PhoneAccountHandle(component, it) }
        // Each account's address is tel:+1555010 followed by its index. Index 0 gives +15550100
        // and index 1 gives +15550101, the two rows expected below.
        handles.forEachIndexed { i, handle ->
            app.getSystemService(TelecomManager::class.java).registerPhoneAccount(
                PhoneAccount.builder(handle, "SIM ${i + 1}").setAddress(Uri.parse("tel:+1555010$i"))
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build()
            )
        }
        val activity = Robolectric.buildActivity(DialPadActivity::class.java).setup().get()
        // The keypad views may not exist right after setup, so the test waits for btn7 first.
        waitFor { activity.findViewById<android.view.View>(R.id.btn7) != null }
        activity.click(R.id.btn7)
        activity.click(R.id.btnCall)

        val sims = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvListOfSim)
        waitFor { sims.childCount == 2 }
        // Each row's tvReasonToAsk holds the account's number, read in list order.
        val rows = (0..1).map { sims.getChildAt(it).findViewById<TextView>(R.id.tvReasonToAsk).text.toString() }
        assertEquals(listOf("+15550100", "+15550101"), rows)
        // The second row is the sim2 account.
        sims.getChildAt(1).performClick()

        // The outgoing call must carry the chosen handle in EXTRA_PHONE_ACCOUNT_HANDLE.
        assertEquals(handles[1], telecom.lastOutgoingCall.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        // The key is remember_sim_ followed by the dialed number, here 7.
        val remembered = Gson().fromJson(app.contactPreference.getString("remember_sim_7", null), PhoneAccountHandleModel::class.java)
        assertEquals(PhoneAccountHandleModel(component.packageName, component.className, "sim2"), remembered)
    }
}
