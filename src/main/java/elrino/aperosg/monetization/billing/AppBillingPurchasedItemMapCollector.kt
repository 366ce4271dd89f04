/*
 * Publishes each emitted map by replacing the whole shared purchased-item map.
 */
package elrino.aperosg.monetization.billing

import elrino.aperosg.monetization.billing.model.PurchasedItem

class AppBillingPurchasedItemMapCollector {
    suspend fun collect(map: Map<String, PurchasedItem>) {
        AppBilling._purchasedItemMapFlow.value = map
    }
}
