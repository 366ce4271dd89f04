/*
 * Checks that, with billing set up for one one-time product, a purchase reports failure with the
 * unknown-product message, and that the purchased and ads-free flags both stay false.
 */
package elrino.aperosg.monetization

import android.app.Activity
import elrino.aperosg.monetization.billing.AppBilling
import elrino.aperosg.monetization.billing.model.IAPBillingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBillingTest {
    @Test
    fun withoutThePlayServiceAPurchaseFailsAndNothingIsPaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val removeAds = IAPBillingItem("remove_ads")
        AppBilling.init(activity.application, listOf(removeAds), developMode = false)

        var failure: String? = null
        AppBilling.purchase(activity, removeAds, onFailure = { failure = it })
        // Read right after purchase returns, with no looper idle, so onFailure is expected to be
        // called synchronously.
        assertEquals("No such product with id remove_ads", failure)
        assertFalse(AppBilling.isPurchased)
        assertFalse(AppBilling.isAdsFreeFlow.value)
    }
}
