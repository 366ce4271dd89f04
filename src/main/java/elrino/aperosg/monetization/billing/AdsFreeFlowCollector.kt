/*
 * Maps each purchased-item map to one Boolean and forwards it, so every upstream emission yields
 * exactly one flag.
 */
package elrino.aperosg.monetization.billing

import elrino.aperosg.monetization.billing.model.PurchasedItem
import kotlinx.coroutines.flow.FlowCollector

class AdsFreeFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Map<*, PurchasedItem>> {

    override suspend fun emit(value: Map<*, PurchasedItem>) {
        // An empty map gives false; otherwise true once any item's billingItem reports ads-free.
        val isAdsFree =
            value.isNotEmpty() && value.values.any { it.billingItem.isAdsFree() }
        downstream.emit(isAdsFree)
    }
}
