/*
 * Lays out a fixed set-up path for fragments that use a view binding. onAttach stores the host
 * activity and a tag made from the class name, onCreateView gets its view from the subclass's
 * binding, and onViewCreated then runs the hooks, so each hook can rely on mActivity, TAG and
 * binding already being set.
 */
package com.torteren.contacts.callhistory.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Fragment twin of BaseActivity: the same hooks, run once the view exists, in the order
 * bindObjects, bindListener, bindMethod, bindObserver, then bindAds.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mActivity: FragmentActivity
    lateinit var binding: VB
    lateinit var TAG: String

    abstract fun setViewBinding(): VB
    abstract fun bindObjects()
    abstract fun bindListener()
    abstract fun bindMethod()

    open fun bindObserver() {
    }

    open fun bindAds() {
    }

    /**
     * mActivity and TAG are set here, before any view exists, so they are ready for every later
     * hook.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
        TAG = "_" + this::class.simpleName
    }

    /**
     * The subclass builds the binding itself; binding must not be read before this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObjects()
        bindListener()
        bindMethod()
        bindObserver()
        bindAds()
    }
}
