/*
 * Tests the call-log DAO over BasicModule's database by adding, listing and deleting rows. It also
 * checks that LoadAllCallLogs, run twice over a phone with one call, reports one call both times.
 * Each test closes its database.
 */
package com.torteren.contacts.callhistory.data

import android.provider.CallLog
import com.torteren.contacts.callhistory.domain.forCallLogs.DataCallLog
import com.torteren.contacts.callhistory.domain.forCallLogs.LoadAllCallLogs
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.phoneWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CallLogDAOTest {
    @Test
    fun callLogRowsAreStoredListedAndDeleted() {
        val db = BasicModule.provideContactDatabase(RuntimeEnvironment.getApplication())
        val dao = BasicModule.provideCallLogDao(db)
        val log = DataCallLog(
            null, 11, "3", "+15550100", "Ann Lee", null, 1700000000, 42,
            CallLog.Calls.INCOMING_TYPE, 0, "+15550100", "", "INCOMING", 1700000000123L, null
        )
        offMainThread {
            dao.addCallLog(log)
            dao.addAllHistory(listOf(log.copy(id = 12, callLogType = "MISSED")))
            val stored = dao.getCallLog()
            // Rows come back in insertion order: the single add first, then the row from
            // addAllHistory.
            assertEquals(listOf("INCOMING", "MISSED"), stored.map { it.callLogType })
            // The stored dummyId is copied in because the database assigns it; every other field
            // must round-trip unchanged.
            assertEquals(log.copy(dummyId = stored[0].dummyId), stored[0])
            dao.deleteCallLog(stored[0])
            assertEquals(listOf(12), dao.getCallLog().map { it.id })
            dao.deleteAllCallLog()
            assertTrue(dao.getCallLog().isEmpty())
        }
        db.close()
    }

    @Test
    fun loadingTheCallLogAgainKeepsItsOnlyCall() {
        val app = RuntimeEnvironment.getApplication()
        val db = BasicModule.provideContactDatabase(app)
        phoneWith(emptyList(), listOf("Ann Lee" to 1700000000123L))
        // List(2) runs the load twice, and the result [1, 1] shows the second load does not count
        // the call twice.
        val loads = offMainThread { List(2) { LoadAllCallLogs(app, BasicModule.provideContactDao(db)).size } }
        assertEquals(listOf(1, 1), loads)
        db.close()
    }
}
