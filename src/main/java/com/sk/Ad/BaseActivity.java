/*
 * Runs a splash-style startup for the app's activities. getServerResponse checks the network,
 * gathers consent through the UMP SDK, and, once ads may be requested, starts the ad network and
 * fetches Firebase Remote Config. The fetched JSON of ad unit ids and the per-placement on/off
 * booleans are copied into Preference, then onNextScreen picks a path: with a banner container it
 * preloads onboarding natives and shows a splash banner and interstitial; without one it shows a
 * return-splash interstitial, limited to once per local day unless opened from a report. The
 * caller learns it may move on only through ResponseListener.onSuccess.
 */
package com.sk.Ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import elrino.aperosg.monetization.adgroup.BannerAdGroup;
import elrino.aperosg.monetization.adgroup.InterstitialAdGroup;
import elrino.aperosg.monetization.java.InterstitialShowAdCallback;
import elrino.aperosg.monetization.screenflow.SplashFlowUtilKt;
import elrino.aperosg.monetization.util.AdsExtensionKt;

import com.ads.control.ads.AperoAd;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.IronSource;
import com.sk.Ad.Native.IntroNative;
import com.sk.Ad.Native.LanguageNative;
import com.sk.Ad.Native.PermissionNative;
import com.sk.Ad.Native.Terms1Native;
import com.sk.Ad.Utility.Utility;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Application-wide context used where the calling activity may already be gone, for colour
     * lookups in recoverStatusBar and for the language native loads; it must be assigned before
     * those run, since it is read without a null check.
     */
    public static Application instance;

    /**
     * Static so the splash interstitial group outlives a single activity; showSplashAds builds it
     * only while null, so later changes to the stored ad ids do not replace it, while the on/off
     * flags are reapplied on every call.
     */
    public static InterstitialAdGroup interstitialAdGroup;
    /**
     * Return-splash counterpart of interstitialAdGroup, with the same build-once,
     * reconfigure-every-call rule in showReturnSplashAds.
     */
    public static InterstitialAdGroup interstitialReturnAdGroup;
    private ConsentInformation consentInformation;
    /**
     * Replaced with a fresh false value at the start of each getServerResponse, so
     * initializeMobileAdsSdk runs its body at most once per call even though the consent callback
     * and the immediate canRequestAds check can both reach it.
     */
    private AtomicBoolean isMobileAdsInitializeCalled;
    /**
     * Read only by the status bar helpers; each helper checks it for null, so leaving it unset
     * makes them skip that step.
     */
    public View rootView;
    /**
     * Weak so that holding the activity here does not keep it alive; a collected referent is
     * treated the same as null.
     */
    public WeakReference<Activity> rootActivity;
    /**
     * These four are captured by getServerResponse because the consent and Remote Config callbacks
     * run later and read them from the fields rather than from parameters.
     */
    Activity activity;
    FrameLayout viewGroup;
    Boolean isFromReport;
    public ResponseListener getApiResponseInterface;
    /**
     * Set to true only when a Remote Config fetch succeeds and never cleared here, so once true it
     * stays true for the rest of the process.
     */
    public static boolean isFirebaseResponse;
    /**
     * Created in showBannerAds on both branches, so it is non-null by the time showSplashAds
     * passes it to registerSplashAdsListener.
     */
    BannerAdGroup splashBannerAdsGroup;


    /**
     * Returns false for a null context, for no active network, and for any exception thrown while
     * querying, so callers treat every failure as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;

        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // An active network that is still connecting counts as offline, because
                // isConnected must also be true.
                isConnected = activeNetwork != null && activeNetwork.isConnected();
            }

        } catch (Exception e) {
            isConnected = false;
        }

        return isConnected;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call super.onCreate get this layout unless they call setContentView
        // again afterwards.
        setContentView(R.layout.activity_base);


    }

    /**
     * Changes the locale on the shared Resources configuration, so only strings loaded afterwards
     * use it; views already inflated keep their text until they are recreated. For example, "fr"
     * gives new Locale("fr") and later getString calls resolve French resources when they exist.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }



    /**
     * Turns the top of the window black: the window root loses its top padding and gets a black
     * background, and the activity's status bar is set to black. Each of the two steps is skipped
     * on its own when its reference is missing.
     */
    public void statusBarForInterSplash() {
        if (rootView != null && rootView.getRootView() != null) {
            View root = rootView.getRootView();
            root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
            root.setBackgroundColor(Color.BLACK);
        }
        if (rootActivity != null && rootActivity.get() != null) {
            rootActivity.get().getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * Sets rootView itself white, not its window root as statusBarForInterSplash does, and also
     * zeroes its top padding. The status bar is restored to white only when rootView is set,
     * because that step sits inside the rootView check.
     */
    public void recoverStatusBar() {
        if (rootView != null) {
            rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), rootView.getPaddingBottom());
            rootView.setBackgroundColor(ContextCompat.getColor(instance, R.color.white));
            if (rootActivity != null && rootActivity.get() != null) {
                rootActivity.get().getWindow().setStatusBarColor(ContextCompat.getColor(instance, R.color.white));
            }
        }
    }

    /**
     * On API 30 and later, hides the navigation bar through the insets controller, lets a swipe
     * bring it back for a moment, and pads the given view below the status bar. Older versions use
     * the legacy hide-navigation plus sticky-immersive flags and add no padding.
     */
    public void FullScreenCall(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
            rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    // Only the top inset is applied; left, right and bottom padding are reset to
                    // 0. With a 24 px status bar the view ends up with padding (0, 24, 0, 0).
                    view.setPadding(0,insets.getInsets(WindowInsets.Type.statusBars()).top ,0,0);
                    return insets;
                }
            });
        } else {
            // Hides the Bottom Navigation Bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * Entry point of the startup flow. The arguments are stored in fields for the asynchronous
     * callbacks. Offline, it returns through onSuccess straight away; online, the consent update
     * decides whether ad setup starts. A null viewGroup selects the return-splash path in
     * onNextScreen.
     */
    public void getServerResponse(Activity activity, FrameLayout viewGroup, boolean isFromReport, ResponseListener getApiResponseInterface) {
        // A new guard on each call means a second getServerResponse can start ad setup again, but
        // within one call it starts at most once.
        isMobileAdsInitializeCalled = new AtomicBoolean(false);
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.isFromReport = isFromReport;
        this.getApiResponseInterface = getApiResponseInterface;

        // With no network there is no consent request, Remote Config fetch or ad load: the banner
        // container is hidden and the caller is released at once.
        if (isNetworkConnected(activity)) {
            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .build();
            // The consent update is asynchronous; the check below runs right after the request is
            // sent, using the consent state stored from earlier sessions.
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> {
                        // Shows the consent form only when the SDK says one is required; either
                        // way the callback below runs once the form is closed or skipped, with a
                        // non-null error only when loading or showing failed.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                this,
                                loadAndShowError -> {
                                    // Consent has been gathered.
                                    if (loadAndShowError != null) {
                                        Log.w("TAG", String.format("%s: %s",
                                                loadAndShowError.getErrorCode(),
                                                loadAndShowError.getMessage()));
                                    }
                                    // Consent can still forbid ads after the form closes. In that
                                    // case the SDKs are not started and the listener is told at
                                    // once.
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else if (!isMobileAdsInitializeCalled.get()) {
                                        getApiResponseInterface.onSuccess();
                                    }

                                    // Makes the options menu rebuild so that it can offer a
                                    // privacy options entry when the SDK requires one.
                                    if (isPrivacyOptionsRequired()) {
                                        invalidateOptionsMenu();
                                    }
                                }
                        );
                    },
                    requestConsentError -> {
                        Log.w("TAG", String.format("%s: %s",
                                requestConsentError.getErrorCode(),
                                requestConsentError.getMessage()));
                        // Same guard as in the form callback: when the earlier check has already
                        // started ad setup, that path calls onSuccess instead.
                        if (!isMobileAdsInitializeCalled.get()) {
                            getApiResponseInterface.onSuccess();
                        }
                    });
            // Lets users whose earlier consent still allows ads start ad setup without waiting for
            // the update; if the update then allows ads as well, the getAndSet guard turns the
            // second call into a no-op.
            if (consentInformation.canRequestAds()) {
                initializeMobileAdsSdk();
            }
        } else {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.INVISIBLE);
            }
            getApiResponseInterface.onSuccess();
        }
    }


    /**
     * Starts the ad network, then fetches Remote Config and, on success, stores every ad id and
     * flag before calling onNextScreen. Any fetch or parse failure shows a toast and calls
     * onSuccess, so the caller still leaves the splash screen.
     */
    public void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller since getServerResponse reset
        // the flag sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        AperoAd.getInstance().initAdsNetwork();

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum fetch interval means cached values are reused only when the last
        // fetch was under a second ago, so nearly every startup fetches from the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(1).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        isFirebaseResponse = true;
                        try {
                            // The value under the key returned by Utility.dafecaca must be a JSON
                            // object string. A missing or non-string entry for any key read below
                            // throws JSONException, which jumps to the catch block: entries
                            // written before that point stay stored, and onNextScreen is not
                            // called.
                            JSONObject mainObject = new JSONObject(FirebaseRemoteConfig.getInstance().getString(Utility.dafecaca("MzBFRTI5NDlBMzI2MTNDOTIyMTZDNDQ1MjRFNzYxQzU=")));

                            //Meta
                            SetApplication("YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_CLIENT_TOKEN");

                            // Each ad unit id is stored under the same key as its JSON entry;
                            // CustomAdsId later reads these keys from Preference to build the ad
                            // groups.
                            Preference.putString(activity, "banner_spl_0", mainObject.getString("banner_spl_0"));
                            Preference.putString(activity, "inter_spl_2", mainObject.getString("inter_spl_2"));
                            Preference.putString(activity, "inter_spl_2_2", mainObject.getString("inter_spl_2_2"));
                            Preference.putString(activity, "inter_spl_0", mainObject.getString("inter_spl_0"));
                            Preference.putString(activity, "inter_spl_return_2", mainObject.getString("inter_spl_return_2"));
                            Preference.putString(activity, "inter_spl_return_0", mainObject.getString("inter_spl_return_0"));
                            Preference.putString(activity, "native_lang_2", mainObject.getString("native_lang_2"));
                            Preference.putString(activity, "native_lang_0", mainObject.getString("native_lang_0"));
                            Preference.putString(activity, "native_lang_w_2", mainObject.getString("native_lang_w_2"));
                            Preference.putString(activity, "native_lang_w_2_2", mainObject.getString("native_lang_w_2_2"));
                            Preference.putString(activity, "native_lang_w_0", mainObject.getString("native_lang_w_0"));
                            Preference.putString(activity, "native_onb_2", mainObject.getString("native_onb_2"));
                            Preference.putString(activity, "native_onb_0", mainObject.getString("native_onb_0"));
                            Preference.putString(activity, "native_onb1_2_f", mainObject.getString("native_onb1_2_f"));
                            Preference.putString(activity, "native_onb1_0_f", mainObject.getString("native_onb1_0_f"));
                            Preference.putString(activity, "native_onb3_2", mainObject.getString("native_onb3_2"));
                            Preference.putString(activity, "native_onb3_0", mainObject.getString("native_onb3_0"));
                            Preference.putString(activity, "native_onb4_2", mainObject.getString("native_onb4_2"));
                            Preference.putString(activity, "native_onb4_0", mainObject.getString("native_onb4_0"));
                            Preference.putString(activity, "native_per_2", mainObject.getString("native_per_2"));
                            Preference.putString(activity, "native_per_0", mainObject.getString("native_per_0"));
                            Preference.putString(activity, "native_onb_2_f", mainObject.getString("native_onb_2_f"));
                            Preference.putString(activity, "native_onb_2_f_2", mainObject.getString("native_onb_2_f_2"));
                            Preference.putString(activity, "native_onb_0_f", mainObject.getString("native_onb_0_f"));
                            Preference.putString(activity, "banner_home", mainObject.getString("banner_home"));
                            Preference.putString(activity, "native_after_call", mainObject.getString("native_after_call"));
                            Preference.putString(activity, "native_contact_detail", mainObject.getString("native_contact_detail"));
                            Preference.putString(activity, "native_block", mainObject.getString("native_block"));
                            Preference.putString(activity, "native_setting", mainObject.getString("native_setting"));
                            Preference.putString(activity, "native_tnc1_2", mainObject.getString("native_tnc1_2"));
                            Preference.putString(activity, "native_tnc1_2_2", mainObject.getString("native_tnc1_2_2"));
                            Preference.putString(activity, "native_tnc1_0", mainObject.getString("native_tnc1_0"));
                            Preference.putString(activity, "native_tnc2_2", mainObject.getString("native_tnc2_2"));
                            Preference.putString(activity, "native_tnc2_2_2", mainObject.getString("native_tnc2_2_2"));
                            Preference.putString(activity, "native_tnc2_0", mainObject.getString("native_tnc2_0"));
                            Preference.putString(activity, "native_recent", mainObject.getString("native_recent"));
                            Preference.putString(activity, "native_favorite", mainObject.getString("native_favorite"));
                            Preference.putString(activity, "native_contact", mainObject.getString("native_contact"));

                            // On/off flags are separate top-level Remote Config booleans that
                            // share the JSON key names but are stored with an "on_off_" prefix; a
                            // flag missing from Remote Config reads as false, which switches that
                            // placement off.
                            Preference.putBoolean(activity, "on_off_banner_spl_0", FirebaseRemoteConfig.getInstance().getBoolean("banner_spl_0"));
                            Preference.putBoolean(activity, "on_off_inter_spl_2", FirebaseRemoteConfig.getInstance().getBoolean("inter_spl_2"));
                            Preference.putBoolean(activity, "on_off_inter_spl_2_2", FirebaseRemoteConfig.getInstance().getBoolean("inter_spl_2_2"));
                            Preference.putBoolean(activity, "on_off_inter_spl_0", FirebaseRemoteConfig.getInstance().getBoolean("inter_spl_0"));
                            Preference.putBoolean(activity, "on_off_inter_spl_return_2", FirebaseRemoteConfig.getInstance().getBoolean("inter_spl_return_2"));
                            Preference.putBoolean(activity, "on_off_inter_spl_return_0", FirebaseRemoteConfig.getInstance().getBoolean("inter_spl_return_0"));
                            Preference.putBoolean(activity, "on_off_native_lang_2", FirebaseRemoteConfig.getInstance().getBoolean("native_lang_2"));
                            Preference.putBoolean(activity, "on_off_native_lang_0", FirebaseRemoteConfig.getInstance().getBoolean("native_lang_0"));
                            Preference.putBoolean(activity, "on_off_native_lang_w_2", FirebaseRemoteConfig.getInstance().getBoolean("native_lang_w_2"));
                            Preference.putBoolean(activity, "on_off_native_lang_w_2_2", FirebaseRemoteConfig.getInstance().getBoolean("native_lang_w_2_2"));
                            Preference.putBoolean(activity, "on_off_native_lang_w_0", FirebaseRemoteConfig.getInstance().getBoolean("native_lang_w_0"));
                            Preference.putBoolean(activity, "on_off_native_onb_2", FirebaseRemoteConfig.getInstance().getBoolean("native_onb_2"));
                            Preference.putBoolean(activity, "on_off_native_onb_0", FirebaseRemoteConfig.getInstance().getBoolean("native_onb_0"));
                            Preference.putBoolean(activity, "on_off_native_onb3_2", FirebaseRemoteConfig.getInstance().getBoolean("native_onb3_2"));
                            Preference.putBoolean(activity, "on_off_native_onb3_0", FirebaseRemoteConfig.getInstance().getBoolean("native_onb3_0"));
                            Preference.putBoolean(activity, "on_off_native_onb4_2", FirebaseRemoteConfig.getInstance().getBoolean("native_onb4_2"));
                            Preference.putBoolean(activity, "on_off_native_onb4_0", FirebaseRemoteConfig.getInstance().getBoolean("native_onb4_0"));
                            Preference.putBoolean(activity, "on_off_native_per_0", FirebaseRemoteConfig.getInstance().getBoolean("native_per_0"));
                            Preference.putBoolean(activity, "on_off_native_per_2", FirebaseRemoteConfig.getInstance().getBoolean("native_per_2"));
                            Preference.putBoolean(activity, "on_off_native_onb_2_f", FirebaseRemoteConfig.getInstance().getBoolean("native_onb_2_f"));
                            Preference.putBoolean(activity, "on_off_native_onb_2_f_2", FirebaseRemoteConfig.getInstance().getBoolean("native_onb_2_f_2"));
                            Preference.putBoolean(activity, "on_off_native_onb_0_f", FirebaseRemoteConfig.getInstance().getBoolean("native_onb_0_f"));
                            Preference.putBoolean(activity, "on_off_native_onb1_2_f", FirebaseRemoteConfig.getInstance().getBoolean("native_onb1_2_f"));
                            Preference.putBoolean(activity, "on_off_native_onb1_0_f", FirebaseRemoteConfig.getInstance().getBoolean("native_onb1_0_f"));
                            Preference.putBoolean(activity, "on_off_native_tnc1_2", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc1_2"));
                            Preference.putBoolean(activity, "on_off_native_tnc1_2_2", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc1_2_2"));
                            Preference.putBoolean(activity, "on_off_native_tnc1_0", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc1_0"));
                            Preference.putBoolean(activity, "on_off_native_tnc2_2", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc2_2"));
                            Preference.putBoolean(activity, "on_off_native_tnc2_2_2", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc2_2_2"));
                            Preference.putBoolean(activity, "on_off_native_tnc2_0", FirebaseRemoteConfig.getInstance().getBoolean("native_tnc2_0"));


                            Preference.putBoolean(activity, "on_off_banner_home", FirebaseRemoteConfig.getInstance().getBoolean("banner_home"));
                            Preference.putBoolean(activity, "on_off_native_after_call", FirebaseRemoteConfig.getInstance().getBoolean("native_after_call"));
                            Preference.putBoolean(activity, "on_off_native_contact_detail", FirebaseRemoteConfig.getInstance().getBoolean("native_contact_detail"));
                            Preference.putBoolean(activity, "on_off_native_block", FirebaseRemoteConfig.getInstance().getBoolean("native_block"));
                            Preference.putBoolean(activity, "on_off_native_setting", FirebaseRemoteConfig.getInstance().getBoolean("native_setting"));
                            Preference.putBoolean(activity, "on_off_native_favorite", FirebaseRemoteConfig.getInstance().getBoolean("native_favorite"));
                            Preference.putBoolean(activity, "on_off_native_recent", FirebaseRemoteConfig.getInstance().getBoolean("native_recent"));
                            Preference.putBoolean(activity, "on_off_native_contact", FirebaseRemoteConfig.getInstance().getBoolean("native_contact"));

                            // The force_* flags are stored under their own Remote Config names, in
                            // admob and meta pairs for each placement.
                            Preference.putBoolean(activity, "force_native_lang_admob", FirebaseRemoteConfig.getInstance().getBoolean("force_native_lang_admob"));
                            Preference.putBoolean(activity, "force_native_lang_meta", FirebaseRemoteConfig.getInstance().getBoolean("force_native_lang_meta"));

                            Preference.putBoolean(activity, "force_native_lang_w_admob", FirebaseRemoteConfig.getInstance().getBoolean("force_native_lang_w_admob"));
                            Preference.putBoolean(activity, "force_native_lang_w_meta", FirebaseRemoteConfig.getInstance().getBoolean("force_native_lang_w_meta"));

                            Preference.putBoolean(activity, "force_native_tnc1_admob", FirebaseRemoteConfig.getInstance().getBoolean("force_native_tnc1_admob"));
                            Preference.putBoolean(activity, "force_native_tnc1_meta", FirebaseRemoteConfig.getInstance().getBoolean("force_native_tnc1_meta"));

                            Preference.putBoolean(activity, "force_native_tnc2_admob", FirebaseRemoteConfig.getInstance().getBoolean("force_native_tnc2_admob"));
                            Preference.putBoolean(activity, "force_native_tnc2_meta", FirebaseRemoteConfig.getInstance().getBoolean("force_native_tnc2_meta"));



                            // Missing long values come back from Remote Config as 0, and missing
                            // string values as an empty string, and are stored as such.
                            Preference.putBoolean(activity, "disable_ads", FirebaseRemoteConfig.getInstance().getBoolean("disable_ads"));
                            Preference.putLong(activity, "ads_close_time", FirebaseRemoteConfig.getInstance().getLong("ads_close_time"));
                            Preference.putLong(activity, "auto_scroll", FirebaseRemoteConfig.getInstance().getLong("auto_scroll"));
                            Preference.putString(activity, "layout_native_ad", FirebaseRemoteConfig.getInstance().getString("layout_native_ad"));
                            Preference.putString(activity, "meta_prevent_accidental_clicks", FirebaseRemoteConfig.getInstance().getString("meta_prevent_accidental_clicks"));
                            Preference.putString(activity, "notification_data", FirebaseRemoteConfig.getInstance().getString("notification_data"));

                            // Reached only when every write above succeeded, so the next screen
                            // always sees a full set of stored ids and flags from this fetch.
                            onNextScreen();
                        } catch (JSONException e) {
                            // Both failure branches call the listener, so the caller can leave
                            // the splash screen.
                            Toast.makeText(activity, "Something Went Wrong Please Try Again.", Toast.LENGTH_SHORT).show();
                            // A parse failure releases the caller without ads, just like a failed
                            // fetch in the else branch.
                            getApiResponseInterface.onSuccess();

                        }
                    } else {
                        Toast.makeText(activity, "Something Went Wrong Please Try Again.", Toast.LENGTH_SHORT).show();
                        getApiResponseInterface.onSuccess();
                    }
                });


    }

    /**
     * Reads consentInformation without a check, so it gives a meaningful answer only after
     * getServerResponse has taken its online branch.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }


    /**
     * Sets the app id and client token before sdkInitialize and fullyInitialize, then turns on
     * automatic app event logging and adds app event log output.
     */
    private void SetApplication(String ApplicationID, String ClientToken) {
        //Initialize Meta SDK
        FacebookSdk.setApplicationId(ApplicationID);
        FacebookSdk.setClientToken(ClientToken);
        FacebookSdk.sdkInitialize(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.newLogger(this).getApplicationId();
    }

    /**
     * With a banner container, preloads the native ad for the current onboarding step and starts
     * the splash banner and interstitial. Without one, runs the return-splash interstitial,
     * limited to once per day unless the flow came from a report.
     */
    private void onNextScreen() {
        if (viewGroup != null) {
            if (!Preference.getBoolean(activity, "isLanguage")) {
                // Loaded with the application context, so the load does not depend on this
                // activity staying alive.
                LanguageNative.nativeAdsLoad(instance);
            }

            // Runs on every visit with a container, whatever the onboarding step; showBannerAds
            // also starts the splash interstitial.
            showBannerAds();

            // The onboarding flags pick which native to preload. For example, isLanguage true and
            // isTerms false loads Terms1Native; with isTerms also true and isIntroDone false it
            // loads IntroNative. The Intro and Permission loads never both run, because one needs
            // isIntroDone false and the other needs it true.
            if (Preference.getBoolean(activity, "isLanguage") && !Preference.getBoolean(activity, "isTerms")) {
                Terms1Native.nativeAdsLoad(this);
            }
            if (Preference.getBoolean(activity, "isLanguage") && Preference.getBoolean(activity, "isTerms") && !Preference.getBoolean(activity, "isIntroDone")) {
                IntroNative.nativeAdsLoad(this);
            }
            if (Preference.getBoolean(activity, "isIntroDone")) {
                PermissionNative.nativeAdsLoad(this);
            }
        } else {
            // The report path skips the daily limit and does not record the day, so it can show
            // the ad any number of times.
            if (isFromReport) {
                showReturnSplashAds(activity);
            } else {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("return_splash", MODE_PRIVATE);
                String lastShow = sharedPreferences.getString("lastShow", "");
                // The day key uses the device time zone, so the once-per-day limit resets at local
                // midnight and not after 24 hours.
                String today = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault()).format(Calendar.getInstance().getTime());
                if (!today.equals(lastShow)) {
                    // The day is recorded before the ad loads, so a load or show that fails still
                    // uses up that day. On a day already used, onSuccess fires at once with no ad.
                    sharedPreferences.edit().putString("lastShow", today).apply();
                    showReturnSplashAds(activity);
                } else {
                    getApiResponseInterface.onSuccess();
                }
            }
        }
    }

    /**
     * When banner_spl_0 is on, shows the container and starts loading a banner group built from
     * the stored id; otherwise builds a group from an empty id without loading it. Either way the
     * group is passed to showBannerAd and the splash interstitial starts.
     */
    public void showBannerAds() {
        // Logs the flag value at error level so it shows under default log filters.
        Log.e("on_off_ads_config", "banner spl 0 - " + AdsOnOffConfigKt.onOffBannerSpl0(activity));
        if (AdsOnOffConfigKt.onOffBannerSpl0(activity)) {
            // The container is made visible only on this branch; when the flag is off, its
            // visibility is left as it was.
            viewGroup.setVisibility(View.VISIBLE);
            splashBannerAdsGroup = new CustomAdsId().splashBannerAdsId(Preference.getString(activity, "banner_spl_0"));
            splashBannerAdsGroup.loadAds(activity);
        } else {
            splashBannerAdsGroup = new CustomAdsId().splashBannerAdsId("");
        }
        AdsExtensionKt.showBannerAd(this, splashBannerAdsGroup, viewGroup);
        // The interstitial always starts right after the banner is set up, so both load at the
        // same time.
        showSplashAds(activity);

    }


    /**
     * The three stored ids and the three matching flags are passed in the same order: inter_spl_2,
     * inter_spl_2_2, inter_spl_0.
     */
    public void showSplashAds(Activity activity) {
        if (interstitialAdGroup == null) {
            interstitialAdGroup = new CustomAdsId().splashInterAdsId(Preference.getString(activity, "inter_spl_2"), Preference.getString(activity, "inter_spl_2_2"), Preference.getString(activity, "inter_spl_0"));
        }
        interstitialAdGroup.config(
                AdsOnOffConfigKt.onOffInterSpl2(activity),
                AdsOnOffConfigKt.onOffInterSpl2_2(activity),
                AdsOnOffConfigKt.onOffInterSpl0(activity)
        );
        // Loading starts before the listener is registered; registerSplashAdsListener receives the
        // banner group built in showBannerAds together with the interstitial group.
        interstitialAdGroup.loadAds(activity);

        SplashFlowUtilKt.registerSplashAdsListener(this, interstitialAdGroup, splashBannerAdsGroup, new InterstitialShowAdCallback() {
            @Override
            public void onNextAction(Boolean isShowed) {
                // The caller is released first, whether or not an ad was shown.
                getApiResponseInterface.onSuccess();

                // Only when an ad was shown and the language step is not done, a new language
                // native load is posted to the main thread two seconds later, using the
                // application context so that it does not depend on this activity.
                if (isShowed && !Preference.getBoolean(activity, "isLanguage")) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> LanguageNative.nativeAdsLoad(BaseActivity.instance), 2000);
                }

            }

            @Override
            public void onAdClosed() {
                // Both overrides only pass through to the callback's own behaviour.
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToShow(@Nullable AdError adError) {
                super.onAdFailedToShow(adError);
            }
        }, 1000);

    }

    /**
     * Return-splash flow: two stored ids and two flags, no banner (null is passed as the banner
     * group), and the caller is released as soon as the flow finishes, whether or not an ad was
     * shown.
     */
    public void showReturnSplashAds(Activity activity) {
        if (interstitialReturnAdGroup == null) {
            interstitialReturnAdGroup = new CustomAdsId().splashReturnInterAdsId(Preference.getString(activity, "inter_spl_return_2"), Preference.getString(activity, "inter_spl_return_0"));
        }
        interstitialReturnAdGroup.config(
                AdsOnOffConfigKt.onOffInterSplReturn2(activity),
                AdsOnOffConfigKt.onOffInterSplReturn0(activity)

        );
        interstitialReturnAdGroup.loadAds(activity);

        SplashFlowUtilKt.registerSplashAdsListener(this, interstitialReturnAdGroup, null, new InterstitialShowAdCallback() {
            @Override
            public void onNextAction(Boolean isShowed) {
                getApiResponseInterface.onSuccess();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToShow(@Nullable AdError adError) {
                super.onAdFailedToShow(adError);
            }
        }, 1000);

    }

    /**
     * The only way this class signals the caller; it carries no error, so success and every
     * failure path look the same to the listener.
     */
    public interface ResponseListener {
        void onSuccess();
    }


    /**
     * Passes activity resume and pause to IronSource; any exception from it is swallowed so that
     * an ad SDK failure cannot break the activity lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            IronSource.onResume(this);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            IronSource.onPause(this);
        } catch (Exception ignore) {

        }
    }
}
