/*
 * Shows a bottom sheet with a product's title, description, id and price, and runs onPurchase when
 * the continue view is tapped. onCreate sets the layout, looks up the views and fills them in, and
 * onStart makes the window full width. The product arguments may be null, in which case the
 * matching text is simply set to null.
 */
package elrino.aperosg.monetization.billing

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import elrino.aperosg.monetization.R

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetDialog

class PurchaseDevBottomSheet(
        context: Context,
        private val typeIap: String?,
        private val productDetails: ProductDetails?,
        private val basePlanId: String?,
        private val onPurchase: ()-> Unit
) : BottomSheetDialog(context) {

    /**
     * These start as null and are filled in onCreate, because the views exist only once the layout
     * has been set.
     */
    private var txtTitle: TextView? = null
    private var txtDescription: TextView? = null
    private var txtId: TextView? = null
    private var txtPrice: TextView? = null
    private var txtContinuePurchase: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_billing_test)

        txtTitle = findViewById(R.id.txtTitle)
        txtDescription = findViewById(R.id.txtDescription)
        txtId = findViewById(R.id.txtId)
        txtPrice = findViewById(R.id.txtPrice)
        txtContinuePurchase = findViewById(R.id.txtContinuePurchase)

        txtTitle?.text = productDetails?.title
        txtDescription?.text = productDetails?.description
        txtId?.text = productDetails?.productId
        // For INAPP products the one-time purchase price is shown; for any other type, the
        // subscription offer whose basePlanId matches is used, taking the price of its first
        // pricing phase. If no offer matches, the price text is null.
        txtPrice?.text = if (typeIap == BillingClient.ProductType.INAPP) productDetails?.oneTimePurchaseOfferDetails?.formattedPrice else productDetails?.subscriptionOfferDetails?.find { basePlanId == it.basePlanId }?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
        txtContinuePurchase?.setOnClickListener {
            // The callback runs before dismiss, so it is called while the sheet is still showing.
            onPurchase.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Makes the sheet as wide as its parent, with a height that wraps its content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
