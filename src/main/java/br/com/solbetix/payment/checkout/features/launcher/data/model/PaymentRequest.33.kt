package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes; Parcelable lets it travel
 * in a Bundle.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    @SerialName("address") val address: Address? = null,
    @SerialName("shipping") val shipping: Shipping? = null,
    @SerialName("descriptor") val descriptor: String? = null,
) : Parcelable {

    /**
     * Address, Delivery and Price must also be Parcelable and Serializable for this to compile.
     */
    @Parcelize
    @Serializable
    data class Shipping(
        @SerialName("delivery_date") val deliveryDate: String? = null,
        @SerialName("address") val address: Address? = null,
        @SerialName("delivery") val delivery: Delivery? = null,
        @SerialName("price") val price: Price? = null,
    ): Parcelable
}
