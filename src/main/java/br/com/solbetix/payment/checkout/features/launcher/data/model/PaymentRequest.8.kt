package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable and Parcelable, so the same request can be encoded with kotlinx.serialization and
 * passed in a Bundle. Shipping and descriptor are nullable but have no defaults, so a decoded
 * payload needs those keys, even if null. Breakdown defaults every field to null, so an empty
 * object still decodes.
 */
@Serializable
@Parcelize
data class PaymentRequest(

    /**
     * Shipping option for a sale
     *
     * @property shipping Shipping information for an operation
     */
    val shipping: Shipping?,

    /**
     * List of items for an operation
     *
     * @property items List of items for an operation
     */
    val items: List<Item>,

    /**
     * What will appear on the customer's statement
     *
     * @property descriptor Define what will appear on the customer's statement
     */
    val descriptor: String?

) : Parcelable {

    /**
     * Define the cost breakdown for participants in the operation
     *
     * @property items Contains the distribution of the payment for the items
     * @property shipping Contains the distribution of the payment for the shipment
     * @property taxes Contains the distribution of the payment among the tax accounts
     * @property fee Contains the distribution of the payment for the fee
     */
    @Serializable
    @Parcelize
    data class Breakdown(
        @SerialName("items")
        val items: BreakdownItem? = null,
        @SerialName("shipping")
        val shipping: BreakdownItem? = null,
        @SerialName("taxes")
        val taxes: BreakdownItem? = null,
        @SerialName("fee")
        val fee: BreakdownItem? = null
    ) : Parcelable

}
