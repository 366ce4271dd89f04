/*
 * Draws a grey placeholder card for an ad that is still loading, with a tilted light band sweeping
 * across it. A single file-level theme sets the sweep's timing and look. The composable builds a
 * shimmer from that theme and applies it to the outer box, so every grey bar inside is swept
 * together as one layer. The layout is a square-and-two-lines header above four full-width bars.
 */
package elrino.aperosg.monetization.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * The band moves for 1000 ms and then waits 1000 ms before restarting, so each cycle lasts 2
 * seconds. Its colours fade from transparent to 60% white and back, across a band 300 dp wide
 * tilted 15 degrees.
 */
private val shimmerTheme = defaultShimmerTheme.copy(
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = 1000,
            easing = LinearEasing,
            delayMillis = 1000
        ),
        repeatMode = RepeatMode.Restart
    ),
    blendMode = BlendMode.Hardlight,
    shaderColors = listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.6f),
        Color.White.copy(alpha = 0.0f),
    ),
    rotation = 15f,
    shaderColorStops = null,
    shimmerWidth = 300.dp
)

@Composable
fun LoadingAdsShimmer(modifier: Modifier = Modifier) {
    // ShimmerBounds.View measures the sweep against this composable's own bounds, so the band
    // crosses this card rather than the whole window.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.View, theme = shimmerTheme)

    // The shimmer comes first in the chain, so the semi-transparent grey fill, the padding and all
    // children are drawn inside the shimmer layer.
    Box(
        modifier = modifier
            .shimmer(shimmerInstance)
            .background(color = Color(0x88EEEEEE))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize takes the box's padded size without adding to its measurement, so the
        // caller's modifier has to give the card its size.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A 40 dp square sits where an icon would go.
                Spacer(
                    modifier = Modifier
                        .size(40.dp)
                        .background(color = Color(0xFFDDDDDD))
                        .clip(RoundedCornerShape(20))
                )
                // weight(1f) gives the two text lines whatever row width is left after the 40 dp
                // square and the 16 dp gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(color = Color(0xFFDDDDDD))
                    )
                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                            .fillMaxWidth()
                            .background(color = Color(0xFFDDDDDD))
                    )
                }
            }
            // The header is 40 dp tall, since two 16 dp lines plus an 8 dp gap match the square.
            // Adding four 24 dp bars and four 16 dp gaps gives 40 + 96 + 64 = 200 dp of content
            // inside the padding.
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFFDDDDDD))
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFFDDDDDD))
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFFDDDDDD))
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFFDDDDDD))
            )
        }
    }
}
