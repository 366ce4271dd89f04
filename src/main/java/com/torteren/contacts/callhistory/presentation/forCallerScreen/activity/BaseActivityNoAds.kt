package com.torteren.contacts.callhistory.presentation.forCallerScreen.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * BaseActivity's hooks without its ad, theme and language work, for screens shown over a call:
 * bindObjects, bindListener, bindMethod and bindObserver run in that order once the binding is set.
 */
abstract class BaseActivityNoAds<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mActivity: FragmentActivity
    lateinit var binding: VB
    lateinit var TAG: String

    abstract fun setViewBinding(): VB
    abstract fun bindObjects()
    abstract fun bindListener()
    abstract fun bindMethod()

    open fun bindObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setViewBinding()
        setContentView(binding.root)
        mActivity = this
        TAG = "_" + this::class.simpleName
        bindObjects()
        bindListener()
        bindMethod()
        bindObserver()
    }
}
