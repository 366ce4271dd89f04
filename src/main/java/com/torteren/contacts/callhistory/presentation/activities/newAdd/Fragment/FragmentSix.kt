/*
 * Onboarding page for the first full-screen native ad, built on the fragment_three layout. Its
 * close button forwards to NewIntroActivity.tvNext1 to move the pager on. On resume at its own
 * pager index it clears flAds, requests an Intro1FullScreenNative ad and shows it. The close
 * button appears only after a delay read from the "ads_close_time" preference.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.NewIntroActivity
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.Intro1FullScreenNative
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

class FragmentSix : Fragment() {
    private lateinit var activity: Activity
    private lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.fragmentView = view
        activity = requireActivity()
        // Closing the ad reuses the activity's shared next button, so it advances the same way
        // that button does.
        view.findViewById<View>(R.id.btnAdsClose).setOnClickListener {
            NewIntroActivity.tvNext1.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until onViewCreated has stored the view and activity.
        if (this::fragmentView.isInitialized) {
            // Index 2 applies only when the first full-screen flag is set and the third is not;
            // every other combination places this page at index 3.
            if (!NewIntroActivity.isThirdFullScreenNative && NewIntroActivity.isFirstFullScreenNative) {
                if (NewIntroActivity.vPosition == 2) {
                    fragmentView.findViewById<FrameLayout>(R.id.flAds).removeAllViews()
                    Intro1FullScreenNative.nativeAdsLoad(activity)
                    showFullScreenNative()
                }
            } else {
                if (NewIntroActivity.vPosition == 3) {
                    fragmentView.findViewById<FrameLayout>(R.id.flAds).removeAllViews()
                    Intro1FullScreenNative.nativeAdsLoad(activity)
                    showFullScreenNative()
                }
            }
        }
    }

    private fun showFullScreenNative() {
        // Nothing is shown and no timer is scheduled when offline or when no ad group is loaded.
        if (BaseActivity.isNetworkConnected(activity)) {
            if (Intro1FullScreenNative.introFullscreenNativeAdGroup != null) {
                // Example: a stored value of 5 gives 5000 ms. Any exception from reading the
                // preference or posting is ignored, and the close button stays as it was.
                try {
                    // Reveal the close button after the configured delay in seconds
                    Handler().postDelayed({
                        fragmentView.findViewById<View>(R.id.btnAdsClose).visibility = View.VISIBLE
                    }, Preference.getLong(activity, "ads_close_time").times(1000))

                } catch (ignored: Exception) {
                }
                // The ad goes into flAds right after the timer is set, so the delay counts from
                // about when the ad is placed.
                ShowNativeClass.showFullScreen1Native(
                    activity as AppCompatActivity,
                    fragmentView.findViewById(R.id.flAds)
                )

            }
        }
    }

}
