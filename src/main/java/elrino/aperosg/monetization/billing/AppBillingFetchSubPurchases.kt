/*
 * Asks the shared billing client for the subscription purchases it currently reports and returns
 * the raw result, with its response code and purchase list, for the caller to check.
 */
package elrino.aperosg.monetization.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

class AppBillingFetchSubPurchases {
    suspend fun fetch(): PurchasesResult {
        val purchasesResult = AppBilling.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        return purchasesResult
    }
}
