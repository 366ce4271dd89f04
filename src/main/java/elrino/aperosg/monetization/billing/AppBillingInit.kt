/*
 * Copies each purchased-item map that the datastore emits for the given items into the shared
 * flow, and init suspends until that flow completes.
 */
package elrino.aperosg.monetization.billing

import elrino.aperosg.monetization.billing.model.BillingItem
import kotlinx.coroutines.flow.collectLatest

class AppBillingInit(private val billingItems: List<BillingItem>) {
    suspend fun init() {
        AppBilling.iapDatastore.getPurchaseItemsMapFlow(billingItems)
            .collectLatest (AppBillingPurchasedItemMapCollector()::collect)
    }
}
