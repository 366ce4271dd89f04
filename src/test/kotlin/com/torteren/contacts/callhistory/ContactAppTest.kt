/*
 * Checks that starting ContactApp seeds four quick replies in order, and that a second onCreate
 * over the same data adds none.
 */
package com.torteren.contacts.callhistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactAppTest {

    private fun messages(app: ContactApp) =
        runBlocking(Dispatchers.IO) { app.quickResponseDAO.getAllQuickResponse().map { it.message } }

    @Test
    fun firstLaunchSeedsFourRepliesAndASecondLaunchAddsNone() {
        // Robolectric has started ContactApp: its seeding coroutine runs on Dispatchers.IO.
        val app = RuntimeEnvironment.getApplication() as ContactApp
        val seeded = listOf(
            R.string.can_t_talk_right_now, R.string.i_ii_call_you_later,
            R.string.i_m_on_my_way, R.string.can_t_talk_now_call_me_later
        ).map { app.getString(it) }
        // Seeding runs on Dispatchers.IO, so the test polls up to 50 times, 100 ms apart (about 5
        // s), before asserting.
        repeat(50) { if (messages(app) != seeded) Thread.sleep(100) }
        assertEquals(seeded, messages(app))

        app.onCreate() // a second launch over the same preferences and database
        // A fixed wait gives any second seeding time to run before the list is compared again.
        Thread.sleep(500)
        assertEquals(seeded, messages(app))
    }
}
