package com.torteren.contacts.callhistory.presentation.forCallAnalytics

import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.BaseActivityNoAds

/** The report window takes the same binding hooks, without ads, as the after-call screens. */
typealias BaseActivityVB<VB> = BaseActivityNoAds<VB>
