/*
 * Turns billing client connection events into the shared availability and init-finished flags, so
 * that init-finished is set once setup has reached an outcome.
 */
package elrino.aperosg.monetization.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class AppBillingInitializeListener : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        AppBilling._availableFlow.value = false
        AppBilling._initFinishFlow.value = true
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Availability is set before purchases are fetched and reverted if that fetch
                // fails, so it can read true while init is still unfinished.
                AppBilling._availableFlow.value = true
                AppBilling.queryProductsDetail()
                AppBilling.fetchPurchases(onSuccess = {
                    AppBilling._initFinishFlow.value = true
                }, onFailure = {
                    AppBilling._availableFlow.value = false
                    AppBilling._initFinishFlow.value = true
                })
            }

            // Any other response code sets neither flag here.
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.ERROR -> {
                AppBilling._availableFlow.value = false
                AppBilling._initFinishFlow.value = true
            }
        }
    }
}
