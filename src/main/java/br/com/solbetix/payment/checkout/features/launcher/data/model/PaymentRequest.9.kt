package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations cover every constructor property, private ones included, so Intent extras and
 * JSON carry the same fields. Only breakdown, items and reference have no default, so decoding
 * JSON that lacks any of them throws.
 */
@Parcelize
@Serializable
data class PaymentRequest(

    /**
     * Break down the total amount in item amount, fee and/or shipping costs
     */
    val breakdown: BreakdownItem,

    /**
     * Payment items list
     */
    val items: List<Item>,

    /**
     * Customer full name, CPF and other data
     */
    val buyer: Buyer? = null,

    /**
     * The installments amount
     */
    private val installments: Int? = null,

    /**
     * The invoice or order number
     */
    val reference: String,

    /**
     * Send text to print on customer credit card invoice.
     */
    private val descriptor: String? = null,

    /**
     * An optional text to add a note or URL to the payment result page.
     */
    private val message: Message? = null,

    /**
     * A flag indicating whether Anti Frauds rules should be applied or not
     */
    private val antifraud: Boolean? = null,

    /**
     * Customer's billing address
     */
    private val address: Address? = null,

    /**
     * Time (in minutes) until the payment token expires.
     */
    private val expirationTimeInMinutes: Int? = null

) : Parcelable {

    /**
     * The total is a JSON number while the optional sub-amounts are strings, so callers format
     * those themselves; no check here ties them to value.
     */
    @Parcelize
    @Serializable
    data class BreakdownItem(

        /**
         * (Required) Sets the breakdown currency ISO 4217 code value i.e. USD, CAD, EUR
         */
        @SerialName("currency_code")
        val currencyCode: String,

        /**
         * (Required) Sets the breakdown total value, e.g. items amount + fee amount + shipping amount
         */
        val value: Double,

        /**
         * (Optional) Sets the breakdown item's total amount
         */
        @SerialName("items_total_amount")
        val itemsTotalAmount: String? = null,

        /**
         * (Optional) Sets the breakdown shipping total amount
         */
        @SerialName("shipping_total_amount")
        val shippingTotalAmount: String? = null,

        /**
         * (Optional) Sets the breakdown fee amount
         */
        @SerialName("fee_total_amount")
        val feeTotalAmount: String? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Buyer(

        /**
         * International subscriber identifier
         */
        val id: String? = null,

        /**
         * Buyer's first name
         */
        @SerialName("first_name")
        val firstName: String? = null,

        /**
         * Buyer's last name
         */
        @SerialName("last_name")
        val lastName: String? = null,

        /**
         * Buyer's full name
         */
        @SerialName("full_name")
        val fullName: String? = null,

        /**
         * Buyer's or seller's document data
         */
        @SerialName("document")
        val document: Document? = null,

        // Buyer's gender
        val gender: String? = null,

        /**
         * Buyer's address
         */
        @SerialName("address")
        val address: Address? = null,

        /**
         * Buyer's email
         */
        val email: String? = null,

        // Buyer's phone
        @SerialName("phone")
        val phone: Phone? = null
    ) : Parcelable
}
