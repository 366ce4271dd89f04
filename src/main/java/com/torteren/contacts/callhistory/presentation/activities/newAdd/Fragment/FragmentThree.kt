/*
 * Displays a full-screen native ad inside an intro page and lets the user skip it. On view
 * creation it stores the view and host activity, shows the ad in the flAds container, and wires
 * the close button to click the intro activity's shared next view. Each time it resumes while the
 * intro activity's shared page position is 1, it hides the close button, clears the container,
 * asks the loader to load again and shows the ad anew. Showing is skipped when there is no network
 * or the loader's ad group is null.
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
import com.sk.Ad.Native.IntroFullScreenNative
import com.sk.Ad.Preference
import com.sk.Ad.ShowNativeClass

class FragmentThree : Fragment() {

    /**
     * Both are set in onViewCreated; onResume checks isInitialized on view before touching either.
     */
    private lateinit var activity: Activity
    private lateinit var view: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view = view
        activity = requireActivity()
        showFullScreenNative()
        view.findViewById<View>(R.id.btnAdsClose).setOnClickListener {
            // Closing the ad moves the intro on by triggering the host activity's shared next
            // view.
            NewIntroActivity.tvNext1.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        if (NewIntroActivity.vPosition == 1){
            try {
                // Skips the reload when resume comes before onViewCreated has stored the view; any
                // exception in the reload is dropped.
                if (this::view.isInitialized) {
                    view.findViewById<View>(R.id.btnAdsClose).visibility = View.INVISIBLE
                    view.findViewById<FrameLayout>(R.id.flAds).removeAllViews()
                    IntroFullScreenNative.nativeAdsLoad(activity)
                    showFullScreenNative()
                }
            }catch (e : Exception){}
        }
    }

    private fun showFullScreenNative() {
        // When this returns early, the close button is left as it was, so after a resume reload it
        // stays invisible.
        if (!BaseActivity.isNetworkConnected(activity) || IntroFullScreenNative.introFullscreenNativeAdGroup == null) {
            return
        }
        // The preference holds seconds, so a stored 3 becomes a 3000 ms delay before the button
        // shows.
        try {
            // Reveal the close button once the configured delay (in seconds) has passed
            Handler().postDelayed(
                {
                    view.findViewById<View>(R.id.btnAdsClose).visibility = View.VISIBLE
                }, Preference.getLong(
                    activity,
                    "ads_close_time"
                ) * 1000
            )
        } catch (e: Exception) {
        }
        // The cast requires the host activity to be an AppCompatActivity; the ad is placed into
        // flAds.
        ShowNativeClass.showFullScreen3Native(
            activity as AppCompatActivity,
            view.findViewById(R.id.flAds)
        )
    }

}
