/*
 * Extension functions that place banner and native ad groups into a FrameLayout owned by an
 * activity or fragment. Banner placement observes the group's status flow through
 * collectLatestOnResume. On each status it switches the container between hidden, a shimmer
 * placeholder and the loaded AdView. keepAdsWhenLoading decides whether a banner already on screen
 * survives a reload or a failure. Native placement clears the container and hosts a ComposeView
 * running NativeAdContent, handing it the group and layouts. A null container turns each entry
 * point into a no-op, and exceptions hide the container instead of propagating.
 */
package elrino.aperosg.monetization.util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import elrino.aperosg.monetization.adgroup.BannerAdGroup
import elrino.aperosg.monetization.adgroup.NativeAdGroup
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.java.OnMediationCallback
import elrino.aperosg.monetization.ui.NativeAdContent
import com.ads.control.R
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Job

@JvmOverloads
fun AppCompatActivity.showBannerAd(
    adGroup: BannerAdGroup,
    frameLayout: FrameLayout?,
    keepAdsWhenLoading: Boolean = true
): Job? = frameLayout?.let {
    // Returns the Job from collectLatestOnResume, or null when frameLayout is null.
    collectLatestOnResume(adGroup.statusFlow) { adStatus ->

        internalShowBannerAd(this, adStatus, layoutInflater, adGroup, frameLayout, keepAdsWhenLoading)

    }
}

@JvmOverloads
fun Fragment.showBannerAd(
    adGroup: BannerAdGroup,
    frameLayout: FrameLayout?,
    keepAdsWhenLoading: Boolean = true,
): Job? = frameLayout?.let {
    // requireActivity is evaluated on every status and throws if the fragment is no longer
    // attached at that moment.
    collectLatestOnResume(adGroup.statusFlow) { adStatus ->
        internalShowBannerAd(requireActivity(), adStatus, layoutInflater, adGroup, frameLayout, keepAdsWhenLoading)
    }
}

private fun internalShowBannerAd(
    activity: Activity,
    adStatus: AdStatus,
    layoutInflater: LayoutInflater,
    adGroup: BannerAdGroup,
    frameLayout: FrameLayout,
    keepAdsWhenLoading: Boolean = true
) { try {
    if (adStatus == AdStatus.Failure) {
        // Counting AdView children tells whether a previously loaded banner is still displayed.
        val childAdCount = frameLayout.children.count { it is AdView }
        // Example: a failure with one AdView shown and keepAdsWhenLoading true keeps the old
        // banner visible. With no AdView, or with the flag false, the container is hidden.
        if (childAdCount <= 0 || !keepAdsWhenLoading) {
            frameLayout.visibility = View.GONE
        }
    } else if (adStatus == AdStatus.Loading) {
        frameLayout.visibility = View.VISIBLE
        val childAdCount = frameLayout.children.count { it is AdView }
        // A reload while a banner is shown and keepAdsWhenLoading is true leaves that banner in
        // place instead of swapping in the placeholder.
        if (childAdCount <= 0 || !keepAdsWhenLoading) {
            frameLayout.removeAllViews()
            // Inflated with attachToRoot false so the container's layout params apply, while
            // addView below does the attaching.
            val shimmerView = layoutInflater.inflate(R.layout.layout_banner_control, frameLayout, false)
            frameLayout.addView(shimmerView)
        }
    } else if (adStatus == AdStatus.Ready) {
        frameLayout.visibility = View.VISIBLE
        // When getLoadedAd returns null, the container stays visible with whatever it already
        // held.
        adGroup.getLoadedAd(activity)?.let { adView ->
            try {
                frameLayout.removeAllViews()
                // A view may have only one parent, and addView throws IllegalStateException
                // otherwise. The cached AdView is therefore detached from any earlier container
                // first.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                frameLayout.addView(adView)

                // Posted so that focus and relayout run on a later pass of the UI thread, after
                // the new child is attached.
                frameLayout.post {
                    frameLayout.requestFocus()
                    frameLayout.requestLayout()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                frameLayout.visibility = View.GONE
            }
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
    frameLayout.visibility = View.GONE
} }

@JvmOverloads
fun AppCompatActivity.showNativeAd(
    adGroup: NativeAdGroup,
    frameLayout: FrameLayout?,
    @LayoutRes adLayout: Int,
    @LayoutRes facebookAdLayout: Int? = null,
    keepAdsWhenLoading: Boolean = true,
    onMediationCallback: OnMediationCallback? = null
) {
    frameLayout?.let {
        // The Java callback is adapted to a Kotlin lambda that receives the String reported by
        // NativeAdContent. A null callback makes it a no-op.
        innerShowNativeAd(this, adGroup, frameLayout, adLayout, facebookAdLayout, keepAdsWhenLoading) {
            onMediationCallback?.onMediationCallback(it)
        }
    }
}

@JvmOverloads
fun Fragment.showNativeAd(
    adGroup: NativeAdGroup,
    frameLayout: FrameLayout?,
    @LayoutRes adLayout: Int,
    @LayoutRes facebookAdLayout: Int? = null,
    keepAdsWhenLoading: Boolean = true,
    onMediationCallback: OnMediationCallback? = null
) {
    frameLayout?.let {
        innerShowNativeAd(requireContext(), adGroup, frameLayout, adLayout, facebookAdLayout, keepAdsWhenLoading) {
            onMediationCallback?.onMediationCallback(it)
        }
    }
}

private fun innerShowNativeAd(
    context: Context,
    adGroup: NativeAdGroup,
    frameLayout: FrameLayout,
    @LayoutRes adLayout: Int,
    @LayoutRes facebookAdLayout: Int? = null,
    keepAdsWhenLoading: Boolean = true,
    onMediationCallback: (String) -> Unit = {}
) = try {
    // Clears any earlier ad or ComposeView so that repeated calls do not stack content in the same
    // container.
    if (frameLayout.childCount > 0) {
        frameLayout.removeAllViews()
    }

    val composeView = ComposeView(context)
    composeView.setContent {
        // keepAdsWhenLoading is inverted into shimmerWhenLoading, so keeping ads means no shimmer
        // is shown over a reload.
        NativeAdContent(
            adGroup = adGroup,
            layoutRes = adLayout,
            fbLayoutRes = facebookAdLayout,
            shimmerWhenLoading = !keepAdsWhenLoading,
            onMediationAdapter = onMediationCallback
        )
    }
    frameLayout.addView(composeView)
} catch (e: Exception) {
    e.printStackTrace()
    frameLayout.visibility = View.GONE
}
