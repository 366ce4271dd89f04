/*
 * Loads Play Billing product details for every IAPBillingItem in AppBilling.billingItems and
 * caches them in AppBilling.productMap. The items are turned into INAPP product parameters, sent
 * in one queryProductDetails call, and each returned ProductDetails is stored under its productId.
 * In develop mode the requested products and any offers and pricing phases are also logged.
 */
package elrino.aperosg.monetization.billing

import android.util.Log
import elrino.aperosg.monetization.billing.model.IAPBillingItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

private suspend fun queryProductsDetailInApp() {
    val list = ArrayList(AppBilling.billingItems.filterIsInstance<IAPBillingItem>())
    val productList = list.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }
    // With no in-app items the client is never queried; unlike the subscription variant, this
    // check runs before the develop-mode logging, so nothing is logged either.
    if (productList.isEmpty()) return
    if (AppBilling.developMode) {
        for (product in productList) {
            Log.d("AppBilling", "${product.zza()} ${product.zzb()}")
        }
    }
    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(productList)
        .build()
    val result = AppBilling.billingClient.queryProductDetails(queryProductDetailsParams)
    // productDetailsList may be null, in which case this logs "null" and nothing is cached.
    Log.d("AppBilling", "queryProductsDetail: ${result.productDetailsList?.size}")
    result.productDetailsList?.forEach { productDetail ->
        AppBilling.productMap[productDetail.productId] = productDetail
        if (AppBilling.developMode) {
            Log.d(
                "AppBilling",
                "${productDetail.productId}: ${productDetail.subscriptionOfferDetails?.size}"
            )
            // The safe call skips products whose offer details are null, leaving only the count
            // line for them.
            productDetail.subscriptionOfferDetails?.forEach {
                Log.d(
                    "AppBilling",
                    "${productDetail.productId}: ${it.offerId} ${it.offerToken} ${it.basePlanId}"
                )
                it.pricingPhases.pricingPhaseList.forEach {
                    Log.d(
                        "AppBilling",
                        "${productDetail.productId}: ${it.billingPeriod} ${it.formattedPrice} ${it.priceCurrencyCode}"
                    )
                }
            }
        }
    }
}
