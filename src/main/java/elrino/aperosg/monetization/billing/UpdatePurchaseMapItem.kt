/*
 * Saves a purchased item via AppBilling.iapDatastore, suspending until the save returns.
 */
package elrino.aperosg.monetization.billing

import elrino.aperosg.monetization.billing.model.PurchasedItem

private suspend fun updatePurchaseMapItem(purchasedItem: PurchasedItem) {
    AppBilling.iapDatastore.savePurchasedItem(purchasedItem)
}
