/*
 * Merges the results of the subscription and in-app purchase queries into the stored purchase
 * state, then reports the outcome through exactly one of the two callbacks.
 */
package elrino.aperosg.monetization.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.Deferred

class AppBillingFetchPurchases(
    private val fetchSubJob: Deferred<PurchasesResult>,
    private val fetchIAPJob: Deferred<PurchasesResult>,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun fetch() {
        val subResult = fetchSubJob.await()
        val iapResult = fetchIAPJob.await()
        Log.d("AppBilling", "fetchPurchases: sub ${subResult.billingResult}")
        Log.d("AppBilling", "fetchPurchases: iap ${iapResult.billingResult}")
        // If either query is not OK, for example subscriptions OK but in-app SERVICE_UNAVAILABLE,
        // onFailure runs and the stored items are left untouched.
        if (subResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK || iapResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onFailure()
            return
        }
        // Cleared only once both queries have succeeded, so a failed fetch never wipes previously
        // stored items.
        AppBilling.iapDatastore.clearPurchasedItems()
        // Only unacknowledged purchases are handled here, and acknowledged ones go straight to the
        // map update below.
        for (purchase in subResult.purchasesList) {
            if (!purchase.isAcknowledged) {
                AppBilling.handlePurchase(purchase)
            }
        }
        for (purchase in iapResult.purchasesList) {
            if (!purchase.isAcknowledged) {
                AppBilling.handlePurchase(purchase)
            }
        }

        // update purchased items map
        for (purchase in subResult.purchasesList) {
            AppBilling.updatePurchaseMap(purchase)
        }
        for (purchase in iapResult.purchasesList) {
            AppBilling.updatePurchaseMap(purchase)
        }

        onSuccess()
    }
}
