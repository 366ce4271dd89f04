/*
 * Runs the app's main screen: a five-page pager (favorites, history, contacts, dialer tools,
 * settings) driven by a custom bottom tab bar, with a shared search box and a banner ad.
 * bindObjects runs the setup gate, one-time alarm, analytics prompt, banner and data loading, and
 * it creates the adapter and fragments that bindMethod puts into the pager, so it must run before
 * bindMethod. Contacts and call history come from the cache once preference flags say a sync has
 * finished; otherwise a full sync runs, and the observers in bindObserver set those flags when
 * sync results arrive. EventBus events from elsewhere start reloads, and search text is sent to
 * the fragment of the current page.
 */
package com.torteren.contacts.callhistory.presentation.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.showBannerAd
import com.google.android.gms.ads.MobileAds
import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.ads.receiver.AlarmReceiver
import com.torteren.contacts.callhistory.data.events.DataCallLogUpdateEvent
import com.torteren.contacts.callhistory.data.events.DataContactUpdateEvent
import com.torteren.contacts.callhistory.data.events.DataUpdateFavoriteContactEvent
import com.torteren.contacts.callhistory.data.events.EventContactSyncDone
import com.torteren.contacts.callhistory.databinding.ActivityMainBinding
import com.torteren.contacts.callhistory.domain.observer.ObserveContactChange
import com.torteren.contacts.callhistory.presentation.BaseFragment
import com.torteren.contacts.callhistory.presentation.adapters.ContactPagerAdapter
import com.torteren.contacts.callhistory.presentation.dialog.DialogCallAnalytics
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity
import com.torteren.contacts.callhistory.presentation.fragments.CallHistoryFragment
import com.torteren.contacts.callhistory.presentation.fragments.CallerFragment
import com.torteren.contacts.callhistory.presentation.fragments.ContactsFragment
import com.torteren.contacts.callhistory.presentation.fragments.FavoriteContactFragment
import com.torteren.contacts.callhistory.presentation.fragments.SettingsFragment
import com.torteren.contacts.callhistory.presentation.util.changeNavigationBarColor
import com.torteren.contacts.callhistory.presentation.util.changeStatusBarColor
import com.torteren.contacts.callhistory.presentation.util.gone
import com.torteren.contacts.callhistory.presentation.util.hideKeyboard
import com.torteren.contacts.callhistory.presentation.util.invisible
import com.torteren.contacts.callhistory.presentation.util.isDevelopmentMode
import com.torteren.contacts.callhistory.presentation.util.scheduleAlarm
import com.torteren.contacts.callhistory.presentation.util.visible
import com.torteren.contacts.callhistory.presentation.util.makeFirstLetter
import com.torteren.contacts.callhistory.presentation.util.createNewContact
import com.torteren.contacts.callhistory.presentation.util.isAllPermissionGranted
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import com.torteren.contacts.callhistory.presentation.util.defaultAppUtil.isOurAppSetAsDefault
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel
import com.sk.Ad.BaseActivity
import com.sk.Ad.CustomAdsId
import com.sk.Ad.Preference
import com.sk.Ad.onOffBannerHome
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt generates Hilt_MainActivity from this annotation, which extends the given base activity, so
 * injection runs before the base lifecycle hooks use the view models.
 */
@AndroidEntryPoint(com.torteren.contacts.callhistory.presentation.BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Built lazily in bindObjects and reused by showBanner, which dereferences it with !!, so
     * bindObjects must run before any page change.
     */
    var bannerAdGroup: BannerAdGroup? = null
    /**
     * Registered in bindObjects; registerForActivityResult must be called before the activity
     * reaches STARTED, so the registration cannot move into a click listener.
     */
    private lateinit var saveContactLauncher: ActivityResultLauncher<Intent>
    /**
     * Both view models are activity-scoped, so they survive configuration changes and are shared
     * with anything else that asks for the activity's view model.
     */
    private val viewModel : LoadContactViewModel by viewModels()
    private val viewModelCallHistory : LoadCallLogViewModel by viewModels()
    private lateinit var mContactPagerAdapter: ContactPagerAdapter
    /**
     * These three fragments are kept as fields because the search watcher and the page listener
     * call them directly; bindMethod puts these same instances into the pager.
     */
    private lateinit var mContactsFragment: ContactsFragment
    private lateinit var mCallHistoryFragment: CallHistoryFragment
    private lateinit var mFavoriteContactFragment: FavoriteContactFragment


    override fun setViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Also runs when setup is still needed; in that case it stops after the fragments are created
     * and leaves loading to a later launch.
     */
    override fun bindObjects() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, so this must stay out of callbacks that can repeat.
        EventBus.getDefault().register(this);

        changeNavigationBarColor(this, ContextCompat.getColor(mActivity,R.color.bottom_bar))
        changeStatusBarColor(this, ContextCompat.getColor(mActivity,R.color.white))

        // The setup screen opens when permissions or the overlay permission are missing; the default
        // dialer role alone may be skipped there. The flags clear the task, and the syncs below are
        // skipped.
        val needsSetup = !isAllPermissionGranted(this) || !Settings.canDrawOverlays(this)
        if (needsSetup) {
            val intent = Intent(this, SetAsDefaultActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }

        Log.d(TAG,"onCreate: all permission granted :: ${isAllPermissionGranted(this)} && our app is default:: ${isOurAppSetAsDefault()}")

        try {
            // The flag is written before scheduling, so if scheduling throws the alarm is not
            // tried again on later launches.
            if(!Preference.getBoolean(this,"isNotificationStart")) {
                Preference.putBoolean(this,"isNotificationStart" , true)
                // Fire the alarm receiver six hours from now, only once
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(this, AlarmReceiver::class.java)

                // Request code 0 with an immutable intent aimed at AlarmReceiver; the receiver
                // gets a plain broadcast with no extras.
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // Calendar rolls the date forward, so a launch at 21:30 gives an alarm at 03:30
                // the next day.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    add(Calendar.HOUR_OF_DAY, 6) // Add 6 hours
                }

                // From Android S on, exact alarms need exact-alarm access; without it, as before
                // S, set is used, which the system may deliver late.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

        // Runs before the setup check returns, so the prompt can appear even while setup is still
        // pending.
        checkCallAnalyticsDialog()

        // Created only when null, so a repeated bindObjects on the same instance keeps the loaded
        // group.
        if(bannerAdGroup == null) {
            bannerAdGroup = CustomAdsId().bannerAdsId(Preference.getString(this, "banner_home"), "banner_home")
            bannerAdGroup?.config(onOffBannerHome())
        }
        showBannerAd(bannerAdGroup!!, findViewById(R.id.flBannerView))



        // A RESULT_OK from the create-contact screen starts a full contact sync, so the new
        // contact reaches the cache and the lists.
        saveContactLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.syncContact(mActivity)
            } else {
                Log.d(TAG, "bindObjects: $result")
            }
        }

        // Created before the early return below so bindMethod can still build the pager; lateinit
        // fields read before this would throw.
        mContactPagerAdapter = ContactPagerAdapter(supportFragmentManager)
        mContactsFragment = ContactsFragment()
        mCallHistoryFragment = CallHistoryFragment()
        mFavoriteContactFragment = FavoriteContactFragment()

        // On the setup path, the data loads, the content observer and the report redirect below
        // are all skipped.
        if (needsSetup) return

        Log.d(TAG, "bindObserver: CAll Start ====> ${getContactPreference(this).getBoolean(
            "is_synced",
            false
        )}")
        // is_synced is set by the stateOfSyncContacts observer, so the first launch does a full
        // sync and later launches read the cache.
        if(getContactPreference(this).getBoolean("is_synced", false)){
            viewModel.loadAllContacts(mActivity)
        } else{
            viewModel.syncContact(mActivity)
        }


        Log.d(TAG, "bindObserver: CAll Start ====> ${getContactPreference(this).getBoolean(
            "is_history_synced",
            false
        )}")
        // Same pattern for call history; is_history_synced is set by the stateOfSyncCallHistory
        // observer.
        if(getContactPreference(this).getBoolean("is_history_synced", false)){
            viewModelCallHistory.loadAllHistoryFromCache(mActivity)
        } else{
            viewModelCallHistory.syncCallHistory(mActivity)
        }

        try {
            // notifyForDescendants is true, so changes to any row under the contacts URI reach the
            // callback, which only logs; registration errors are ignored.
            contentResolver.registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI,
                true,
                ObserveContactChange {
                    Log.d(TAG, "Observer: CHANGES DETECTED")
                }
            )
        } catch (_: Exception) {
        }

        // handle redirect
        intent.extras?.let { bundle ->

            if (bundle.getBoolean("fromReport")) {

                // A launch intent with fromReport set to true opens the call analytics screen on
                // top of this one once the loads have started.
                val intent = Intent(this, CallAnalyticsActivity::class.java)
                startActivity(intent)

            }
        }



    }

    /**
     * Shows the analytics prompt until it is enabled or skipped three times. The skip count
     * defaults to 1 and rises by one per skip: 1→2, 2→3, 3→4, after which the check < 4 fails and
     * the prompt stops. Enabling stores the flag and schedules an alarm at the chosen hour and
     * minute. Both writes use commit, so they are on disk before the callback returns.
     */
    private fun checkCallAnalyticsDialog(){
        if(!getContactPreference(this).getBoolean("isCallLogAnalyticsEnabled", false)){
            if(getContactPreference(this).getInt("isCallLogAnalyticsSkipCount", 1) < 4) {
                val analyticsData= DialogCallAnalytics(
                    this@MainActivity, onClickEnable = { hour, min ->
                        getContactPreference(this).edit().putBoolean("isCallLogAnalyticsEnabled", true).commit()
                        Log.e("123456", ":: $hour :: $min")
                        scheduleAlarm(this@MainActivity, hour = hour, min)
                    }, onClickSkip = {
                        getContactPreference(this).edit().putInt("isCallLogAnalyticsSkipCount", getContactPreference(this).getInt("isCallLogAnalyticsSkipCount", 1)+1).commit()
                    })
                // Showing a dialog on a finishing or destroyed activity fails with a window token
                // error, so the dialog is built but shown only while the activity is alive.
                if (!isDestroyed && !isFinishing) {
                    analyticsData.show()
                }
            }
        }
    }


    /**
     * Called on every page change; without a connection the current banner view stays as it is.
     * Removing the old views first keeps the container from holding two ads.
     */
    fun showBanner() {
        if (BaseActivity.isNetworkConnected(this)) {
            findViewById<FrameLayout>(R.id.flBannerView).removeAllViews()
            bannerAdGroup!!.loadAds(this)
        }
    }

    /**
     * All three handlers share one name; EventBus picks the handler by parameter type, and
     * ThreadMode.MAIN runs each one on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: DataContactUpdateEvent) {
        Log.d(TAG, "bindObserver: CAll Start ====> Contact Update Begin")
        // A contact change starts a full sync against the system contacts, not a cache read.
        viewModel.syncContact(mActivity)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: DataCallLogUpdateEvent) {
        Log.d(TAG, "bindObserver: CAll Start ====> Call Log Update Begin")
        // A call log event reloads history from the cache only; it does not start a new sync.
        viewModelCallHistory.loadAllHistoryFromCache(mActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUpdate(event: DataUpdateFavoriteContactEvent) {
        Log.d(TAG, "bindObserver: CAll Start ====> Favorite Update Begin")
        // A favorite change reloads contacts from the cache, with the second argument set to true.
        viewModel.loadAllContacts(mActivity, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the bus from holding this destroyed activity and sending it events.
        EventBus.getDefault().unregister(this);
    }

    override fun bindObserver() {
        super.bindObserver()
        // Each emission of the loaded list starts a sync against the system contacts.
        viewModel.stateOfAllContacts.observe(this){
            Log.d(TAG, "Database: ${it.size}")
            viewModel.syncContact(mActivity)
        }
        viewModel.stateOfFilterContact.observe(this){
            Log.e(TAG, "Filter :: $it")
        }
        viewModel.stateOfSyncContacts.observe(this){
            // Sets the flag that bindObjects reads on the next launch, then posts
            // EventContactSyncDone so other subscribers can refresh.
            getContactPreference(this).edit().putBoolean("is_synced", true).commit()
            Log.i(TAG, "Synced :: ${it.size}")
            EventBus.getDefault().post(EventContactSyncDone())
        }

        viewModelCallHistory.stateOfAllHistory.observe(this){
            Log.d(TAG, "History Database :: ${it.size}")

        }

        viewModelCallHistory.stateOfSyncCallHistory.observe(this){
            Log.i(TAG, "History Synced :: ${it.size}")
            // Marks history as synced so the next launch loads from the cache instead of syncing
            // again.
            getContactPreference(this).edit().putBoolean("is_history_synced", true).commit()
        }

    }

    /**
     * The tab indices must match the page order built in bindMethod: 0 favorites, 1 history, 2
     * contacts, 3 caller, 4 settings.
     */
    override fun bindListener() {
        val binding = this.binding
        binding.ivDialer.setOnClickListener {
            startActivity(Intent(this, DialPadActivity::class.java))
        }

        binding.tabFavorite.setOnClickListener {
            binding.contactHomePager.currentItem = 0
        }

        binding.tabHistory.setOnClickListener {
            binding.contactHomePager.currentItem = 1
        }

        binding.tabContact.setOnClickListener {
            binding.contactHomePager.currentItem = 2
        }

        binding.tabDialPad.setOnClickListener {
            binding.contactHomePager.currentItem = 3
        }

        binding.tabSettings.setOnClickListener {
            binding.contactHomePager.currentItem = 4
        }

        binding.tvTitle.setOnClickListener {
            // The title equals the settings string only while page 4 is selected. In development
            // mode a tap initializes the ads SDK and then opens its ad inspector from the
            // completion callback.
            if (binding.tvTitle.text.toString() == getString(R.string.settings)) {
                if (isDevelopmentMode(this)) {
                    MobileAds.initialize(this) {
                        MobileAds.openAdInspector(this) { error ->
                            if (error != null) {
                                Log.e("AdInspectorError", "Error: ${error.message}")
                            } else {
                                Log.d("AdInspector", "Inspector opened successfully")
                            }
                        }
                    }
                }
            }
        }

        binding.ivDrawer.setOnClickListener {
        }

        binding.ivcreateContact.setOnClickListener {
            if (!isDestroyed && !isFinishing) {
                // The result of the create-contact screen comes back to the callback registered in
                // bindObjects.
                saveContactLauncher.createNewContact()
            }
        }


        binding.contactHomePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) = Unit

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit

            // Every selection first resets the shared header: top bar and title shown, create
            // button hidden. Each page then restores what it needs.
            override fun onPageSelected(position: Int) {
                binding.apply {
                    visible(topBarLayout)
                    visible(tvTitle)
                    gone(binding.ivcreateContact)

                    // Focus is cleared before the text is emptied, so the watcher, which forwards
                    // only while focused, ignores the change; the three fragments are then reset
                    // directly.
                    if (!edtSearchContact.text.toString().isBlank()) {
                        edtSearchContact.clearFocus()
                        edtSearchContact.setText("")
                        mContactsFragment.searchContact("")
                        mCallHistoryFragment.searchCallLog("")
                        mFavoriteContactFragment.searchContact("")
                        hideKeyboard(this@MainActivity)
                    }


                    // Only the three list pages have updateAdsAnAll; the caller and settings pages
                    // get no ad refresh here.
                    if (position == 0) {
                        if (mFavoriteContactFragment != null)
                            mFavoriteContactFragment.updateAdsAnAll()
                    }


                    if (position == 1) {
                        if (mCallHistoryFragment != null)
                            mCallHistoryFragment.updateAdsAnAll()
                    }


                    if (position == 2) {
                        if (mContactsFragment != null)
                            mContactsFragment.updateAdsAnAll()
                    }

                    // Pages 3 and 4 hide the top bar, so the search box is hidden there; only page
                    // 2 brings back the create-contact button.
                    when (position) {
                        0 -> {
                            showBanner()
                            ContactApp.logAppEvent("favorite_scr")
                            binding.tvTitle.text = getString(R.string.favorite)
                            resetTabs(binding.ivFavoriteSelected, binding.ivFavorite, binding.tvFavorite)
                        }

                        1 -> {
                            showBanner()

                            ContactApp.logAppEvent("recent_scr")
                            binding.tvTitle.text = getString(R.string.history)
                            resetTabs(binding.ivHistorySelected, binding.ivHistory, binding.tvHistory)
                        }

                        2 -> {
                            showBanner()

                            ContactApp.logAppEvent("contact_scr")
                            binding.tvTitle.text = getString(R.string.contact)
                            resetTabs(binding.ivContactSelected, binding.ivContact, binding.tvContact)
                            visible(binding.ivcreateContact)
                        }

                        3 -> {
                            showBanner()

                            binding.tvTitle.text = getString(R.string.tools)
                            ContactApp.logAppEvent("tools_scr")
                            gone(binding.topBarLayout)
                            resetTabs(binding.ivDialPadSelected, binding.ivDialPad, binding.tvDialPad)
                        }

                        4 -> {
                            showBanner()
                            ContactApp.logAppEvent("setting_scr")
                            binding.tvTitle.text = getString(R.string.settings)
                            gone(binding.topBarLayout)
                            resetTabs(binding.ivSettingsSelected, binding.ivSettings, binding.tvSettings)
                        }
                    }
                }
            }
        })

        binding.tvSelectedAccount.setOnClickListener {
        }

        // Only taps on the three list pages are logged; pages 3 and 4 hide the box anyway.
        binding.edtSearchContact.setOnClickListener {
            when (binding.contactHomePager.currentItem) {
                0 -> ContactApp.logAppEvent("favorite_scr_search")
                1 -> ContactApp.logAppEvent("recent_scr_search")
                2 -> ContactApp.logAppEvent("contact_scr_tap_search")
            }

        }

        binding.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {

                // The focus check keeps programmatic setText calls from onPageSelected from
                // starting a search. Typing " Ann " on page 2 sends "ann" to the contacts
                // fragment.
                if (binding.edtSearchContact.hasFocus()) {

                    when (binding.contactHomePager.currentItem) {
                        0 -> mFavoriteContactFragment.searchContact(p0.toString().lowercase(Locale.ROOT).trim())
                        1 -> mCallHistoryFragment.searchCallLog(p0.toString().lowercase(Locale.ROOT).trim())
                        2 -> mContactsFragment.searchContact(p0.toString().lowercase(Locale.ROOT).trim())
                    }

                }

            }

        })
    }

    /**
     * Builds the pager from the fragments made in bindObjects, so the page order here fixes the
     * indices used by the tabs, the page listener and the search watcher.
     */
    override fun bindMethod() {

        // Stores the content view and a weak handle to this activity in fields of the base
        // activity; the weak reference does not keep the activity alive after it is destroyed.
        rootView = findViewById(android.R.id.content)
        rootActivity = WeakReference(this)

        val binding = this.binding
        val pages = listOf<BaseFragment<*>>(
            mFavoriteContactFragment,
            mCallHistoryFragment,
            mContactsFragment,
            CallerFragment(),
            SettingsFragment(),)
        mContactPagerAdapter.setPages(pages)
        binding.contactHomePager.apply {
            // A limit equal to the page count keeps all five fragments alive, so the direct calls
            // on the fragment fields reach pages that still have views.
            offscreenPageLimit = pages.size
            adapter = mContactPagerAdapter
            // The start page comes from the defaultLaunch preference, defaulting to 1 (history);
            // onPageSelected runs for it only if it differs from the pager's current page.
            currentItem = getContactPreference(this@MainActivity).getInt("defaultLaunch", 1)
        }


        setUpAccountDetails()
    }

    /**
     * Chooses the status bar style on each resume: the interstitial style when the shared return
     * interstitial is ready, and the normal style when it is not ready or was never created. Both
     * run in lifecycleScope, so they are cancelled when the activity is destroyed.
     */
    override fun onResume() {
        super.onResume()
        if(BaseActivity.interstitialReturnAdGroup!=null) {
            if(BaseActivity.interstitialReturnAdGroup.status ==AdStatus.Ready)
            {
                lifecycleScope.launch {
                    statusBarForInterSplash()
                }
            }else{
                lifecycleScope.launch {
                    recoverStatusBar()
                }
            }
        }else{
            lifecycleScope.launch {
                recoverStatusBar()
            }
        }

    }
    /**
     * selected is the highlight drawn behind the tab, selectedImage is the icon tinted white.
     * Every other indicator is hidden first, so exactly one tab ends up highlighted, whichever tab
     * was active before.
     */
    private fun resetTabs(selected: ImageView, selectedImage: ImageView, tvSelected: TextView) {
        val binding = this.binding

        // hide all selected icons
        invisible(binding.ivFavoriteSelected)
        invisible(binding.ivHistorySelected)
        invisible(binding.ivContactSelected)
        invisible(binding.ivDialPadSelected)
        invisible(binding.ivSettingsSelected)

        // reset normal icons
        binding.ivFavorite.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
        binding.ivHistory.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
        binding.ivContact.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
        binding.ivDialPad.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))
        binding.ivSettings.setColorFilter(ContextCompat.getColor(mActivity, R.color.tab_normal))

        // hide the tab labels
        gone(binding.tvFavorite)
        gone(binding.tvHistory)
        gone(binding.tvContact)
        gone(binding.tvDialPad)

        // set selected icon white
        selectedImage.setColorFilter(ContextCompat.getColor(mActivity, R.color.still_white))

        // show selected icon background
        visible(selected)
    }

    /**
     * Shows the chosen contact account as a badge, defaulting to "Phone storage" when no account
     * is stored. Any failure in the lookup or styling leaves the badge unchanged.
     */
    private fun setUpAccountDetails() {
        try {
            binding.apply {
                val contactSource = viewModel.getContactSource(mActivity, getContactPreference(this@MainActivity).getString("selected_account", "Phone storage")!!)
                tvSelectedAccount.text = contactSource.name.makeFirstLetter()
                // SRC_IN keeps the background drawable's shape and replaces its colour with the
                // source's colour.
                tvSelectedAccount.background.setColorFilter(contactSource.bgColor, PorterDuff.Mode.SRC_IN)
            }
        } catch (_: Exception) {

        }
    }


}
