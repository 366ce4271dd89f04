/*
 * First onboarding page, showing an IntroNative ad in flAds. isCheckAds keeps showNativeAds from
 * adding an ad twice. onLoadData clears the frame, re-arms that guard, requests a new load and
 * tries to show it. onResume calls onLoadData whenever the pager is on index 0.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.NewIntroActivity
import com.sk.Ad.BaseActivity
import com.sk.Ad.Native.IntroNative
import com.sk.Ad.ShowNativeClass

@Suppress("DEPRECATION")
class FragmentOne : Fragment() {
    /**
     * Nullable so that showing and loading are skipped until onViewCreated sets it.
     */
    private var activity: Activity? = null
    private lateinit var view: View
    /**
     * True while the frame may receive an ad; it becomes false once one is shown and true again
     * only in onLoadData.
     */
    private var isCheckAds = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view = view
        activity = getActivity()
        showNativeAds()
    }

    override fun onResume() {
        super.onResume()
        // This page sits at pager index 0, so every return to it reloads the ad.
        if (NewIntroActivity.vPosition == 0){
            onLoadData()
        }
    }

    private fun showNativeAds() {
        if (activity != null) {
            if (BaseActivity.isNetworkConnected(activity!!)) {
                if (IntroNative.intro1NativeAdGroup != null) {
                    if (isCheckAds) {
                        isCheckAds = false
                        ShowNativeClass.showOnboard1Native(
                            activity as AppCompatActivity,
                            view.findViewById(R.id.flAds)
                        )
                    }
                }
            }
        }
    }

    /**
     * Public, and may run before the view exists; the isInitialized check skips clearing in that
     * case.
     */
    fun onLoadData() {
        if (this::view.isInitialized) {
            view.findViewById<FrameLayout>(R.id.flAds).removeAllViews()
        }
        isCheckAds = true
        activity?.let { IntroNative.nativeAdsLoad(it) }
        showNativeAds()
    }
}
