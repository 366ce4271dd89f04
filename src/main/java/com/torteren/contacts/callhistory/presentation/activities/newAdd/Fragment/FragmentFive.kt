/*
 * Onboarding page that shows a native ad from IntroNative4 in its flAds frame. The companion flags
 * live for the whole process, so the first created instance asks for each ad only once. onResume
 * uses NewIntroActivity's two full-screen flags to work out which pager index this page occupies.
 * When that index is current, it clears the frame, requests a fresh ad and tries to show it. The
 * same path also requests a PermissionNative ad once.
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
import com.sk.Ad.Native.IntroNative4
import com.sk.Ad.Native.PermissionNative
import com.sk.Ad.ShowNativeClass

class FragmentFive : Fragment() {
    private lateinit var activity: Activity
    private lateinit var view: View

    /**
     * These flags are shared by every instance and are never reset here, so each guarded load runs
     * at most once per process.
     */
    companion object {
        var isNative4Request = false
        var isPermissionRequest = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_five, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view = view
        activity = requireActivity() as Activity


        if (!isNative4Request) {
            isNative4Request = true
            IntroNative4.nativeAdsLoad(activity)
        }

        showNativeAds()
    }

    override fun onResume() {
        super.onResume()
        // The page's index depends on how many full-screen pages come before it: 5 when both flags
        // are set, 4 when exactly one is set, 3 when neither is. Example: only
        // isThirdFullScreenNative true means the reload runs at vPosition 4.
        if (NewIntroActivity.isFirstFullScreenNative && NewIntroActivity.isThirdFullScreenNative) {
                if (NewIntroActivity.vPosition == 5){
                    changeAdsData()
                }
        }
        else if (NewIntroActivity.isFirstFullScreenNative) {
            if (NewIntroActivity.vPosition == 4){
                changeAdsData()
            }
        }
        else if (NewIntroActivity.isThirdFullScreenNative){
            if (NewIntroActivity.vPosition == 4){
                changeAdsData()
            }
        }else{
            if (NewIntroActivity.vPosition == 3){
                changeAdsData()
            }
        }

    }

    private fun changeAdsData() {
        // The isInitialized checks let this run safely before onViewCreated.
        if (this::activity.isInitialized && !isPermissionRequest) {
            isPermissionRequest = true
            PermissionNative.nativeAdsLoad(activity)
        }
        if (this::view.isInitialized) {
            // The old ad view is removed before a new load, so a stale ad stays off screen while
            // the next one is fetched.
            view.findViewById<FrameLayout>(R.id.flAds).removeAllViews()
        }
        IntroNative4.nativeAdsLoad(activity)
        showNativeAds()
    }

    private fun showNativeAds() {
        // Shows only when online and intro4NativeAdGroup is non-null; otherwise the frame keeps
        // its current content, which is empty after changeAdsData.
        if (isNetworkConnected(activity)) {
            if (IntroNative4.intro4NativeAdGroup != null) {
                ShowNativeClass.showOnboard4Native(
                    activity as AppCompatActivity,
                    view.findViewById(R.id.flAds)
                )
            }
        }
    }

    private fun isNetworkConnected(activity: Activity?): Boolean {
        // A null activity counts as offline.
        return activity?.let { BaseActivity.isNetworkConnected(it) } ?: false
    }
}
