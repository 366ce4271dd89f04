/*
 * Runs the first-launch onboarding: a ViewPager of intro pages whose list is built once in
 * onCreate from remote ad switches and the network state, so two optional full-screen native ad
 * pages may or may not appear. A page-change listener works out which of the four possible layouts
 * is in use, logs analytics events for each screen and swipe, asks the ad helpers to load native
 * ads, and shows or hides the bottom controls. The next buttons advance one page at a time.
 * Stepping past the last page, or pressing skip, ends onboarding, saves two preference flags and
 * routes to the main, permission or default-dialer screen. The companion fields hold page state at
 * class level, where every instance shares it.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import elrino.aperosg.monetization.enums.AdStatus

import com.torteren.contacts.callhistory.ContactApp.Companion.logAppEvent
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.MainActivity
import com.torteren.contacts.callhistory.presentation.activities.PermissionActivity
import com.torteren.contacts.callhistory.presentation.activities.SetAsDefaultActivity
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentFive
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentFour
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentOne
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentSix
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentThree
import com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment.FragmentTwo
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.IntroFullScreenNative
import com.sk.Ad.Native.IntroNative
import com.sk.Ad.Native.IntroNative4
import com.sk.Ad.Preference
import com.sk.Ad.onOffNativeOnb0F
import com.sk.Ad.onOffNativeOnb1_0F
import com.sk.Ad.onOffNativeOnb1_2F
import com.sk.Ad.onOffNativeOnb2F
import com.sk.Ad.onOffNativeOnb2F2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.lang.ref.WeakReference

import kotlin.system.exitProcess

import kotlinx.coroutines.launch

class NewIntroActivity : BaseActivity() {
    lateinit var mViewPager: ViewPager
    lateinit var dotsIndicator: DotsIndicator

    var isAutoScrollStart = false
    /**
     * goToNextScreen logs onboard_3_scr_tap_start only while this is false; the first countdown
     * sets it to true when it finishes.
     */
    var isAutoScrollDone = false
    /**
     * Class-level state persists across activity instances in the same process, so it is not reset
     * when onboarding opens again. The two full-screen flags are only ever set to true in onCreate
     * and never back to false.
     */
    companion object{
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tvNext1: TextView
        var isClickNext = true
        /**
         * Last position reported by onPageScrolled. Comparing each new position with it tells a
         * forward move from a backward one, and it is overwritten at the end of every callback.
         */
        var currentPage = 0
        /**
         * Set to the selected index on every onPageSelected.
         */
        var vPosition = 0
        var isFirstFullScreenNative = false
        var isThirdFullScreenNative = false
    }
    lateinit var countDownTimer: CountDownTimer
    lateinit var countDownTimerForAutoScroll: CountDownTimer
    private var autoCount = 0

    /**
     * Pages in display order, filled once in onCreate before the adapter is made. The listener
     * identifies the layout by asking which of the instances below the list contains, so these
     * must be the same objects that were added.
     */
    val fragments = ArrayList<Fragment>()
    val fragmentOne = FragmentOne()
    val fragmentSix = FragmentSix()
    val fragmentTwo = FragmentTwo()
    val fragmentThree = FragmentThree()
    val fragmentFour = FragmentFour()
    val fragmentFive = FragmentFive()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_intro)

        // Hands the root layout and content view to the base class, and stores only a weak
        // reference to this activity so that holding it does not keep the activity from being
        // collected.
        FullScreenCall(findViewById(R.id.main))
        rootView = findViewById(android.R.id.content)
        rootActivity = WeakReference(this@NewIntroActivity)

        mViewPager = findViewById(R.id.viewPager)
        tvNext1 = findViewById(R.id.tvNext1)
        dotsIndicator = findViewById(R.id.dotsIndicator)

        // Remote switches decide whether each optional full-screen ad page is wanted; the network
        // check is added only when the list is built.
        if (this@NewIntroActivity.onOffNativeOnb1_2F() || this@NewIntroActivity.onOffNativeOnb1_0F()
        ) {
            isFirstFullScreenNative = true
        }
        if (this@NewIntroActivity.onOffNativeOnb2F() || this@NewIntroActivity.onOffNativeOnb2F2() ||
            this@NewIntroActivity.onOffNativeOnb0F()
        ) {
            isThirdFullScreenNative = true
        }

        // Build order is One, [Three], Two, [Six], Four, Five, which gives four layouts: six pages
        // with both ad pages, five with only Three (One, Three, Two, Four, Five), five with only
        // Six (One, Two, Six, Four, Five) and four with neither. Connectivity is read only here,
        // so losing the network later does not remove a page.
        fragments.add(fragmentOne)
        // Three, if added, sits at index 1, directly after One.
        if (isThirdFullScreenNative && isNetworkConnected(this@NewIntroActivity)) fragments.add(fragmentThree)
        fragments.add(fragmentTwo)
        // Six lands at index 3 when Three is present and at index 2 when it is not.
        if (isFirstFullScreenNative && isNetworkConnected(this@NewIntroActivity)) fragments.add(fragmentSix)
        fragments.add(fragmentFour)
        fragments.add(fragmentFive)

        // The adapter reads this list directly, so the list must not change afterwards unless the
        // adapter is notified.
        val pagerAdapter = AdapterPage(supportFragmentManager, fragments)
        mViewPager.adapter = pagerAdapter
        dotsIndicator.setViewPager(mViewPager)
        // ViewPager does not report its initial page to a listener added later, so the first
        // screen's view event is logged here directly.
        logAppEvent("onboard_1_scr")
        // Requests the full-screen native ad up front; some backward swipes below request it
        // again.
        IntroFullScreenNative.nativeAdsLoad(this@NewIntroActivity)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Fires many times per swipe, with position set to the leftmost visible page. A
            // forward swipe is therefore seen only when the next page fully arrives and position
            // rises above currentPage. A backward drag is seen as soon as it starts, because
            // position drops to the previous page at once. In both directions the when on
            // currentPage acts on the page being left.
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Layout assumed here: 0 One, 1 Three, 2 Two, 3 Six, 4 Four, 5 Five. The index
                // mapping is chosen by which pages the list actually holds.
                if (fragments.contains(fragmentSix) && fragments.contains(fragmentThree)) {
                    // Example: the user swipes forward from 0. When page 1 lands, position 1 >
                    // currentPage 0, so case 0 runs and may jump to 2. currentPage then becomes 1,
                    // and when page 2 arrives, case 1 logs onboard_1_scr_swipe_next.
                    if (position > currentPage) {
                        when (currentPage) {
                            0 -> {
                                // Jump over the full-screen native page when its ad is unavailable
                                if (!isNetworkConnected(this@NewIntroActivity) || (!this@NewIntroActivity.onOffNativeOnb1_2F() && !this@NewIntroActivity.onOffNativeOnb1_0F())
                                ) {
                                    // Scroll callbacks arrive on the main thread, so runOnUiThread
                                    // runs this block at once; currentPage is still updated only
                                    // after the when ends.
                                    runOnUiThread {
                                        mViewPager.setCurrentItem(2)
                                    }
                                }
                            }

                            1 -> {
                                logAppEvent("onboard_1_scr_swipe_next")
                            }

                            2 -> {
                                // Skips index 3, going from 2 straight to 4, when offline or when
                                // all three second-ad switches are off. Arriving at 4 from
                                // currentPage 3 then logs onboard_2_scr_swipe_next through case 3.
                                if (!isNetworkConnected(this@NewIntroActivity) || (!this@NewIntroActivity.onOffNativeOnb2F() && !this@NewIntroActivity.onOffNativeOnb2F2() && !this@NewIntroActivity.onOffNativeOnb0F())
                                ) {
                                    runOnUiThread {
                                        mViewPager.setCurrentItem(4)
                                    }
                                }
                            }

                            3 -> {
                                logAppEvent("onboard_2_scr_swipe_next")
                            }

                            4 -> {
                                logAppEvent("onboard_3_scr_swipe_next")
                            }

                            5 -> {
                                logAppEvent("onboard_4_scr_swipe_next")
                            }
                        }
                    } else if (position < currentPage) {
                        when (currentPage) {
                            1 -> {
                                logAppEvent("onboard_2_scr_swipe_back")
                                IntroNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            2 -> {
                                if (!isNetworkConnected(this@NewIntroActivity) || (!this@NewIntroActivity.onOffNativeOnb1_2F() && !this@NewIntroActivity.onOffNativeOnb1_0F())
                                ) {
                                    runOnUiThread {
                                        mViewPager.setCurrentItem(0)
                                    }
                                }
                            }

                            3 -> {
                                logAppEvent("onboard_3_scr_swipe_back")
                                IntroFullScreenNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            4 -> {
                                if (!isNetworkConnected(this@NewIntroActivity) || (!this@NewIntroActivity.onOffNativeOnb2F() && !this@NewIntroActivity.onOffNativeOnb2F2() && !this@NewIntroActivity.onOffNativeOnb0F())
                                ) {
                                    runOnUiThread {
                                        mViewPager.setCurrentItem(2)
                                    }
                                }
                            }

                            5 -> {
                                logAppEvent("onboard_4_scr_swipe_back")
                                IntroNative4.nativeAdsLoad(this@NewIntroActivity)
                            }
                        }
                    }
                } else if (fragments.contains(fragmentThree)) {
                    if (position > currentPage) {
                        when (currentPage) {
                            1 -> {
                                logAppEvent("onboard_1_scr_swipe_next")
                            }

                            2 -> {
                                logAppEvent("onboard_2_scr_swipe_next")
                            }

                            3 -> {
                                logAppEvent("onboard_3_scr_swipe_next")
                            }
                        }
                    } else if (position < currentPage) {
                        when (currentPage) {
                            1 -> {
                                logAppEvent("onboard_2_scr_swipe_back")
                                IntroNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            3 -> {
                                logAppEvent("onboard_3_scr_swipe_back")
                            }

                            4 -> {
                                logAppEvent("onboard_4_scr_swipe_back")
                                IntroNative4.nativeAdsLoad(this@NewIntroActivity)
                            }
                        }
                    }
                } else if (fragments.contains(fragmentSix)) {
                    if (position > currentPage) {
                        when (currentPage) {
                            0 -> {
                                logAppEvent("onboard_1_scr_swipe_next")
                            }

                            1 -> {
                                logAppEvent("onboard_2_scr_swipe_next")
                            }

                            3 -> {
                                logAppEvent("onboard_3_scr_swipe_next")
                            }
                        }
                    } else if (position < currentPage) {
                        when (currentPage) {
                            1 -> {
                                logAppEvent("onboard_2_scr_swipe_back")
                                IntroNative.nativeAdsLoad(this@NewIntroActivity)
                                IntroFullScreenNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            2 -> {
                                logAppEvent("onboard_3_scr_swipe_back")
                                IntroFullScreenNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            4 -> {
                                logAppEvent("onboard_4_scr_swipe_back")
                                IntroNative4.nativeAdsLoad(this@NewIntroActivity)
                            }
                        }
                    }
                } else {
                    if (position > currentPage) {
                        when (currentPage) {
                            0 -> {
                                logAppEvent("onboard_1_scr_swipe_next")
                            }

                            1 -> {
                                logAppEvent("onboard_2_scr_swipe_next")
                            }

                            2 -> {
                                logAppEvent("onboard_3_scr_swipe_next")
                            }
                        }
                    } else if (position < currentPage) {
                        when (currentPage) {
                            2 -> {
                                logAppEvent("onboard_2_scr_swipe_back")
                                IntroNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            3 -> {
                                logAppEvent("onboard_3_scr_swipe_back")
                                IntroFullScreenNative.nativeAdsLoad(this@NewIntroActivity)
                            }

                            4 -> {
                                logAppEvent("onboard_4_scr_swipe_back")
                                IntroNative4.nativeAdsLoad(this@NewIntroActivity)
                            }
                        }
                    }
                }
                // Must stay after the when blocks, which compare against the previous position;
                // updating first would make every case see position equal to currentPage.
                currentPage = position
            }

            // Sets the bottom controls for the selected page, using the same page-based index
            // layouts as the scroll listener.
            override fun onPageSelected(position: Int) {
                vPosition = position
                // Ad pages (Three, Six) hide both next buttons and set lytBottom to GONE, so the
                // bottom bar takes no space. Content pages show tvNext1, and the last page swaps
                // it for tvNext and removes tvSkip.
                if (fragments.contains(fragmentSix) && fragments.contains(fragmentThree)) {
                    when (position) {
                        0 -> {
                            logAppEvent("onboard_1_scr")
                            // With this FragmentPagerAdapter constructor, neighbouring pages are
                            // already resumed, so onResume is called again by hand each time a
                            // page becomes current.
                            fragmentOne.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        1 -> {
                            fragmentThree.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.GONE
                        }

                        2 -> {
                            logAppEvent("onboard_2_scr")
                            fragmentTwo.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        3 -> {
                            fragmentSix.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.GONE
                        }

                        4 -> {
                            logAppEvent("onboard_3_scr")
                            fragmentFour.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        5 -> {
                            logAppEvent("onboard_4_scr")
                            fragmentFive.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                            // Within this listener tvSkip is only ever hidden, so it stays gone
                            // after the user swipes back from the last page.
                            findViewById<View>(R.id.tvSkip).visibility = View.GONE
                        }
                    }
                } else if (fragments.contains(fragmentThree)) {
                    when (position) {
                        0 -> {
                            logAppEvent("onboard_1_scr")
                            fragmentOne.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        1 -> {
                            fragmentThree.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.GONE
                        }

                        2 -> {
                            logAppEvent("onboard_2_scr")
                            fragmentTwo.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        3 -> {
                            logAppEvent("onboard_3_scr")
                            fragmentFour.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        4 -> {
                            logAppEvent("onboard_4_scr")
                            fragmentFive.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvSkip).visibility = View.GONE
                        }
                    }
                } else if (fragments.contains(fragmentSix)) {
                    when (position) {
                        0 -> {
                            logAppEvent("onboard_1_scr")
                            fragmentOne.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        1 -> {
                            logAppEvent("onboard_2_scr")
                            fragmentTwo.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        2 -> {
                            fragmentSix.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.GONE
                        }

                        3 -> {
                            logAppEvent("onboard_3_scr")
                            fragmentFour.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        4 -> {
                            logAppEvent("onboard_4_scr")
                            fragmentFive.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvSkip).visibility = View.GONE
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            logAppEvent("onboard_1_scr")
                            fragmentOne.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        1 -> {
                            logAppEvent("onboard_2_scr")
                            fragmentTwo.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        2 -> {
                            logAppEvent("onboard_3_scr")
                            fragmentFour.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.INVISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.VISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                        }

                        3 -> {
                            logAppEvent("onboard_4_scr")
                            fragmentFive.onResume()
                            findViewById<View>(R.id.tvNext).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvNext1).visibility = View.INVISIBLE
                            findViewById<View>(R.id.lytBottom).visibility = View.VISIBLE
                            findViewById<View>(R.id.tvSkip).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // tvNext shows only on the last page, so getItem(+1) there equals fragments.size and
        // onboarding ends instead of paging. Example: in the four-page layout at index 3, item is
        // 4, which equals size.
        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            var item: Int = getItem(+1)
            if (item < fragments.size) {
                mViewPager.setCurrentItem(item)
            } else {
                launchHomeScreen()
            }
        }

        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            launchHomeScreen()
        }

        // Same advance-or-finish rule as tvNext; isClickNext is set on every tap, before the page
        // changes.
        tvNext1.setOnClickListener {
            isClickNext = true
            val item: Int = getItem(+1)
            if (item < fragments.size) {
                mViewPager.setCurrentItem(item)
            } else {
                launchHomeScreen()
            }
        }
    }

    private fun backPress() {
        finish()
        finishAffinity()
        exitProcess(0)
    }

    /**
     * Adds the offset to the current index without clamping; callers compare the result with
     * fragments.size themselves.
     */
    private fun getItem(i: Int): Int {
        return mViewPager.getCurrentItem() + i
    }

    /**
     * Both the skip button and stepping past the last page end up here.
     */
    private fun launchHomeScreen() {
        goToNextScreen()
    }

    /**
     * Records two preference flags, then picks the next screen. If this app is the default dialer,
     * it opens MainActivity when every permission checked below is granted and PermissionActivity
     * otherwise; if not, it opens SetAsDefaultActivity. Each branch calls finish() after
     * startActivity, so pressing back does not return to onboarding.
     */
    private fun goToNextScreen() {
        if (!isAutoScrollDone) logAppEvent("onboard_3_scr_tap_start")

        Preference.putBoolean(this@NewIntroActivity, "isIntroDone", true)

        Preference.putBoolean(this@NewIntroActivity, "isFirstTime", true)

        // defaultDialerPackage can be null when no default dialer is set; the comparison is then
        // false, and the user is sent to SetAsDefaultActivity.
        val defaultDialerPackage = (getSystemService(TELECOM_SERVICE) as TelecomManager)
            .defaultDialerPackage

        if (packageName == defaultDialerPackage) {
            if (permissionAlreadyGranted()) {
                startActivity(Intent(this@NewIntroActivity, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this@NewIntroActivity, PermissionActivity::class.java))
                finish()
            }

        } else {
            startActivity(Intent(this@NewIntroActivity, SetAsDefaultActivity::class.java))
            finish()
        }
    }

    /**
     * True only when all seven runtime permissions are granted and the app may also draw overlays;
     * a single missing one sends goToNextScreen to PermissionActivity.
     */
    private fun permissionAlreadyGranted(): Boolean {
        val readCalllog: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.READ_CALL_LOG
        )
        val writeCallLog: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.WRITE_CALL_LOG
        )

        val readContact: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.READ_CONTACTS
        )
        val writeContact: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.WRITE_CONTACTS
        )
        val callPhone: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.CALL_PHONE
        )
        val audio: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.RECORD_AUDIO
        )
        val phoneState: Int = ContextCompat.checkSelfPermission(
            this@NewIntroActivity,
            Manifest.permission.READ_PHONE_STATE
        )

        return readCalllog == PackageManager.PERMISSION_GRANTED
                && writeCallLog == PackageManager.PERMISSION_GRANTED
                && writeContact == PackageManager.PERMISSION_GRANTED
                && readContact == PackageManager.PERMISSION_GRANTED
                && callPhone == PackageManager.PERMISSION_GRANTED
                && audio == PackageManager.PERMISSION_GRANTED
                && phoneState == PackageManager.PERMISSION_GRANTED
                && Settings.canDrawOverlays(applicationContext)
    }

    private fun startCountdown() {
        val millisInFuture = Preference.getLong(
            this@NewIntroActivity,
            "auto_scroll"
        ) * 1000
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                findViewById<View>(R.id.tvSkip).visibility = View.VISIBLE
                isAutoScrollDone = true
                mViewPager.setCurrentItem(0)
                startCountdown1()
            }
        }.start()
    }

    private fun startCountdown1() {
        val millisInFuture = Preference.getLong(
            this@NewIntroActivity,
            "auto_scroll"
        ) * 1000
        countDownTimerForAutoScroll = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (autoCount == fragments.size) {
                    autoCount = 0
                    mViewPager.setCurrentItem(autoCount)
                } else mViewPager.setCurrentItem(autoCount++)
                startCountdown1()
            }
        }.start()
    }

    /**
     * interstitialAdGroup comes from the base class. A null group yields a null status, which
     * fails the Ready check and takes the recoverStatusBar path. Both calls run in lifecycleScope,
     * so they are cancelled if the activity is destroyed first.
     */
    override fun onResume() {
        super.onResume()

        if (interstitialAdGroup?.status == AdStatus.Ready) {
            lifecycleScope.launch {
                statusBarForInterSplash()
            }
        } else {
            lifecycleScope.launch {
                recoverStatusBar()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Serves pages straight from the list built in onCreate, so page order and count always follow
     * that list.
     */
    class AdapterPage(fm: FragmentManager, private val fragments: ArrayList<Fragment>) :
            FragmentPagerAdapter(fm) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]!!
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return ""
            }

            override fun getPageWidth(position: Int): Float {
                return 0.9999f
            }
        }
}
