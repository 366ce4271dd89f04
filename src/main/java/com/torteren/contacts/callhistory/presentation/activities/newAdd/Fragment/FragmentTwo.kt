/*
 * Starts loading an intro full-screen native ad early when the intro reaches a given page, without
 * showing anything itself. onViewCreated only captures the host activity, and onResume returns
 * until that has happened. The companion flag isNative3Request is shared by all instances and,
 * once true, blocks any further load request from here.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torteren.contacts.callhistory.R
import com.torteren.contacts.callhistory.presentation.activities.newAdd.NewIntroActivity
import com.sk.Ad.Native.Intro1FullScreenNative

class FragmentTwo : Fragment() {

    private lateinit var activity: Activity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    companion object{
        /**
         * Set to true just before the first load request, so later resumes of any instance never
         * request again while it stays true.
         */
        var isNative3Request = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()

    }
    override fun onResume() {
        super.onResume()
        if (!this::activity.isInitialized) {
            return
        }
        val fullScreenNative = NewIntroActivity.isThirdFullScreenNative
        // With the third full-screen ad enabled, loads at position 2; otherwise loads at position
        // 1.
        if (fullScreenNative && NewIntroActivity.vPosition == 2){
            if (!isNative3Request){
                isNative3Request = true
                Intro1FullScreenNative.nativeAdsLoad(activity)
            }
        }else if (NewIntroActivity.vPosition == 1){
            if (!isNative3Request) {
                isNative3Request = true
                Intro1FullScreenNative.nativeAdsLoad(activity)
            }
        }
    }

}
