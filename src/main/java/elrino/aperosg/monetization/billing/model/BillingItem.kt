package elrino.aperosg.monetization.billing.model

/**
 * A product the app sells, by its Play product id. adsFree tells whether owning it removes the ads.
 */
abstract class BillingItem(val productId: String, private val adsFree: Boolean) {
    fun isAdsFree() = adsFree
}
