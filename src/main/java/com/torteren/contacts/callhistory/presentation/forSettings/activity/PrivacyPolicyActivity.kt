/*
 * Shows the privacy policy page in an embedded WebView, with a back arrow that logs an event and
 * closes the screen; the screen-view event is logged from bindObjects.
 */
package com.torteren.contacts.callhistory.presentation.forSettings.activity

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import com.torteren.contacts.callhistory.ContactApp
import com.torteren.contacts.callhistory.databinding.ActivityPrivacyPolicyBinding
import com.torteren.contacts.callhistory.presentation.BaseActivity

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding>() {
    override fun setViewBinding(): ActivityPrivacyPolicyBinding {
        return ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }

    override fun bindObjects() {
        ContactApp.logAppEvent("privacy_policy_scr")
    }

    override fun bindListener() = with(binding) {
        ivBack.setOnClickListener {
            ContactApp.logAppEvent("privacy_policy_scr_tap_back")
            finish()
        }
    }

    override fun bindMethod() = with(binding) {
        with(rcvLanguage) {
            settings.apply {
                javaScriptEnabled = true
                // Overview mode together with a wide viewport zooms the page out so it fits the
                // screen width.
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // An empty WebViewClient subclass keeps followed links loading inside this WebView
            // instead of handing them to another app.
            webViewClient = object : WebViewClient() {}
            webChromeClient = WebChromeClient()
            loadUrl("https://policy.example/home")
        }
    }
}
