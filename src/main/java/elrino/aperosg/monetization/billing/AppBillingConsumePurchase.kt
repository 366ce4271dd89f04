/*
 * Consumes one purchase by passing its token to the shared billing client, which in Play Billing
 * lets an in-app product be bought again.
 */
package elrino.aperosg.monetization.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

class AppBillingConsumePurchase(private val purchase: Purchase) {
    suspend fun consume() {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        AppBilling.billingClient.consumePurchase(params)
    }
}
