/*
 * Shows a native ad in Compose by hosting an inflated View layout. It keeps the shown ad in
 * NativeAdsTempStorage under the caller's key, so recompositions and re-entry with the same key
 * reuse it. Nothing is drawn when offline, when the group is disabled or when its status is
 * Failure. While no ad is held, a shimmer copy of the layout is shown and the group is asked to
 * load. Once the status is Ready, a loaded ad is taken, cached and bound into the default or
 * Facebook-specific layout.
 */
package elrino.aperosg.monetization.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding
import elrino.aperosg.monetization.NetworkManager
import elrino.aperosg.monetization.adgroup.NativeAdGroup
import elrino.aperosg.monetization.adunit.NativeAdUnit
import elrino.aperosg.monetization.databinding.EmptyLayoutBinding
import elrino.aperosg.monetization.databinding.ShimmerLayoutBinding
import elrino.aperosg.monetization.enums.AdStatus
import elrino.aperosg.monetization.util.NativeAdsTempStorage
import elrino.aperosg.monetization.util.findActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "NativeAdContent"

@Composable
fun <T: ViewBinding> NativeAdPersistentContent(
    adGroup: NativeAdGroup,
    layoutId: Int,
    key: String,
    modifier: Modifier = Modifier,
    facebookLayoutId : Int? = null
) {
    // In preview mode the layout is shown unbound inside the empty container, with no network or
    // ad calls.
    if (LocalInspectionMode.current) {
        AndroidViewBinding(
            modifier = modifier,
            factory = { inflater, parent, attach ->
                val dialogBinding = EmptyLayoutBinding.inflate(inflater, parent, attach)
                val contentView = inflater.inflate(layoutId, parent, false)
                dialogBinding.root.addView(contentView)
                dialogBinding
            }
        )
        return
    }
    if (!NetworkManager.isNetworkConnected()) return
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current.findActivity()
    val enable by adGroup.enabledFlow.collectAsState()
    // The check is against false, so a null value still lets the ad show.
    if (enable == false) return
    val status by adGroup.statusFlow.collectAsState()
    if (status == AdStatus.Failure) return
    var showingAd by remember { mutableStateOf<NativeAdUnit?>(null) }
    var showingNativeAd by remember { mutableStateOf<NativeAd?>(null) }
    // Reruns whenever status or key changes. A cached ad for the key wins over taking a fresh one
    // from the group, and the showingAd == null check keeps a repeated Ready from replacing an ad
    // already held.
    LaunchedEffect(status, key) {
        NativeAdsTempStorage.get(key)?.let {
            showingNativeAd = it
        } ?: run {
            if (status == AdStatus.Ready && showingAd == null) {
                showingAd = adGroup.getLoadedAd(activity)
                showingNativeAd = showingAd?.ad
                showingAd?.ad?.let {
                    NativeAdsTempStorage.set(key, it)
                }
            }
        }
    }
    val ad = showingNativeAd
    if (ad != null) {
        AndroidViewBinding(
            modifier = modifier,
            factory = { inflater, parent, attach ->
                val cachedAd = NativeAdsTempStorage.get(key) ?: ad
                val facebookMedia = cachedAd.responseInfo?.mediationAdapterClassName?.lowercase()
                    ?.contains("facebook") == true

                val dialogBinding = EmptyLayoutBinding.inflate(inflater)
                val contentView = if (facebookMedia && facebookLayoutId!=null) {
                    // facebookLayoutId is used only when the mediation adapter class name contains
                    // "facebook", ignoring case, and the id was given; otherwise layoutId is used.
                    // Either layout's root must be a NativeAdView, or the cast below throws.
                    inflater.inflate(facebookLayoutId, parent,attach)
                } else inflater.inflate(layoutId, parent,attach)

                NativeAdUnit.showNativeAd(cachedAd, contentView as NativeAdView)
                dialogBinding.root.addView(contentView)
                dialogBinding.root.post { dialogBinding.root.requestLayout() }
                dialogBinding
            },
            update = {
            },
            onReset = {
                showingNativeAd = null
                showingAd = null
            },
            onRelease = {binding->
                // re-layout the window shortly after the ad view is released
                scope.launch(Dispatchers.Main) {
                    delay(200)
                    binding.root.rootView.requestLayout()
                }
            },
        )
    } else {
        // A placeholder of the same layoutId inside the shimmer container, shown until
        // showingNativeAd is set.
        AndroidViewBinding(
            modifier = modifier,
            factory = { inflater, parent, attach ->
                val dialogBinding = ShimmerLayoutBinding.inflate(inflater, parent, attach)
                val shimmerLayout = inflater.inflate(
                    layoutId,
                    parent,attach
                )
                dialogBinding.root.addView(shimmerLayout)
                dialogBinding
            }
        )
        // Keyed on Unit, so loadAds runs once while this branch stays composed; the Ready status
        // that follows reruns the effect above, which fills showingNativeAd and swaps in the ad
        // branch.
        LaunchedEffect(Unit) {
            adGroup.loadAds(activity)
        }
    }
}
