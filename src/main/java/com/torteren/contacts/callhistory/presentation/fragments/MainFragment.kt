/*
 * Provides only the base fragment layout binding; its three bind hooks are empty, so it adds
 * nothing beyond what BaseFragment itself does.
 */
package com.torteren.contacts.callhistory.presentation.fragments

import com.torteren.contacts.callhistory.databinding.BaseFragmentLayoutBinding
import com.torteren.contacts.callhistory.presentation.BaseFragment

class MainFragment : BaseFragment<BaseFragmentLayoutBinding>() {
    override fun setViewBinding(): BaseFragmentLayoutBinding = BaseFragmentLayoutBinding.inflate(layoutInflater)

    override fun bindListener() {}

    override fun bindMethod() {}

    override fun bindObjects() {}

}
