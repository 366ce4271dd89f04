/*
 * Exercises the in-call flow of CallService, CallActivity and the screens around a call under
 * Robolectric. TelecomRecorder stands on the Telecom side and FakeContactsProvider is registered
 * for contact lookups. Each test adds Calls to the service as Telecom would, then drives the
 * screens with clicks, slides and broadcasts. It checks the request log, notifications, started
 * activities or alarms. CallManager keeps calls and listeners in static lists, so they are cleared
 * before and after every test. Names and notifications appear only after later work, so tests poll
 * with waitFor while idling the main looper.
 */
package com.torteren.contacts.callhistory.presentation.forCallerScreen

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ncorti.slidetoact.SlideToActView
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.ads.ScreeningService
import com.torteren.contacts.callhistory.data.forContacts.DataContact
import com.torteren.contacts.callhistory.data.offMainThread
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.receiver.ReportReceiver
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.AddCallActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.AfterCallScreenActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallBackActivity
import com.torteren.contacts.callhistory.presentation.forCallerScreen.bottomsheet.ManageCallSheet
import com.torteren.contacts.callhistory.presentation.forCallerScreen.receiver.CallActionReceiver
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallManager
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.CallService
import com.torteren.contacts.callhistory.presentation.forCallerScreen.service.TwoCalls
import com.torteren.contacts.callhistory.presentation.util.ACCEPT_CALL
import com.torteren.contacts.callhistory.presentation.util.DECLINE_CALL
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InCallTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test starts with an empty request log.
     */
    private val telecom = TelecomRecorder()
    private lateinit var service: CallService

    /** CallManager is static: calls left from a test would stand for a call in progress in the next. */
    @After
    fun forgetCalls() = listOf("calls", "listeners").forEach { ReflectionHelpers.getStaticField<MutableList<*>>(CallManager::class.java, it).clear() }

    @Before
    fun setUp() {
        // Cleared here as well, so calls left by any earlier test class don't count as a call in
        // progress.
        forgetCalls()
        // Registered under ContactsContract.AUTHORITY, so the app's PhoneLookup queries reach
        // FakeContactsProvider and 5551234 resolves to a name.
        Robolectric.buildContentProvider(FakeContactsProvider::class.java).create(ContactsContract.AUTHORITY)
        // The service is created but not bound. Only muteShowsOnceTelecomReportsIt binds it
        // through the recorder.
        service = Robolectric.buildService(CallService::class.java).create().get()
    }

    /** What Telecom does for a default dialer: hands the call to the bound InCallService. */
    private fun add(call: Call): Call {
        // Both the shadow's call list and onCallAdded are fed, so code that asks the service for
        // its calls and the app's own add handling see the same call.
        shadowOf(service).addCall(call)
        service.onCallAdded(call)
        return call
    }

    /**
     * The default number is the only one FakeContactsProvider resolves to a contact.
     */
    private fun ring(number: String = "5551234") = add(telecom.newCall(number, Call.STATE_RINGING))

    private fun setState(call: Call, state: Int) {
        // The shadow state is set first, so listeners fired by triggerStateChanged read the new
        // state back from the Call.
        shadowOf(call).setState(state)
        shadowOf(call).triggerStateChanged(state)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The condition gets up to 150 tries, 20 ms apart, which is about 3 s, and the main looper
        // is idled each time so posted work can run. The final assertTrue fails the test if the
        // condition still doesn't hold.
        repeat(150) {
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    private fun callScreen() = Robolectric.buildActivity(CallActivity::class.java, CallActivity.getStartIntent(app)).setup().get()

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Lays the list out and taps the row whose text matches. */
    private fun RecyclerView.tapRow(matches: (View) -> Boolean = { true }) {
        // Without a measure and layout pass the RecyclerView has no child views to click. The
        // width is exactly 1080 and the height at most 1920, so the rows fit within one screen.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        (0 until childCount).map { getChildAt(it) }.first(matches).performClick()
    }

    /** Drags the slider to its end as the user does, once any reset of it has run. */
    private fun SlideToActView.slide() {
        // The first 3 s idle lets any pending reset of the slider finish. The touch starts at x =
        // height/2, near the left end, then moves and lifts at the full width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        listOf(MotionEvent.ACTION_DOWN to height / 2f, MotionEvent.ACTION_MOVE to width.toFloat(), MotionEvent.ACTION_UP to width.toFloat())
            .forEach { (action, x) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, height / 2f, 0)) }
        // Idling again lets the slide's completion work run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /**
     * A row without a tvTitle view gives null and so doesn't match.
     */
    private fun View.shows(text: String): Boolean =
        findViewById<android.widget.TextView>(R.id.tvTitle)?.text?.toString() == text

    @Test
    fun ringingCallOpensTheCallScreenAndPostsTheNotification() {
        ring()
        // CallActivity is started at once when the call rings. The notification and the caller's
        // name come later, hence the waits.
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        waitFor { notifications().getNotification(42) != null }
        val screen = callScreen().binding.callerThemeDefault
        waitFor { screen.tvTitle.text == "Alice" }
        assertEquals(View.VISIBLE, screen.incommingCallLayout.visibility)
        assertEquals(View.GONE, screen.ongoingCallHolder.visibility)
    }

    @Test
    fun aRingingCallAfterAnOutgoingOneGetsTheHighPriorityFullScreenNotification() {
        // A dialing call gets notification 42 with no full-screen intent. Once that call ends, a
        // ringing call must repost the same id with a full-screen intent on a high-importance
        // channel.
        val dialed = add(telecom.newCall("5550000", Call.STATE_DIALING))
        waitFor { notifications().getNotification(42) != null }
        assertNull(notifications().getNotification(42).fullScreenIntent)
        // The state is set to disconnected before onCallRemoved, so the service sees an ended call
        // as it would from Telecom.
        shadowOf(dialed).setState(Call.STATE_DISCONNECTED)
        service.onCallRemoved(dialed)
        ring()
        waitFor { notifications().getNotification(42)?.fullScreenIntent != null }
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(notifications().getNotification(42).channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    @Test
    fun answerAndDeclineFromTheScreenReachTheCall() {
        ring()
        val screen = callScreen().binding.callerThemeDefault
        // The slider's listener is invoked directly rather than dragged. The log must then hold
        // exactly one answer followed by one reject.
        screen.ivAnswerCall.onSlideCompleteListener!!.onSlideComplete(screen.ivAnswerCall)
        screen.ivDecline.performClick()
        assertEquals(listOf("answerCall", "rejectCall"), telecom.names())
    }

    @Test
    fun notificationActionsAnswerAndRejectTheRingingCall() {
        ring()
        // Both broadcasts name CallActionReceiver explicitly and are delivered on the main looper,
        // so the single idle runs them in order.
        app.sendBroadcast(Intent(ACCEPT_CALL).setClass(app, CallActionReceiver::class.java))
        app.sendBroadcast(Intent(DECLINE_CALL).setClass(app, CallActionReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("answerCall", "rejectCall"), telecom.names())
    }

    @Test
    fun declineWithQuickReplyRejectsAndHandsTheTextToTelecom() {
        val dao = BasicModule.provideQuickResponseDao(BasicModule.provideContactDatabase(app))
        // The dialog lists the seeded quick replies, so the test waits until the table has rows.
        waitFor { offMainThread { dao.getAllQuickResponse() }.isNotEmpty() }
        ring()
        val activity = callScreen()
        // Idling, sleeping and idling again gives work started by the screen time to finish and
        // post its results before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.callerThemeDefault.ivSendMessageAndDecline.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvQuickResponse)
        list.tapRow { it.shows(app.getString(R.string.i_ii_call_you_later)) }
        // Only the last request is checked: rejectCall with the call id, true, and the chosen
        // reply text.
        assertEquals("rejectCall" to listOf("id-5551234", true, app.getString(R.string.i_ii_call_you_later)), telecom.requests.last())
    }

    @Test
    fun remindMeDeclinesAndSchedulesTheCallBackScreen() {
        ring()
        val activity = callScreen()
        // The wait for the caller's name ensures the screen has finished its lookup before the
        // remind-me button is used.
        waitFor { activity.binding.callerThemeDefault.tvTitle.text == "Alice" }
        activity.binding.callerThemeDefault.ivRemindMeAndDisconnect.performClick()
        // The first remind-me row is tapped. It must reject the call and schedule an alarm whose
        // PendingIntent opens CallBackActivity.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvRemindMe).tapRow()
        assertEquals(listOf("rejectCall"), telecom.names())
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).peekNextScheduledAlarm()
        assertEquals(CallBackActivity::class.java.name, shadowOf(alarm!!.operation).savedIntent.component?.className)
    }

    @Test
    fun theDailyReportDuringACallIsPostedAsANotification() {
        ring()
        // Cleared so that the check below sees only activities started by the report receiver,
        // which must start none while a call is up.
        shadowOf(app).clearNextStartedActivities()
        ReportReceiver().onReceive(app, Intent())
        assertEquals("Call report for today", notifications().getNotification(1234).extras.getString("android.title"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun ongoingCallControlsReachTheCallAndTheAudioRoute() {
        // The call turns active before the screen opens, so the ongoing-call controls are shown
        // instead of the incoming ones.
        setState(ring(), Call.STATE_ACTIVE)
        val activity = callScreen()
        val screen = activity.binding.callerThemeDefault
        assertEquals(View.VISIBLE, screen.ongoingCallHolder.visibility)
        screen.callToggleMicrophone.performClick()
        screen.callToggleSpeaker.performClick()
        // Mute and speaker are read back from CallManager. The request log checked below has no
        // entry for either of them.
        assertTrue(CallManager.isMuted() && CallManager.isSpeakerOn())
        screen.callToggleHold.performClick()
        screen.callDialpad.performClick()
        screen.layoutDialpad.btn5.performClick()
        assertEquals(listOf("holdCall", "playDtmfTone", "stopDtmfTone"), telecom.names())
        // Entry 1 is playDtmfTone, and its second argument is the pressed digit as a Char.
        assertEquals('5', telecom.requests[1].second[1])
        screen.callAdd.performClick()
        assertEquals(AddCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun secondCallIsShownOnHoldAndSwapAndMergeReachTelecom() {
        val first = add(telecom.newCall("5551234", Call.STATE_ACTIVE))
        val second = add(telecom.newCall("5559999", Call.STATE_HOLDING))
        // With one active and one holding call CallManager reports TwoCalls, and the active call
        // is the primary one.
        val state = CallManager.phoneState as TwoCalls
        assertTrue(state.active == first && state.onHold == second && CallManager.getPrimaryCall() == first)
        val screen = callScreen().binding.callerThemeDefault
        assertEquals(View.VISIBLE, screen.layoutHold.visibility)
        screen.callSwap.performClick()
        screen.callMerge.performClick()
        // Swap must unhold the held call, and merge must conference the active call with the held
        // one, in that order with exactly these ids.
        assertEquals(listOf("unholdCall" to listOf<Any?>("id-5559999"), "conference" to listOf<Any?>("id-5551234", "id-5559999")), telecom.requests)
    }

    @Test
    fun secondCallRingingDuringACallNamesBothCallersAndTheSliderAnswersIt() {
        val first = ring()
        val screen = callScreen().binding.callerThemeDefault
        // The first slide answers the first ringing call. Once that call is active, a second ring
        // makes it the held caller shown in tvHoldTitle while tvTitle shows the new number.
        screen.ivAnswerCall.slide()
        setState(first, Call.STATE_ACTIVE)
        ring("5559999")
        waitFor { screen.tvTitle.text == "5559999" && screen.tvHoldTitle.text == "Alice" }
        screen.ivAnswerCall.slide()
        // Each answer is logged with the call's id and a second argument of 0.
        assertEquals(listOf("answerCall" to listOf<Any?>("id-5551234", 0), "answerCall" to listOf<Any?>("id-5559999", 0)), telecom.requests)
    }

    @Test
    fun muteShowsOnceTelecomReportsIt() {
        // Binding first means the mute state comes only from the audio-state callback below.
        val serviceBinder = telecom.bind(service)
        add(telecom.newCall("5551234", Call.STATE_ACTIVE))
        val mute = callScreen().binding.callerThemeDefault.callToggleMicrophone
        mute.performClick()
        assertEquals(listOf("mute" to listOf<Any?>(true)), telecom.requests)
        // The click only asked Telecom to mute. The button turns selected once
        // onCallAudioStateChanged reports muted and the main looper has run.
        serviceBinder.onCallAudioStateChanged(CallAudioState(true, CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mute.isSelected)
    }

    @Test
    fun manageSheetListsTheConferenceParticipants() {
        // One call carries the conference property and two are plain active calls. With these
        // three calls the manage button is shown.
        add(telecom.newCall("conf", Call.STATE_ACTIVE, Call.Details.PROPERTY_CONFERENCE))
        add(telecom.newCall("5551234", Call.STATE_ACTIVE))
        add(telecom.newCall("5559999", Call.STATE_ACTIVE))
        val screen = Robolectric.buildActivity(CallActivity::class.java, CallActivity.getStartIntent(app)).setup()
        val activity = screen.get()
        assertEquals(View.VISIBLE, activity.binding.callerThemeDefault.callManage.visibility)
        activity.binding.callerThemeDefault.callManage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The open sheet is made again with the screen, as on rotation.
        val sheet = screen.recreate().get().supportFragmentManager.findFragmentByTag("ManageCallSheet") as ManageCallSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rcvCallList)
        // Two rows are expected. Tapping ivCall on the first must send exactly one disconnectCall.
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).findViewById<View>(R.id.ivCall).performClick()
        assertEquals(listOf("disconnectCall"), telecom.names())
    }

    @Test
    fun endingTheCallOpensTheAfterCallScreenWithTheCallersName() {
        // With callBackScreen off, the end of a call opens AfterCallScreenActivity. Otherwise
        // CallBackActivity opens, as the next test shows.
        app.getContactPreference().edit().putBoolean("callBackScreen", false).commit()
        val call = ring()
        waitFor { notifications().getNotification(42) != null }
        shadowOf(app).clearNextStartedActivities()
        shadowOf(call).setState(Call.STATE_DISCONNECTED)
        service.onCallRemoved(call)
        // The notification must be gone as soon as onCallRemoved returns, while the next screen
        // only starts later.
        assertNull(notifications().getNotification(42))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AfterCallScreenActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(AfterCallScreenActivity::class.java, intent).setup().get()
        assertEquals("Alice", screen.binding.tvTitle.text)
        assertEquals(app.getString(R.string.caller_found), screen.binding.tvStatus.text)
        // Message has its own branch again: it opens the SMS app for the caller.
        screen.binding.rcvAfterCallOption.tapRow { it.shows(app.getString(R.string.message)) }
        assertEquals("smsto:5551234", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun callBackScreenIsTheDefaultAfterACallAndItsMessageOptionWorks() {
        // 5550000 has no contact, so the call-back screen is titled with the bare number. The call
        // is removed while still ringing.
        val call = ring("5550000")
        shadowOf(app).clearNextStartedActivities()
        service.onCallRemoved(call)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallBackActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CallBackActivity::class.java, intent).setup().get()
        assertEquals("5550000", screen.binding.tvTitle.text)
        screen.binding.rcvAfterCallOption.tapRow { it.shows(app.getString(R.string.message)) }
        assertEquals("smsto:5550000", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun addCallPlacesTheNumberOnTheOngoingCallsAccount() {
        // The app becomes the default dialer with two registered accounts. The ongoing call is on
        // the second account, and a number dialed from the add-call screen must go out on that
        // same account.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val telecomManager = app.getSystemService(TelecomManager::class.java)
        shadowOf(telecomManager).setDefaultDialerPackage(app.packageName)
        val sims = listOf("sim1", "sim2").map { PhoneAccountHandle(ComponentName("com.android.phone", "Telephony"), it) }
        sims.forEach { telecomManager.registerPhoneAccount(PhoneAccount.builder(it, it.id).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build()) }
        add(telecom.newCall("5551234", Call.STATE_ACTIVE, account = sims[1]))
        val activity = Robolectric.buildActivity(AddCallActivity::class.java).setup().get()
        // Page 1 of the pager is where the test finds the dialpad buttons, and the idle lets that
        // page be built.
        activity.binding.contactHomePager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn7).performClick()
        activity.findViewById<View>(R.id.btnCall).performClick()
        val placed = shadowOf(telecomManager).lastOutgoingCall
        assertEquals("tel:7", placed.address.toString())
        assertEquals(sims[1], placed.extras.getParcelable<PhoneAccountHandle>(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE))
        // After placing the call the add-call screen finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSuggestedContactWithoutNumbersLeavesTheDialedTextAsItIs() {
        // The contact has a name but empty number lists.
        val ann = DataContact(null, 7, 3, "", "Ann", "Ann", "", "", "", null, null, false, null, arrayListOf(),
            arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), "", arrayListOf(), "", "", "", null, null, null)
        offMainThread { BasicModule.provideContactDao(BasicModule.provideContactDatabase(app)).addContact(ann) }
        app.getContactPreference().edit().putBoolean("is_synced", true).commit()
        val activity = Robolectric.buildActivity(AddCallActivity::class.java).setup().get()
        activity.binding.contactHomePager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val suggestion = activity.findViewById<TextView>(R.id.tvSuggestion)
        // Erasing the last digit matches every contact, so the suggestion offers Ann once she is loaded.
        waitFor {
            // Each round presses 7 and then erase, so the test keeps retrying until the contact
            // has been loaded and the suggestion offers it.
            activity.findViewById<View>(R.id.btn7).performClick()
            activity.findViewById<View>(R.id.btnErase).performClick()
            suggestion.text.startsWith("Ann")
        }
        suggestion.performClick()
        // Tapping a suggestion whose contact has no number must leave the dial field empty.
        assertEquals("", activity.findViewById<TextView>(R.id.edtNumber).text.toString())
    }

    @Test
    fun callServicesAreRegisteredWithTheirPermissions() {
        val pm = app.packageManager
        // Reads the manifest entries. The in-call service must require BIND_INCALL_SERVICE and
        // carry the in-call UI meta-data flag, and the screening service must require
        // BIND_SCREENING_SERVICE.
        val inCall = pm.getServiceInfo(ComponentName(app, CallService::class.java), PackageManager.GET_META_DATA)
        assertEquals(android.Manifest.permission.BIND_INCALL_SERVICE, inCall.permission)
        assertTrue(inCall.metaData.getBoolean("android.telecom.IN_CALL_SERVICE_UI"))
        val screening = pm.getServiceInfo(ComponentName(app, ScreeningService::class.java), 0)
        assertEquals(android.Manifest.permission.BIND_SCREENING_SERVICE, screening.permission)
    }
}
