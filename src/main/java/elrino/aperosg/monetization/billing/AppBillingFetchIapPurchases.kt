/*
 * Asks the shared billing client for the in-app, non-subscription purchases it currently reports
 * and returns the raw result, with its response code and purchase list, leaving all checks to the
 * caller.
 */
package elrino.aperosg.monetization.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class AppBillingFetchIapPurchases {
    suspend fun fetch(): PurchasesResult {
        val fetchIAPJob = AppBilling.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        return fetchIAPJob
    }
}
