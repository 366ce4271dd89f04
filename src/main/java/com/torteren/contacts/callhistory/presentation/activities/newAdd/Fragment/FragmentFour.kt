/*
 * Shows one fixed onboarding page by inflating fragment_four with attachToRoot false, because the
 * fragment manager adds the returned view to the container itself.
 */
package com.torteren.contacts.callhistory.presentation.activities.newAdd.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.torteren.contacts.callhistory.R

/**
 * Onboarding page with no ad of its own.
 */
class FragmentFour : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_four, container, false)
    }
}
