package elrino.aperosg.monetization.billing.model

/** A one-time product. */
class IAPBillingItem(productId: String, adsFree: Boolean = true) : BillingItem(productId, adsFree)
