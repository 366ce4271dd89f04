package com.torteren.contacts.callhistory.data

import java.util.concurrent.Executors

/** Room refuses database work on the main thread, which is the test thread under Robolectric. */
fun <T> offMainThread(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(block).get()
    } finally {
        executor.shutdown()
    }
}
