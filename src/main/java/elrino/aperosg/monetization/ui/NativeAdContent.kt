/*
 * Renders one native ad from a NativeAdGroup inside a centered Box, picking one of four outcomes:
 * a tinted layout preview in inspection mode, nothing when offline, disabled or failed with no ad,
 * the real ad view once an ad is held, or a shimmer placeholder meanwhile. The group's status flow
 * drives which ad is held: a synchronous pick-up on first composition, then a LaunchedEffect on
 * every status change. Clicks, a chosen lifecycle event and an optional timer for image ads each
 * call loadAds. The held ad keys the view, so each new ad inflates a fresh layout.
 */
package elrino.aperosg.monetization.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.eventFlow
import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.R
import elrino.aperosg.monetization.adgroup.NativeAdGroup
import elrino.aperosg.monetization.adunit.NativeAdUnit
import elrino.aperosg.monetization.databinding.EmptyLayoutBinding
import elrino.aperosg.monetization.databinding.ShimmerLayoutBinding
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.findActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val TAG = "NativeAdContent"


/**
 * tintColor is an ARGB Long cut to Int for the call-to-action and tag backgrounds;
 * showAfterImpression lets already shown ads be taken and displayed again; reloadAfterPeriod of 0
 * or less turns the timer off.
 */
@Composable
fun NativeAdContent(
    adGroup: NativeAdGroup,
    @LayoutRes layoutRes: Int,
    modifier: Modifier = Modifier,
    showAfterImpression: Boolean = false,
    index: Int = 0,
    @LayoutRes fbLayoutRes: Int? = null,
    reloadOnClick: Boolean = true,
    shimmerWhenLoading: Boolean = false,
    onClick: () -> Unit = {},
    onFbAdDetected: (Boolean) -> Unit = {},
    onMediationAdapter: (String) -> Unit = {},
    tintColor: Long? = null,
    autoLoadAds: Boolean = true,
    showEmptyLayout: Boolean = false,
    reloadAfterPeriod: Long = 0L,
    reloadOnLifecycleEvent: Lifecycle.Event? = null,
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Inflates the ad layout but keeps it invisible, so it still occupies the ad's size in the
        // Box beneath whatever the branches below draw.
        if (showEmptyLayout) {
            AndroidViewBinding(
                factory = { inflater, parent, attachToParent ->
                    EmptyLayoutBinding.inflate(inflater, parent, attachToParent).apply {
                        val view = inflater.inflate(layoutRes, parent, false)
                        root.addView(view)
                        root.isInvisible = true
                    }
                },
                modifier = modifier
            )
        }
        // Inspection mode is a tooling preview, so the layout is shown with tint only and no ad is
        // requested.
        if (LocalInspectionMode.current) {
            AndroidViewBinding(
                factory = { inflater, parent, attachToParent ->
                    EmptyLayoutBinding.inflate(inflater, parent, attachToParent).apply {
                        val view = inflater.inflate(layoutRes, parent, false)
                        root.addView(view)
                        if (tintColor != null) {
                            // findViewById returns null when the layout lacks this id, so the tint
                            // assignment throws; catching it lets such layouts still render.
                            try {
                                root.findViewById<View>(R.id.ad_call_to_action)
                                    .backgroundTintList = ColorStateList.valueOf(tintColor.toInt())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                root.findViewById<View>(R.id.ad_tag).backgroundTintList =
                                    ColorStateList.valueOf(tintColor.toInt())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                },
                modifier = modifier
            )
        } else {
            val isNetworkConnected = NetworkManager.isNetworkConnected()
            if (!isNetworkConnected) return@Box
            // Only an enabled value of exactly true goes on; false or null shows nothing here.
            val isEnable = adGroup.enabledFlow.collectAsState().value
            if (isEnable != true) return@Box
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val activity = context.findActivity()
            val status by adGroup.statusFlow.collectAsState()
            val isClicked by adGroup.clickedFlow.collectAsState()
            var ad by remember { mutableStateOf<NativeAd?>(null) }
            var isInitialized by remember { mutableStateOf(false) }
            // Picks up an already loaded ad during the first composition, so a ready ad is drawn
            // at once instead of after a frame of shimmer waiting for the LaunchedEffect below.
            if (!isInitialized) {
                if ((status == AdStatus.Ready || (status == AdStatus.Shown && showAfterImpression)) && ad == null) {
                    val adContainer = adGroup.getLoadedAd(
                        context = activity,
                        includeShownAds = showAfterImpression
                    )
                    // A missing container or a null ad leaves ad null and the shimmer branch is
                    // shown.
                    val temp = adContainer?.ad as NativeAd?
                    if (temp != null) ad = temp
                }
                isInitialized = true
            }
            // A failed load hides the slot only when nothing is held; an ad from an earlier load
            // stays on screen.
            if (status == AdStatus.Failure && ad == null) {
                return@Box
            }
            // Restarts on every status change. A null container leaves the current ad in place,
            // while Loading with shimmerWhenLoading clears it so the placeholder shows during a
            // reload.
            LaunchedEffect(status) {
                if (status == AdStatus.Ready || (status == AdStatus.Shown && showAfterImpression)) {
                    val adContainer = adGroup.getLoadedAd(
                        context = activity,
                        includeShownAds = showAfterImpression
                    )
                    if (adContainer != null) ad = adContainer.ad as NativeAd?
                } else if (status == AdStatus.Loading && shimmerWhenLoading && ad != null) {
                    ad = null
                }
            }
            // The work runs on the composition scope, not this effect's coroutine: setting
            // clickedFlow back to false restarts this effect, which would cancel a 200 ms delay
            // running inside it. The reset also lets the next click fire again.
            LaunchedEffect(isClicked) {
                if (isClicked) {
                    scope.launch {
                        delay(200)
                        if (reloadOnClick) adGroup.loadAds(context = activity)
                        onClick()
                    }
                    adGroup.clickedFlow.value = false
                }
            }
            if (reloadOnLifecycleEvent != null) {
                val lifecycleOwner = LocalLifecycleOwner.current
                val lifecycleFlow = lifecycleOwner.lifecycle.eventFlow
                // Keyed on Unit, so it keeps running across recompositions and compares each
                // emitted event with the reloadOnLifecycleEvent captured when it started.
                LaunchedEffect(Unit) {
                    lifecycleFlow.collectLatest {
                        if (it == reloadOnLifecycleEvent) {
                            adGroup.loadAds(context = activity)
                        }
                    }
                }
            }
            // Recreate the ad view whenever a different ad is shown
            key(ad) {
                // A local val lets the delegated state be smart-cast to non-null and captured by
                // the lambdas below.
                val shownAd = ad
                if (shownAd != null) {
                    // The factory runs once per key, so both callbacks fire once for each new ad.
                    // An adapter class name containing facebook in any case counts as a Facebook
                    // ad, and a null name is passed on as an empty string. The inflated root must
                    // be a NativeAdView or the cast throws.
                    AndroidViewBinding(
                        factory = { inflater, parent, attachToParent ->
                            val isFBAd = shownAd.responseInfo?.mediationAdapterClassName?.lowercase()
                                ?.contains("facebook") == true
                            onFbAdDetected(isFBAd)
                            onMediationAdapter(shownAd.responseInfo?.mediationAdapterClassName.orEmpty())
                            val binding = EmptyLayoutBinding.inflate(inflater, parent, attachToParent)
                            // Facebook-mediated ads use their own layout when one is given
                            val mediaView =
                                if (isFBAd && fbLayoutRes != null) inflater.inflate(
                                    fbLayoutRes, parent, attachToParent
                                ) else inflater.inflate(layoutRes, parent, attachToParent)
                            NativeAdUnit.showNativeAd(
                                shownAd, mediaView as NativeAdView, tintColor, !adGroup.isFullScreen, adGroup
                            )
                            binding.root.addView(mediaView)
                            binding.root.post { binding.root.requestLayout() }
                            binding
                        },
                        modifier = modifier,
                        update = {
                            if (index >= 0) {
                                // index defaults to 0, so this normally runs after every update,
                                // waiting 500 ms before asking the whole window hierarchy to lay
                                // out again.
                                scope.launch(Dispatchers.Main) {
                                    delay(500)
                                    root.rootView.requestLayout()
                                }
                            }
                        },
                        onReset = {},
                        onRelease = {},
                    )

                    // Sits inside key(ad), so each new ad starts a fresh timer. A null
                    // mediaContent counts as video, so no timer runs. Periods below 5000 ms are
                    // raised to it, for example 3000 becomes 5000.
                    if (reloadAfterPeriod > 0L) {
                        LaunchedEffect(Unit) {
                            // Only image ads are reloaded periodically
                            val hasVideo = shownAd.mediaContent?.hasVideoContent() ?: true
                            if (!hasVideo) {
                                delay(reloadAfterPeriod.coerceAtLeast(5000L))
                                adGroup.loadAds(context = activity)
                            }
                        }
                    }
                } else {
                    // Placeholder uses the same ad layout, wrapped in the shimmer binding and
                    // tinted the same way, so it matches the size and colors of the real ad.
                    AndroidViewBinding(
                        factory = { inflater, parent, attachToParent ->
                            ShimmerLayoutBinding.inflate(inflater, parent, attachToParent).apply {
                                val view = inflater.inflate(layoutRes, parent, attachToParent)
                                root.addView(view)
                                if (tintColor != null) {
                                    try {
                                        root.findViewById<View?>(R.id.ad_call_to_action).backgroundTintList =
                                            ColorStateList.valueOf(tintColor.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        root.findViewById<View?>(R.id.ad_tag).backgroundTintList =
                                            ColorStateList.valueOf(tintColor.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        },
                        modifier = modifier,
                    )
                    // Runs each time this null-ad branch is entered, including after a shimmer
                    // reset. It skips loading only when the group is Shown and showAfterImpression
                    // is true, since the status effect can then reuse the shown ad.
                    LaunchedEffect(Unit) {
                        if (autoLoadAds) {
                            if (adGroup.status != AdStatus.Shown) {
                                adGroup.loadAds(activity)
                            } else {
                                if (!showAfterImpression) {
                                    adGroup.loadAds(activity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
