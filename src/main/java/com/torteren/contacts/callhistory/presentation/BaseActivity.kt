/*
 * Abstract base Activity that applies the stored night mode and language before and during
 * creation, then lets each subclass supply its view binding and fill in a fixed set of setup
 * hooks. attachBaseContext sets up the language helper and a locale-adjusted context wrapped by
 * ViewPump. onCreate reads the theme, builds the binding and hides the navigation bar, then runs
 * bindObjects, bindListener, bindMethod and bindObserver in that order. Resume and pause are
 * forwarded to IronSource, and the theme setters store a choice under "selectedTheme" and
 * recreate. The status bar helpers act on rootView and rootActivity, which callers set beforehand.
 */
package com.torteren.contacts.callhistory.presentation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ironsource.mediationsdk.IronSource
import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.util.LanguagePreferenceHelper
import com.torteren.contacts.callhistory.presentation.util.getContactPreference
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.ref.WeakReference
import java.util.Locale

@Suppress("DEPRECATION")
abstract class BaseActivity<actBinding : ViewBinding> : AppCompatActivity()  {

    lateinit var mActivity: FragmentActivity

    /**
     * rootView :: used for status background change
     * rootActivity :: used with "statusBarForInterSplash()" on inter ads splash
     * **/
    var rootActivity: WeakReference<Activity>? = null
    var rootView: android.view.View? = null

    abstract fun setViewBinding(): actBinding

    private lateinit var languagePreferenceHelper: LanguagePreferenceHelper

    lateinit var binding: actBinding
    /**
     * Set in onCreate to "_" plus the runtime class's simple name, so a subclass HomeActivity gets
     * "_HomeActivity"; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var TAG: String


    /**
     * Runs before onCreate, so languagePreferenceHelper is ready here for applyLocale; newBase!!
     * throws if the framework passes null.
     */
    override fun attachBaseContext(newBase: Context?) {
        languagePreferenceHelper = LanguagePreferenceHelper(newBase!!)
        val contextWithLocale =
            setLocale(newBase, languagePreferenceHelper.language) ?: newBase
        super.attachBaseContext(ViewPumpContextWrapper.wrap(contextWithLocale))
    }

    abstract fun bindListener()
    abstract fun bindMethod()
    abstract fun bindObjects()


    /**
     * Optional hook with an empty default, called last in onCreate after the three abstract hooks.
     */
    open fun bindObserver() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val mContactPreference = getContactPreference(this)
        // Falls back to "System_default" when no theme has been saved yet.
        val mContactTheme: String = mContactPreference.getString("selectedTheme", "System_default")!!
        // Called before super.onCreate so the default night mode is already set when
        // AppCompatActivity's own creation runs.
        changeTheme(mContactTheme)
        super.onCreate(savedInstanceState)
        applyLocale()
        // binding, mActivity and TAG are assigned before the hooks run, so subclasses can use them
        // inside any hook.
        binding = setViewBinding();
        setContentView(binding.root);
        mActivity = this;
        TAG = "_" + this::class.simpleName;
        // Must follow setViewBinding because on API 30 and above it installs an insets listener on
        // binding.root.
        fullScreenCall()
        bindObjects()
        bindListener()
        bindMethod()
        bindObserver()
    }


    fun fullScreenCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let {
                it.hide(WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            binding.root.setOnApplyWindowInsetsListener { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsets.Type.statusBars())
                // Replaces all padding on the root, keeping only a top inset equal to the status
                // bar height; left, right and bottom become 0.
                view.setPadding(0, insets.top, 0, 0)
                windowInsets
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }


    override fun onResume() {
        super.onResume()
        applyLocale() // Apply locale whenever the Activity is resumed

        // Exceptions from IronSource are caught and dropped, so lifecycle handling continues.
        try {
            IronSource.onResume(this)
        } catch (e: Exception) {
        }
    }

    open fun changeTheme(mContactTheme: String) {
        // A value matching no branch leaves the current default night mode unchanged.
        when (mContactTheme) {
            "Dark" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

            "Light" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "System_default" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }


    private fun getCurrentLocale(): Locale {
        val configuration = resources.configuration
        return configuration.locales.get(0)
    }


    // Applies the saved language to this Activity if it differs from the current one
    fun applyLocale() {
        val languageCode = languagePreferenceHelper.language  // Retrieve selected language
        val currentLanguage = getCurrentLocale().language

        Log.d("TAG_LANGUAGE", languageCode + " :: " + resources.configuration.locales.toString())

        // Check if current locale matches the selected language
        if (currentLanguage != languageCode) {
            Log.d("TAG_LANGUAGE", "Locale needs to be updated to: $languageCode")
            setLocale(this, languageCode) // Set the new Locale
            recreate() // This will restart the activity to apply new language
        }
    }

    /**
     * Locale.setDefault changes the process-wide default. updateConfiguration is given the
     * context's existing configuration, not config, so only the returned context carries the new
     * locale.
     */
    private fun setLocale(context: Context, languageCode: String?): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)

        // Apply the locale to the configuration
        config.setLocale(locale)

        // Re-apply the current resources configuration
        context.resources.updateConfiguration(
            context.resources.configuration,
            context.resources.displayMetrics
        )

        // Return a context that uses the new configuration
        return context.createConfigurationContext(config)
    }




    /**
     * commit writes synchronously, so the value is stored before recreate reruns onCreate and
     * reads it again.
     */
    fun setDayTheme() {
        val mContactPreference = getContactPreference(this)
        val editor = mContactPreference.edit()
        editor.putString("selectedTheme", "Light")
        editor.commit()
        recreate()
    }

     fun setNightTheme() {
        val mContactPreference = getContactPreference(this)
        val editor = mContactPreference.edit()
        editor.putString("selectedTheme", "Dark")
        editor.commit()
        recreate()
    }

     fun setSystemTheme() {
        val mContactPreference = getContactPreference(this)
        val editor = mContactPreference.edit()
        editor.putString("selectedTheme", "System_default")
        editor.commit()
        recreate()
    }

    override fun onPause() {
        super.onPause()
        try {
            IronSource.onPause(this)
        } catch (e: Exception) {

        }
    }


    /**
     * Uses the topmost view of rootView's hierarchy, clears its top padding and paints it black,
     * then turns the held Activity's status bar black if that Activity is still reachable.
     */
    fun statusBarForInterSplash() {

        if (rootView != null) {
            val view = rootView!!.rootView
            if (view != null) {
                view.setPadding(
                    view.paddingLeft,
                    0, view.paddingRight,
                    view.paddingBottom
                )
                view.setBackgroundColor(Color.BLACK)
            }
        }

        if (rootActivity != null) {
            if (rootActivity!!.get() != null) {
                val o = rootActivity!!.get()
                o!!.window.statusBarColor = Color.BLACK
            }
        }
    }

    /**
     * Acts on rootView itself rather than its topmost view; the white colour is resolved through
     * com.sk.Ad.BaseActivity.instance, and the status bar is restored only when rootView is
     * non-null.
     */
    fun recoverStatusBar() {
        if (rootView != null) {
            val view = rootView!!
            view.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
            view.setBackgroundColor(ContextCompat.getColor(com.sk.Ad.BaseActivity.instance, R.color.white))

            if (rootActivity != null) {
                if (rootActivity!!.get() != null) {
                    val o = rootActivity!!.get()
                    o!!.window.statusBarColor = ContextCompat.getColor(com.sk.Ad.BaseActivity.instance, R.color.white)
                }
            }
        }
    }

}
