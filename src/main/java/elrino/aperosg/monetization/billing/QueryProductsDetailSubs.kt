/*
 * Loads Play Billing product details for every SubscriptionBillingItem in AppBilling.billingItems
 * and caches them in AppBilling.productMap by productId. It uses the same query path as the in-app
 * loader, with SUBS as the product type, and logs offers and pricing phases in develop mode.
 */
package elrino.aperosg.monetization.billing

import android.util.Log
import elrino.aperosg.monetization.billing.model.SubscriptionBillingItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

private suspend fun queryProductsDetailSubs() {
    val list =
        ArrayList(AppBilling.billingItems.filterIsInstance<SubscriptionBillingItem>())
    val productList = list.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }
    // This logging runs before the empty check, so the header line appears even when there are no
    // subscription items.
    if (AppBilling.developMode) {
        Log.d("AppBilling", "queryProductsDetail: ")
        for (product in productList) {
            Log.d("AppBilling", "${product.zza()} ${product.zzb()}")
        }
    }
    // Returns without calling the billing client when no subscription items exist.
    if (productList.isEmpty()) return
    val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                productList
            )
            .build()
    val result = AppBilling.billingClient.queryProductDetails(queryProductDetailsParams)
    // A null productDetailsList logs "null" and leaves productMap unchanged.
    Log.d("AppBilling", "queryProductsDetail: ${result.productDetailsList?.size}")
    result.productDetailsList?.forEach { productDetail ->
        AppBilling.productMap[productDetail.productId] = productDetail
        if (AppBilling.developMode) {
            Log.d("AppBilling", "${productDetail.productId}: ${productDetail.subscriptionOfferDetails?.size}")
            productDetail.subscriptionOfferDetails?.forEach {
                Log.d("AppBilling", "${productDetail.productId}: ${it.offerId} ${it.offerToken} ${it.basePlanId}")
                // Each offer can list several pricing phases, for example an intro price followed
                // by a regular one; each phase gets its own log line.
                it.pricingPhases.pricingPhaseList.forEach {
                    Log.d("AppBilling", "${productDetail.productId}: ${it.billingPeriod} ${it.formattedPrice} ${it.priceCurrencyCode}")
                }
            }
        }
    }
}
