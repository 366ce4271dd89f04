/*
 * Runs the settings screens that fetch catalogues (photo and video wallpapers, call button styles
 * and ringtones) against CatalogueServer, which is started before and stopped after each test. The
 * tests check the files written under the cache directory and the values saved in the contact
 * preferences. Requests and downloads finish asynchronously, so waitFor polls for up to 15 s while
 * advancing the main looper, and its timeout message lists what the server received. One ringtone
 * test registers FakeMediaStore under the media authority and captures what the app writes into
 * the inserted row. The last test hands extractZipFile an archive with an entry that names a
 * parent folder.
 */
package com.torteren.contacts.callhistory.presentation.forSettings

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import catalogue.CatalogueServer
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallScreenPreviewActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallButtonActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.RingtoneActivity
import com.torteren.contacts.callhistory.presentation.forSettings.activity.SettingWallpaperActivity
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.PhotoWallpaperFragment
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.VideoWallpaperFragment
import com.torteren.contacts.callhistory.presentation.util.extractZipFile
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Tools tab's catalogue screens against the catalogue server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogueScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read fetches the preferences again.
     */
    private val prefs get() = app.getContactPreference()

    @Before
    fun startServer() {
        CatalogueServer.start()
    }

    @After
    fun stopServer() {
        CatalogueServer.stop()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // check throws IllegalStateException naming the wait and every request the server
            // received, which shows what the app asked for when it stalled.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; served: ${CatalogueServer.requests()}" }
            Thread.sleep(10)
            // idleFor moves the paused main-looper clock 20 ms, so posted and delayed tasks run
            // between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * A holder exists only once the row is bound and laid out, so the click waits for it.
     */
    private fun RecyclerView.click(position: Int) {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the value is kept in next rather
        // than read twice.
        waitFor("a started activity") { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid. MODE_ALLOWED lets the app set the default
     * ringtone, and MODE_ERRORED makes it open the grant screen instead.
     */
    private fun allowWriteSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    /**
     * Server log lines begin with the method and path, for example "POST api/wallpapers/all
     * category_id=1", so a prefix selects one endpoint.
     */
    private fun requests(prefix: String) = CatalogueServer.requests().filter { it.startsWith(prefix) }

    @Test
    fun photoGridShowsPageOneAndAsksForPageTwoOnScroll() {
        val activity = open(SettingWallpaperActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhotoWallpaperFragment>().single()
        val grid = fragment.binding.rcvWallpaper
        // The first page holds 12 items and must come from a single request for category 1.
        waitFor("page 1") { grid.adapter!!.itemCount == 12 }
        assertEquals(listOf("POST api/wallpapers/all category_id=1"), requests("POST api/wallpapers/all"))

        // Scrolling to the last item, index 11, must trigger a second request and move currentPage
        // from 1 to 2.
        grid.scrollToPosition(11)
        waitFor("a second request") { requests("POST api/wallpapers/all").size == 2 }
        assertEquals(2, fragment.currentPage)
    }

    @Test
    fun chosenPhotoIsSavedToTheCacheOnDone() {
        val activity = open(SettingWallpaperActivity::class.java)
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<PhotoWallpaperFragment>().single().binding.rcvWallpaper
        waitFor("page 1") { grid.adapter!!.itemCount == 12 }
        grid.click(0)

        // Tapping a photo opens the preview with selectedType isImage.
        val preview = nextStarted(activity)
        assertEquals("isImage", preview.getStringExtra("selectedType"))
        open(CallScreenPreviewActivity::class.java, preview).binding.ivDone.performClick()
        // Done must save wallpaperName as w1, write a non-empty w1.jpg under
        // cacheDir/selectedWallpaper, and set selectedType.
        waitFor("the saved wallpaper") { prefs.getString("wallpaperName", null) == "w1" }
        assertTrue(File(app.cacheDir, "selectedWallpaper/w1.jpg").length() > 0)
        assertEquals("isImage", prefs.getString("selectedType", null))
    }

    @Test
    fun chosenVideoIsDownloadedAndDoneSavesVideoPath() {
        val activity = open(SettingWallpaperActivity::class.java)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<VideoWallpaperFragment>().single()
        val grid = fragment.binding.rcvWallpaper
        waitFor("the videos") { grid.adapter!!.itemCount == 2 }
        grid.click(0)

        val preview = nextStarted(activity)
        // The video is downloaded before the preview opens, and its absolute path is passed in the
        // intent extra.
        val video = File(app.cacheDir, "selectedWallpaperVideo/v1.mp4")
        assertEquals(video.absolutePath, preview.getStringExtra("selectedWallpaperVideo"))
        assertTrue(video.length() > 0)

        val screen = open(CallScreenPreviewActivity::class.java, preview)
        screen.binding.ivDone.performClick()
        // Done stores that same path as videoPath and selectedType as isVideo.
        waitFor("videoPath") { prefs.getString("videoPath", null) == video.absolutePath }
        assertEquals("isVideo", prefs.getString("selectedType", null))
    }

    @Test
    fun chosenButtonStyleIsUnzippedAndDoneSavesIt() {
        val activity = open(CallButtonActivity::class.java)
        val grid = activity.binding.rcvCallButtons
        waitFor("the styles") { grid.adapter!!.itemCount == 3 }
        // Row 1 is style1. Its zip is unpacked before the preview starts, into a folder named
        // after the style that holds exactly three webp files.
        grid.click(1)

        val preview = nextStarted(activity)
        assertEquals("style1", preview.getStringExtra("selectedCallButtons"))
        val folder = File(app.cacheDir, "selectedCallButtonsStyles/style1")
        assertEquals(listOf("decline.webp", "incoming_answer.webp", "incoming_decline.webp"), folder.list()!!.sorted())

        val screen = open(CallScreenPreviewActivity::class.java, preview)
        // A chosen style makes the preview show its custom buttons.
        assertEquals(View.VISIBLE, screen.binding.layoutCustomButtons.visibility)
        screen.binding.ivDone.performClick()
        waitFor("selectedButtonStyle") { prefs.getString("selectedButtonStyle", null) == "style1" }
    }

    @Test
    fun ringtoneIsDownloadedAndSetAsDefault() {
        // FakeMediaStore under the media authority numbers its inserted rows from 1, so the first
        // insert yields .../media/1.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        allowWriteSettings(true)
        val activity = open(RingtoneActivity::class.java)
        val list = activity.binding.rcvRingtones
        waitFor("the ringtones") { list.adapter!!.itemCount == 2 }
        list.click(0)

        waitFor("the ringtone dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSetRingtone) != null }
        assertTrue(File(app.cacheDir, "contactRingtone/r1.mp3").length() > 0)
        val row = Uri.parse("content://media/external/audio/media/1")
        val stored = ByteArrayOutputStream()
        // Bytes the app writes to that row land in stored, so their count can be compared with the
        // downloaded file's length.
        shadowOf(app.contentResolver).registerOutputStream(row, stored)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetRingtone).performClick()

        // The default ringtone must point at the inserted row.
        assertEquals(row, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        assertEquals(File(app.cacheDir, "contactRingtone/r1.mp3").length(), stored.size().toLong())
    }

    @Test
    fun settingARingtoneWithoutWriteSettingsOpensTheGrantScreen() {
        // With the app-op errored, the tap must open the settings grant screen and leave the
        // default ringtone unset.
        allowWriteSettings(false)
        val activity = open(RingtoneActivity::class.java)
        val list = activity.binding.rcvRingtones
        waitFor("the ringtones") { list.adapter!!.itemCount == 2 }
        list.click(1)
        waitFor("the ringtone dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSetRingtone) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetRingtone).performClick()

        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextStarted(activity).action)
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun zipEntriesOutsideTheStyleFolderAreSkipped() {
        // The archive holds two one-byte entries, one whose name climbs to the parent folder and
        // one plain name.
        val target = File(app.cacheDir, "selectedCallButtonsStyles/evil").apply { mkdirs() }
        val zip = File(target, "evil.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("../outside.webp", "incoming_answer.webp")) {
                out.putNextEntry(ZipEntry(name))
                out.write(1)
            }
        }
        extractZipFile(zip, target)
        // Only the plain entry may remain. Because the listing has no evil.zip, extraction must
        // also leave the archive gone from the folder.
        assertEquals(listOf("incoming_answer.webp"), target.list()!!.toList())
        assertFalse(File(target.parentFile, "outside.webp").exists())
    }
}

/** The phone's media store, as far as setting a ringtone needs: inserts and their type. */
class FakeMediaStore : ContentProvider() {
    /**
     * The count is per provider instance and grows with each insert.
     */
    private var rows = 0

    override fun onCreate() = true
    /**
     * Each insert returns the given uri with the next row number appended: 1, then 2, and so on.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, (++rows).toString())
    /**
     * Every uri reports audio/mpeg.
     */
    override fun getType(uri: Uri) = "audio/mpeg"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}
