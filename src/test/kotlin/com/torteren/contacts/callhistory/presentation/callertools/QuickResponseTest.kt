/*
 * Drives the quick-reply settings screen under Robolectric and checks each change against what the
 * Room DAO holds. The test waits for the seeded defaults and then adds a reply through the add
 * dialog. It deletes that reply by tapping its row, then taps a default row to check that the
 * delete is refused with a toast. Each step waits on the list's item count before comparing,
 * because the screen fills the list later and not during the click.
 */
package com.torteren.contacts.callhistory.presentation.callertools

import android.widget.EditText
import android.widget.TextView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.forSettings.activity.QuickResponseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuickResponseTest {
    @Test
    fun addingAndDeletingAReplyChangesRoomAndADefaultReplyIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val dao = BasicModule.provideQuickResponseDao(BasicModule.provideContactDatabase(app))
        // stored is a lambda, so each call queries the DAO again. Turning rows into message and
        // type pairs lets one assertEquals check both content and order.
        val stored = { offMainThread { dao.getAllQuickResponse().map { it.message to it.type } } }
        // ContactApp seeds its four default replies (type 1) on a background coroutine at start.
        waitUntil { stored().size == 4 }
        // The snapshot of the four defaults is the baseline for every comparison below.
        val start = stored()
        val binding = Robolectric.buildActivity(QuickResponseActivity::class.java).setup().get().binding
        val list = binding.rcvBlockList
        waitUntil { list.adapter!!.itemCount == start.size }

        binding.ivAddBlock.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtMessage).setText("  On a train  ")
        dialog.findViewById<TextView>(R.id.tvAdd).performClick()
        waitUntil { list.adapter!!.itemCount == start.size + 1 }
        // The padded text must be stored trimmed, with type 0, and appended after the defaults.
        // With four defaults the expected table has five pairs.
        assertEquals(start + ("On a train" to 0), stored())

        // The new reply is at index start.size, which is 4 with the seeded defaults. Tapping it
        // deletes it, and the table must match the baseline again.
        list.row(start.size).performClick()
        waitUntil { list.adapter!!.itemCount == start.size }
        assertEquals(start, stored())

        // Row 0 is a type-1 default. The tap must only show the refusal toast and leave the table
        // unchanged, so no wait is needed here.
        list.row(0).performClick()
        assertEquals(app.getString(R.string.can_not_delete_default_message), ShadowToast.getTextOfLatestToast())
        assertEquals(start, stored())
    }
}
