package com.torteren.contacts.callhistory.data

import com.torteren.contacts.callhistory.data.forQuickResponse.DataQuickResponse
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuickResponseDAOTest {
    @Test
    fun quickRepliesAreStoredListedAndDeleted() {
        val db = BasicModule.provideContactDatabase(RuntimeEnvironment.getApplication())
        val dao = BasicModule.provideQuickResponseDao(db)
        // ContactApp seeds its four default replies at start: wait for them, then start empty.
        while (offMainThread { dao.getAllQuickResponse().size } < 4) Thread.sleep(50)
        offMainThread {
            dao.deleteAllQuickResponse()
            dao.addQuickResponse(listOf(DataQuickResponse(message = "Call you later", type = 0), DataQuickResponse(message = "On my way", type = 1)))
            val stored = dao.getAllQuickResponse()
            assertEquals(listOf("Call you later", "On my way"), stored.map { it.message })
            // The single insert keeps an existing row and answers -1.
            assertEquals(-1L, dao.addQuickResponse(stored[1].copy(message = "Changed")))
            assertEquals(1, dao.deleteQuickResponse(stored[0]))
            assertEquals(listOf(stored[1]), dao.getAllQuickResponse())
            dao.deleteAllQuickResponse()
            assertTrue(dao.getAllQuickResponse().isEmpty())
        }
        db.close()
    }
}
