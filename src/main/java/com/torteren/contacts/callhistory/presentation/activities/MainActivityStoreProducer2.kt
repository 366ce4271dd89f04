package com.torteren.contacts.callhistory.presentation.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStoreProducer2(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    /**
     * View models live in this activity's store and share its lifetime.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
