/*
 * Keeps a record of purchased products in a Preferences DataStore, storing two long values per
 * product under keys built from its product id plus a suffix. savePurchasedItem writes both
 * values, and getPurchaseItemsMapFlow rebuilds PurchasedItem objects for a given list of billing
 * items each time the stored data changes. clearPurchasedItems removes every key in the store.
 */
package elrino.aperosg.monetization.billing

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import elrino.aperosg.monetization.billing.model.BillingItem
import elrino.aperosg.monetization.billing.model.PurchasedItem

import kotlinx.coroutines.flow.map

class IAPDatastore(
    val context: Context
) {
    companion object {
        private const val prefName = "iap"
        private const val purchaseTimeKeySuffix = "_purchaseTime"
        private const val fetchTimeKeySuffx = "_fetchTime"
    }
    private val Context.datastore by preferencesDataStore(prefName)
    /**
     * Resolved once from the context passed in at construction; every method below reads or edits
     * this one store.
     */
    private val datastore = context.datastore

    suspend fun clearPurchasedItems() {
        datastore.edit {
            // Removes all keys in the store, for every product, not just for one item.
            it.clear()
        }
    }

    fun getPurchaseItemsMapFlow(
        billingItems: List<BillingItem>,
    ) = datastore.data.map { preferences ->
        billingItems.mapNotNull { item ->
            val purchaseTime = preferences[longPreferencesKey(item.productId + purchaseTimeKeySuffix)]
            val fetchTime = preferences[longPreferencesKey(item.productId + fetchTimeKeySuffx)]
            // An item is kept only when both of its timestamps are stored, so if either key is
            // missing the item is left out of the map.
            if (purchaseTime != null && fetchTime != null) {
                PurchasedItem(item, purchaseTime, fetchTime)
            } else {
                null
            }
        }.associateBy {
            it.billingItem.productId
        }
    }

    suspend fun savePurchasedItem(
        purchasedItem: PurchasedItem
    ) {
        // Both keys are set inside one edit block, so they are stored together.
        datastore.edit { preferences ->
            preferences[longPreferencesKey(purchasedItem.billingItem.productId + purchaseTimeKeySuffix)] = purchasedItem.purchaseTime
            preferences[longPreferencesKey(purchasedItem.billingItem.productId + fetchTimeKeySuffx)] = purchasedItem.fetchTime
        }
    }
}
