package elrino.aperosg.monetization.billing.model

/** An owned item: when it was bought and when the purchase was last fetched (epoch ms). */
data class PurchasedItem(val billingItem: BillingItem, val purchaseTime: Long, val fetchTime: Long)
