/*
 * Shows a banner ad that cross-fades whenever the wrapper changes, with a thin light-gray divider
 * above the ad's Android view, or a loading shimmer while the wrapper is null. When the ad view is
 * first created for Compose, it is taken off any old parent and the previous ad is destroyed. Two
 * delayed relayout requests then run after the view is attached.
 */
package elrino.aperosg.monetization.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "BannerAdContentInternal"

@Composable
fun BannerAdContentInternal(
    wrapper: AdViewWrapper?,
    previousAd: AdViewWrapper? = null,
    modifier: Modifier = Modifier.Companion
) {
    val coroutineScope = rememberCoroutineScope()
    // Content is keyed on the wrapper itself, so swapping to another wrapper or to null fades
    // between states.
    AnimatedContent(
        targetState = wrapper,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        modifier = modifier
    ) { targetAd ->
        if (targetAd != null) {
            Column {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(0.7.dp)
                        .background(Color.LightGray)
                )
                AndroidView(
                    factory = { context ->
                        try {
                            // Detach the ad view from any old parent and release the previous ad
                            val adView = synchronized(targetAd.adView) {
                                // A View can have only one parent, so it must be removed from the
                                // old one before AndroidView attaches it.
                                val adView = targetAd.adView
                                (adView.parent)?.let {
                                    (it as ViewGroup).removeView(adView)
                                }
                                Log.d(TAG, "BannerAdContentInternal: destroy ${previousAd?.adView}")
                                // The previous ad is destroyed only when this factory runs, and
                                // nothing is destroyed when previousAd is null.
                                previousAd?.adView?.destroy()
                                adView
                            }
                            adView
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // On any failure an empty View is shown instead, so the composition
                            // still completes.
                            View(context)
                        }
                    },
                    modifier = modifier,
                    update = {
                        // Force a relayout shortly after the view is attached
                        coroutineScope.launch(Dispatchers.Main) {
                            // Update can run more than once, and each run starts another delayed
                            // relayout.
                            delay(200)
                            it.rootView.requestLayout()
                        }
                    }
                )
            }
            // Runs once each time this branch enters composition, and post queues the relayout on
            // the ad view's own message queue.
            LaunchedEffect(Unit) {
                delay(200)
                targetAd.adView.post {
                    targetAd.adView.rootView.requestLayout()
                }
            }
        } else {
            // A null wrapper means there is no ad yet, so the shimmer fills the same space.
            LoadingAdsShimmer(modifier = modifier)

        }
    }

}
