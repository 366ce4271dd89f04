/*
 * Wraps the Google Play Billing client in one app-wide object that connects to Play, loads product
 * details and purchases, and publishes what the user owns. `init` must run first, because it
 * creates the lateinit client. It stores the catalogue of `BillingItem`s, registers the
 * purchases-updated listener and starts the connection. `queryProductsDetail` fills `productMap`,
 * which every price getter and `purchase` read. Until it finishes, those calls return empty
 * strings, nulls, zeros or a failure. `fetchPurchases` and the listener pass each purchase through
 * `handlePurchase` and `updatePurchaseMap`, which feed `purchaseMap` and `_purchasedItemMapFlow`.
 * `isAdsFreeFlow` and `isPurchased` are derived from that flow.
 */
package elrino.aperosg.monetization.billing

import android.app.Activity
import android.content.Context
import android.icu.util.Currency
import android.util.Log
import elrino.aperosg.monetization.billing.model.BillingItem
import elrino.aperosg.monetization.billing.model.IAPBillingItem
import elrino.aperosg.monetization.billing.model.PurchasedItem
import elrino.aperosg.monetization.billing.model.SubscriptionBillingItem
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object AppBilling {
    /**
     * Every background task in this object runs on this IO scope. Nothing in this object cancels
     * it, so its work outlives any screen that started it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private const val TAG = "AppBilling"

    /**
     * Set once by `init`. Any use before that throws `UninitializedPropertyAccessException`, which
     * is why `init` and `initialize` check `isInitialized` first.
     */
    internal lateinit var billingClient: BillingClient
    /**
     * Replaced by `init`. Lookups use `firstOrNull`, so if two items share a product id, the first
     * one in this list is the one returned.
     */
    internal var billingItems = listOf<BillingItem>()

    /**
     * Internal so other classes in the package can write it. Nothing in this object sets it.
     */
    internal val _availableFlow = MutableStateFlow(false)

    /**
     * Get the connection state to the billing service.
     */
    val availableFlow: StateFlow<Boolean> = _availableFlow

    /**
     * Internal so other classes in the package can write it. Nothing in this object sets it.
     */
    internal val _initFinishFlow = MutableStateFlow(false)

    /**
     * Get the initialization state of the billing service.
     */
    val initFinishFlow: StateFlow<Boolean> = _initFinishFlow

    /**
     * When true, `purchase` shows a local bottom sheet and records a fake purchase instead of
     * opening the Play flow.
     */
    internal var developMode = false

    /**
     * Created in `init` from the same context that builds the billing client.
     */
    internal lateinit var iapDatastore: IAPDatastore

    private var context: Context? = null

    /** **Initialization & Loading Data** **/

    internal val productMap = mutableMapOf<String, ProductDetails>()
    /**
     * Maps each product id to the Play purchase that contains it, keyed per product so a
     * multi-product purchase gets one entry for each. A later purchase of the same id overwrites
     * the earlier one. `consumePurchase` reads its token from here.
     */
    private val purchaseMap = mutableMapOf<String, Purchase>()
    /**
     * Set just before the Play flow is launched. The purchases-updated listener reads it only to
     * tag failure analytics with the product id being bought. It keeps the last item attempted.
     */
    private var pendingBillingItem: BillingItem? = null

    /**
     * Product id to owned item. All writes use `update`, which replaces the whole map atomically,
     * so concurrent coroutines adding entries do not lose each other's changes.
     */
    internal val _purchasedItemMapFlow = MutableStateFlow<Map<String, PurchasedItem>>(emptyMap())
    val purchasedItemMapFlow = _purchasedItemMapFlow.asStateFlow()
    /**
     * True as soon as any item is owned, with no check on which product it is. `Eagerly` starts
     * collecting at once on `coroutineScope`, so the value is `false` until the first mapping
     * runs.
     */
    val isAdsFreeFlow: StateFlow<Boolean> = purchasedItemMapFlow.map { purchasedItemMap ->
        purchasedItemMap.isNotEmpty()
    }.stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Synchronous snapshot of the same condition as `isAdsFreeFlow`, read directly from the source
     * flow.
     */
    val isPurchased: Boolean
        get() = purchasedItemMapFlow.value.isNotEmpty()

    /**
     * Overwritten by every `purchase` call. The listener built in `init` invokes whatever is
     * stored here, so only the most recent caller receives the results.
     */
    private var purchaseSuccessListener: (BillingItem, Purchase?) -> Unit = { _, _ -> }
    private var purchaseFailureListener: (String) -> Unit = {}

    /**
     * Query the product details of all subscriptions and one-time products into [productMap]
     */
    internal fun queryProductsDetail() {
        // Subscriptions and one-time products are queried in two concurrent coroutines, because
        // each query carries a single product type. Both write into `productMap` as their results
        // arrive.
        coroutineScope.launch {
            // Several subscription items may share one product id with different base plans.
            // `distinct` therefore sends each id to Play only once.
            val productList = billingItems.filterIsInstance<SubscriptionBillingItem>()
                .map { it.productId }
                .distinct()
                .map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            // When no items of this type are configured, the query is skipped entirely.
            if (productList.isEmpty()) return@launch
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            val result = billingClient.queryProductDetails(params)
            // On failure the list can be null. Then nothing is stored, and the getters fall back
            // to their empty defaults for these ids.
            result.productDetailsList?.forEach { productDetails ->
                productMap[productDetails.productId] = productDetails
            }
        }
        // Same steps as the subscription query, but for one-time products with type INAPP.
        coroutineScope.launch {
            val productList = billingItems.filterIsInstance<IAPBillingItem>()
                .map { it.productId }
                .distinct()
                .map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }
            if (productList.isEmpty()) return@launch
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            val result = billingClient.queryProductDetails(params)
            result.productDetailsList?.forEach { productDetails ->
                productMap[productDetails.productId] = productDetails
            }
        }
    }

    /**
     * Fetch the owned subscriptions and one-time products
     */
    internal fun fetchPurchases(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {}) {
        // Both queries run concurrently and each resolves to whether Play answered OK. Every
        // returned purchase is acknowledged if needed and recorded, even when the other query
        // fails.
        val fetchSubJob = coroutineScope.async {
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            )
            result.purchasesList.forEach { purchase ->
                handlePurchase(purchase)
                updatePurchaseMap(purchase)
            }
            result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }
        val fetchIAPJob = coroutineScope.async {
            val result = billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            )
            result.purchasesList.forEach { purchase ->
                handlePurchase(purchase)
                updatePurchaseMap(purchase)
            }
            result.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        }
        // Waits for both jobs. Example: SUBS returns OK and INAPP returns an error, so `onFailure`
        // runs, yet the subscriptions already recorded stay in the flow. Both callbacks run on the
        // IO scope, not the main thread.
        coroutineScope.launch {
            val subFetched = fetchSubJob.await()
            val iapFetched = fetchIAPJob.await()
            if (subFetched && iapFetched) {
                onSuccess()
            } else {
                onFailure()
            }
        }
    }

    /**
     * Acknowledge the [purchase] if needed and log the result
     */
    internal fun handlePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val orderId = purchase.orderId
        // Only the first product of the purchase is used for analytics. It is null when the list
        // is empty.
        val productId = purchase.products.firstOrNull()
        // The token is sent in two halves
        val halfLength = purchaseToken.length / 2
        // Example: a token of length 7 gives `halfLength` 3, so part 1 is characters 0–2 and part
        // 2 is characters 3–6. With an odd length, part 2 gets the extra character.
        val tokenPart1 = purchaseToken.substring(0, halfLength)
        val tokenPart2 = purchaseToken.substring(halfLength)
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Pending purchases are skipped. They are acknowledged later, when they arrive again as
        // PURCHASED through the listener or `fetchPurchases`. Already-acknowledged purchases are
        // skipped too.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // The callback runs asynchronously after this method returns, so callers do not wait
            // for the acknowledgment.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                Log.d(TAG, "onAcknowledgePurchaseResponse: $billingResult")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // This bundle only feeds the debug log line. An identical one is built again
                    // for the actual event.
                    val bundle = ParametersBuilder().apply {
                        param("purchase_order_id", orderId ?: "")
                        param("purchase_token_part_1", tokenPart1)
                        param("purchase_token_part_2", tokenPart2)
                        param("purchase_package_id", productId ?: "")
                    }.bundle
                    Log.d("EventTracking", "logEvent: confirm_purchased_with_google with $bundle")
                    // Analytics errors are swallowed so the acknowledgment callback never throws.
                    try {
                        Firebase.analytics.logEvent("confirm_purchased_with_google", ParametersBuilder().apply {
                            param("purchase_order_id", orderId ?: "")
                            param("purchase_token_part_1", tokenPart1)
                            param("purchase_token_part_2", tokenPart2)
                            param("purchase_package_id", productId ?: "")
                        }.bundle)
                    } catch (e: Exception) {
                    }
                } else {
                    // Failed acknowledgments are logged with Play's response code and debug
                    // message, so they can be told apart in analytics.
                    val bundle = ParametersBuilder().apply {
                        param("package_id", productId ?: "")
                        param("msg", billingResult.debugMessage)
                        param("code", billingResult.responseCode.toLong())
                    }.bundle
                    Log.d("EventTracking", "logEvent: purchased_not_acknowledged with $bundle")
                    // Swallowed for the same reason as the success event.
                    try {
                        Firebase.analytics.logEvent("purchased_not_acknowledged", ParametersBuilder().apply {
                            param("package_id", productId ?: "")
                            param("msg", billingResult.debugMessage)
                            param("code", billingResult.responseCode.toLong())
                        }.bundle)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Store a completed [purchase] and publish its items as purchased
     */
    internal fun updatePurchaseMap(purchase: Purchase) {
        // Only completed purchases count. PENDING purchases leave both maps untouched.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            purchase.products.forEach { productId ->
                purchaseMap[productId] = purchase
                val billingItem = getBillingItemByProductId(productId)
                // Products missing from `billingItems` are never published to the flow.
                if (billingItem != null) {
                    // The first time is Play's purchase time. The second is the moment this method
                    // recorded it.
                    val purchasedItem = PurchasedItem(billingItem, purchase.purchaseTime, Date().time)
                    // The flow update is launched on the scope, so observers see the new entry
                    // slightly after this method returns.
                    coroutineScope.launch {
                        _purchasedItemMapFlow.update { purchasedItemMap ->
                            purchasedItemMap + (productId to purchasedItem)
                        }
                    }
                }
            }
        }
    }

    private fun getPurchase(productId: String): Purchase? = purchaseMap[productId]

    /**
     * Consume the purchase of the product with [productId], so it can be bought again
     */
    fun consumePurchase(productId: String) {
        Log.d(TAG, "consumePurchase")
        val purchase = purchaseMap[productId] ?: return
        Log.d(TAG, "consumePurchase: $purchase")
        coroutineScope.launch {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Suspending variant of the client call, from the billing library's coroutine
            // extensions.
            val result = billingClient.consumePurchase(consumeParams)
            Log.d(TAG, "consumePurchase: ${result.billingResult}")
            // On OK, every product of that purchase is removed from the published map. The entry
            // in `purchaseMap` itself is left in place.
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _purchasedItemMapFlow.update { purchasedItemMap ->
                    purchasedItemMap - purchase.products.toSet()
                }
            }
        }
    }

    /**
     * Get the billing item with the given [productId], or null if there is none
     */
    fun getBillingItemByProductId(productId: String?): BillingItem? {
        // Null ids are accepted so callers can pass values such as `firstOrNull()` results
        // directly.
        if (productId == null) return null
        return billingItems.firstOrNull { it.productId == productId }
    }

    /**
     * Get the billing period as a string of the [billingItem]
     * For example: P1W (Subscription 1 week), P1M (Subscription 1 month), P1Y (Subscription 1 year),
     * P7D (Subscription 7 days)
     * @return The billing period or null in the case didn't have subscription (One time product)
     */
    fun getBillingPeriod(billingItem: BillingItem): String? {
        val productDetails = productMap[billingItem.productId]
        val type = when (billingItem) {
            is IAPBillingItem -> BillingClient.ProductType.INAPP
            is SubscriptionBillingItem -> BillingClient.ProductType.SUBS
            else -> null
        }
        val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
        val offerId = (billingItem as? SubscriptionBillingItem)?.offerId
        // Missing details mean the product query has not finished or Play did not return this id.
        // Either case gives null, as does any `BillingItem` subtype other than the two handled.
        if (productDetails != null && type != null) {
            val billingPeriod: String? = when (type) {
                BillingClient.ProductType.INAPP -> {
                    null
                }

                BillingClient.ProductType.SUBS -> {
                    // The exact base plan and offer pair is preferred. Example: with offers
                    // (monthly, trial) and (monthly, null), an item with base plan "monthly" and
                    // offer null matches the second, giving "P1M". If nothing matches, the first
                    // offer's last phase is used.
                    productDetails.subscriptionOfferDetails?.let {
                        it.firstOrNull { subscriptionDetail ->
                            subscriptionDetail.basePlanId == basePlanId &&
                                    subscriptionDetail.offerId == offerId
                        }?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
                            ?: it.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
                    }
                }

                else -> null
            }
            return billingPeriod
        }

        return null
    }

    /**
     * Get currency of the [billingItem]
     */
    fun getCurrency(billingItem: BillingItem): String {
        val productId = billingItem.productId
        val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
        val offerId = (billingItem as? SubscriptionBillingItem)?.offerId
        val productDetails = productMap[productId]
        val type = when (billingItem) {
            is IAPBillingItem -> BillingClient.ProductType.INAPP
            is SubscriptionBillingItem -> BillingClient.ProductType.SUBS
            else -> null
        }
        return if (productDetails != null && type != null) {
            when (type) {
                BillingClient.ProductType.INAPP -> {
                    productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                }

                BillingClient.ProductType.SUBS -> {
                    productDetails.subscriptionOfferDetails?.let {
                        it.firstOrNull { subscriptionDetail ->
                            subscriptionDetail.basePlanId == basePlanId &&
                                    subscriptionDetail.offerId == offerId
                        }?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode
                            ?: it.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceCurrencyCode ?: ""
                    } ?: ""
                }

                else -> ""
            }
        } else ""
    }

    /**
     * Get price (not contain currency) of the [billingItem]
     * @return The price in micros format (Google Play unit convention)
     */
    fun getPriceWithoutCurrency(billingItem: BillingItem): Long {
        val productId = billingItem.productId
        val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
        val offerId = (billingItem as? SubscriptionBillingItem)?.offerId
        val productDetails = productMap[productId]
        val type = when (billingItem) {
            is IAPBillingItem -> BillingClient.ProductType.INAPP
            is SubscriptionBillingItem -> BillingClient.ProductType.SUBS
            else -> null
        }
        return if (productDetails != null && type != null) {
            when (type) {
                BillingClient.ProductType.INAPP -> {
                    productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                }

                BillingClient.ProductType.SUBS -> {
                    productDetails.subscriptionOfferDetails?.let {
                        it.firstOrNull { subscriptionDetail ->
                            subscriptionDetail.basePlanId == basePlanId &&
                                    subscriptionDetail.offerId == offerId
                        }?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
                            ?: it.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
                    } ?: 0L
                }

                else -> 0L
            }
        } else 0L
    }

    /**
     * Get full Price text.
     * @param[multiplier] The multiple coefficient of the price
     * @param[billingPeriodText] The text of the billing period, null if it's a one-time product
     */
    fun getFullPriceText(billingItem: BillingItem, multiplier: Float = 1f, billingPeriodText: String? = null) = buildString {
        val currencyCode = getCurrency(billingItem)
        // A Long times a Float divides as Float. Example: 3_990_000 × 2 / 1_000_000 = 7.98, used
        // for a two-unit price.
        val priceDecimal = getPriceWithoutCurrency(billingItem) * multiplier / 1_000_000
        val fullPriceStr = try {
            // If the currency code is rejected, the outer catch produces the code followed by the
            // raw number, such as "USD7.98".
            val currencyUnit = Currency.getInstance(currencyCode)
            val currencySymbol = currencyUnit.symbol
            try {
                // Formats with the device's default locale, so the symbol position and decimal
                // separator follow the user's settings.
                val priceFormatter = android.icu.text.NumberFormat.getCurrencyInstance()
                priceFormatter.currency = currencyUnit
                priceFormatter.format(priceDecimal)
            } catch (e: Exception) {
                // If formatting fails but the currency is known, the fallback is the symbol
                // followed by the raw number.
                e.printStackTrace()
                "$currencySymbol$priceDecimal"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "$currencyCode$priceDecimal"
        }
        append(fullPriceStr)
        // Example: "$7.98" with period text "month" becomes "$7.98/month".
        if (billingPeriodText != null) {
            append("/").append(billingPeriodText)
        }
    }

    /**
     * Get formatted Price of the [billingItem], including the currency
     * For example: $3.99
     */
    fun getFormattedPrice(billingItem: BillingItem): String? {
        val productDetails = productMap[billingItem.productId]
        val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
        val offerId = (billingItem as? SubscriptionBillingItem)?.offerId
        val type = when (billingItem) {
            is IAPBillingItem -> BillingClient.ProductType.INAPP
            is SubscriptionBillingItem -> BillingClient.ProductType.SUBS
            else -> null
        }
        return if (productDetails != null && type != null) {
            when (type) {
                BillingClient.ProductType.INAPP -> {
                    productDetails.oneTimePurchaseOfferDetails?.formattedPrice
                }

                BillingClient.ProductType.SUBS -> {
                    productDetails.subscriptionOfferDetails?.let {
                        it.firstOrNull { subscriptionDetail ->
                            subscriptionDetail.basePlanId == basePlanId &&
                                    subscriptionDetail.offerId == offerId
                        }?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
                            ?: it.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
                    }
                }

                else -> null
            }
        } else null
    }

    /**
     * Initialize the billing instance
     * NOTE: Should be specified before call [initialize]
     * @param billingItems The list of available subscriptions in your app
     * @param developMode set to true if you are still in development process
     */
    fun init(context: Context, billingItems: List<BillingItem>, developMode: Boolean) {
        // Avoid reinitializing
        if (::billingClient.isInitialized) {
            // Any call after the first is a no-op, so the context, items and development mode from
            // the first call stay in force.
            return
        }
        this.context = context
        // Items are stored before the client is built, because the listener below looks items up
        // by product id.
        AppBilling.billingItems = billingItems
        this.developMode = developMode
        iapDatastore = IAPDatastore(context)
        billingClient = BillingClient.newBuilder(context)
            .setListener({ billingResult, rawPurchases ->
                when (billingResult.responseCode) {
                    // Success callbacks fire once for each known product of every completed
                    // purchase. They run before the asynchronous acknowledgment finishes.
                    BillingClient.BillingResponseCode.OK -> {
                        // A null purchase list is treated as empty.
                        for (purchase in rawPurchases ?: emptyList()) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                purchase.products.forEach { productId ->
                                    val clientItem = getBillingItemByProductId(productId)
                                    clientItem?.let { purchaseSuccessListener(clientItem, purchase) }
                                }
                            }
                            // Runs for every purchase, pending ones included. Both methods ignore
                            // anything that is not PURCHASED.
                            handlePurchase(purchase)
                            updatePurchaseMap(purchase)
                        }
                    }

                    // Each failure code is mapped to a fixed message for the stored failure
                    // listener.
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        purchaseFailureListener("Request Canceled")
                    }

                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        purchaseFailureListener("Network Connection down")
                    }

                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        purchaseFailureListener("Play Store service is not connected now")
                    }

                    BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                        purchaseFailureListener("Network error")
                    }

                    // DEVELOPER_ERROR and ITEM_NOT_OWNED reach no callback, so the caller is never
                    // told about them.
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        // No message for this code
                    }

                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        purchaseFailureListener("Error processing request")
                    }

                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        purchaseFailureListener("Item not available")
                    }

                    BillingClient.BillingResponseCode.ERROR -> {
                        purchaseFailureListener("Error completing request")
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        purchaseFailureListener("Selected item is already owned")
                    }

                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        // No message for this code
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        purchaseFailureListener("Billing not supported for type of request")
                    }

                    else -> {
                        purchaseFailureListener("Unknown error")
                    }
                }
                // Every non-OK result, user cancellation included, is also logged to analytics
                // under the product of the last launched flow.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    val bundle = ParametersBuilder().apply {
                        param("package_id", pendingBillingItem?.productId ?: "")
                        param("msg", billingResult.debugMessage)
                        param("code", billingResult.responseCode.toLong())
                    }.bundle
                    Log.d("EventTracking", "logEvent: confirm_purchased_fail with $bundle")
                    try {
                        Firebase.analytics.logEvent("confirm_purchased_fail", ParametersBuilder().apply {
                            param("package_id", pendingBillingItem?.productId ?: "")
                            param("msg", billingResult.debugMessage)
                            param("code", billingResult.responseCode.toLong())
                        }.bundle)
                    } catch (e: Exception) {
                    }
                }
            }).enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            ).build()
        // Item initialization runs concurrently with the connection start below. Nothing here
        // orders the two.
        coroutineScope.launch {
            initBillingItems(billingItems)
        }
        initialize()
    }

    /**
     * Initialize the billing flow manually.
     */
    fun initialize() {
        // Does nothing before `init` or while already connected, so repeated calls are harmless.
        if (this::billingClient.isInitialized && !billingClient.isReady) {
            billingClient.startConnection(initializeListener())
            // Runs alongside the connection attempt rather than after it.
            coroutineScope.launch {
                reconnectBilling()
            }
        }
    }

    // The three steps of init are the AppBilling* classes of this package.
    private suspend fun initBillingItems(items: List<BillingItem>) = AppBillingInit(items).init()

    private fun initializeListener() = AppBillingInitializeListener()

    private suspend fun reconnectBilling() = AppBillingInitTimeout().run()

    /**
     * Launch the purchase action for subscriptions, one-time products
     * @param[activity] The activity that starts the purchase flow
     * @param[billingItem] The item that user wants to purchase
     * @param[onFailure] Called with an error message when the purchase fails
     * @param[onSuccess] Called with the purchased item and its purchase
     */
    fun purchase(
        activity: Activity,
        billingItem: BillingItem,
        onFailure: (message: String) -> Unit = {},
        onSuccess: (billingItem: BillingItem, purchase: Purchase?) -> Unit = { _, _ -> },
    ) {
        // Any exception thrown while preparing or launching the flow is reported to `onFailure`
        // and to Crashlytics.
        try {
            // These are stored first, so the purchases-updated listener reports this attempt's
            // result to this caller.
            purchaseSuccessListener = onSuccess
            purchaseFailureListener = onFailure
            Log.d(TAG, "purchase: $billingItem")
            val productId = billingItem.productId
            val productDetails = productMap[productId]
            val basePlanId = (billingItem as? SubscriptionBillingItem)?.basePlanId
            val offerId = (billingItem as? SubscriptionBillingItem)?.offerId
            val type = when (billingItem) {
                is IAPBillingItem -> BillingClient.ProductType.INAPP
                is SubscriptionBillingItem -> BillingClient.ProductType.SUBS
                else -> null
            }
            // In development mode the sheet's confirm action publishes an owned item whose
            // purchase and record times are both now. It then calls `onSuccess` with a null
            // purchase, and Play is not involved.
            if (developMode) {
                PurchaseDevBottomSheet(activity, type, productDetails, basePlanId) {
                    // Add fake purchase
                    _purchasedItemMapFlow.update { purchasedItemMap ->
                        val newMap = purchasedItemMap.toMutableMap()
                        newMap[billingItem.productId] =
                            PurchasedItem(billingItem, Date().time, Date().time)
                        newMap
                    }
                    onSuccess(billingItem, null)
                }.show()
            } else {
                // This happens when product details were never loaded for this id, for example
                // before `queryProductsDetail` completes.
                if (productDetails == null) {
                    Log.e(TAG, "purchase: no such product with id ${billingItem.productId}")
                    onFailure("No such product with id ${billingItem.productId}")
                    return
                }
                pendingBillingItem = billingItem
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                if (type == BillingClient.ProductType.SUBS) {
                    // Tries the exact base plan and offer pair first, then any offer on the same
                    // base plan. Example: base plan "yearly" with an offer Play did not return
                    // falls back to the first "yearly" offer. With no match, no token is set.
                    val offerToken = productDetails.subscriptionOfferDetails?.let {
                        it.firstOrNull { subscriptionDetail ->
                            subscriptionDetail.basePlanId == basePlanId &&
                                    subscriptionDetail.offerId == offerId
                        }?.offerToken
                            ?: it.firstOrNull { subscriptionDetail ->
                                subscriptionDetail.basePlanId == basePlanId
                            }?.offerToken
                    }
                    if (offerToken != null) {
                        productDetailsParamsBuilder.setOfferToken(offerToken)
                    }
                }

                val productDetailsParams = productDetailsParamsBuilder.build()
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                    .setIsOfferPersonalized(true)
                    .build()
                // OK here only means the purchase screen opened. The purchase outcome arrives
                // later through the listener registered in `init`.
                val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                // Immediate failures use the same messages as the listener. DEVELOPER_ERROR,
                // ITEM_NOT_OWNED and unlisted codes produce no callback.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // The result is delivered to the purchases updated listener
                    }

                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        onFailure("Request Canceled")
                    }

                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                        onFailure("Network Connection down")
                    }

                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        onFailure("Play Store service is not connected now")
                    }

                    BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                        onFailure("Network error")
                    }

                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        // No message for this code
                    }

                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                        onFailure("Error processing request")
                    }

                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                        onFailure("Item not available")
                    }

                    BillingClient.BillingResponseCode.ERROR -> {
                        onFailure("Error completing request")
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        onFailure("Selected item is already owned")
                    }

                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        // No message for this code
                    }

                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        onFailure("Billing not supported for type of request")
                    }

                    else -> {
                        // No message for other codes
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message becomes "Unknown error".
            onFailure(e.message ?: "Unknown error")
            Firebase.crashlytics.recordException(e)
        }
    }
}
