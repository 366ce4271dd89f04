/*
 * Turns a stream of purchased-item maps into a stream of ad-free flags by handing each collector
 * to AdsFreeFlowCollector.
 */
package elrino.aperosg.monetization.billing

import elrino.aperosg.monetization.billing.model.PurchasedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdsFreeFlow(private val upstream: Flow<Map<*, PurchasedItem>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AdsFreeFlowCollector(collector))
    }
}
