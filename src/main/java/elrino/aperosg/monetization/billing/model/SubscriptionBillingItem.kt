package elrino.aperosg.monetization.billing.model

/** A subscription: its base plan and, when bought through an offer, the offer. */
class SubscriptionBillingItem(
    productId: String,
    val basePlanId: String,
    val offerId: String? = null,
    adsFree: Boolean = true,
) : BillingItem(productId, adsFree)
