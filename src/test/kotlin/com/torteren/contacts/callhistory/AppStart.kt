package com.torteren.contacts.callhistory

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import androidx.viewpager.widget.ViewPager
import catalogue.CatalogueServer
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.closeAll
import com.torteren.contacts.callhistory.presentation.launch
import com.torteren.contacts.callhistory.presentation.launcherIntent
import com.torteren.contacts.callhistory.presentation.nextStarted
import com.torteren.contacts.callhistory.presentation.onboarded
import com.torteren.contacts.callhistory.presentation.phoneWith
import com.torteren.contacts.callhistory.presentation.serveRemoteConfig
import com.torteren.contacts.callhistory.presentation.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from the manifest's LAUNCHER, follows every activity it
 * starts and writes a PNG of each screen it reaches under target/screens/. -Dapp.onboarded=true
 * starts it with the onboarding done, the default-dialer role and the permissions held. A few sample
 * contacts and calls stand for the phone's contacts and call log.
 * Not named *Test, so the normal `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    private fun shoot(activity: Activity, name: String = activity.javaClass.simpleName) {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, "%02d_%s.png".format(++count, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN ${activity.javaClass.name} -> $file")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("CATALOGUE ${CatalogueServer.start()}")
        serveRemoteConfig(app)
        if (System.getProperty("app.onboarded").toBoolean()) onboarded(app)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val now = System.currentTimeMillis()
        phoneWith(
            listOf(Triple(1, "Anna", 1), Triple(2, "Ben", 0), Triple(3, "Carla", 1), Triple(4, "David", 0)),
            listOf("Anna" to now - 3600000L, "Ben" to now - 7200000L, "Carla" to now - 90000000L, "Eve" to now - 400000000L)
        )
        var intent: Intent? = launcherIntent(app)
        val seen = HashSet<String>()
        while (intent != null && seen.add(intent.component!!.className)) {
            val activity = launch<Activity>(intent)
            shoot(activity)
            if (activity is MainActivity) {
                val pager = activity.findViewById<ViewPager>(R.id.contactHomePager)
                for (tab in 0 until pager.adapter!!.count) {
                    pager.currentItem = tab
                    settle(1)
                    shoot(activity, "MainActivity_tab$tab")
                }
            }
            intent = nextStarted()
        }
        closeAll()
        CatalogueServer.stop()
    }
}
