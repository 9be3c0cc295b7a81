package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Can travel both in a Bundle and as JSON. No property here has a default, so with default Json
 * settings every key must be present when decoding, even the nullable ones. Nested types must also
 * be Parcelable and serializable.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    val user: User,
    val customer: Customer,
    val payer: Payer,
    val amount: Amount?,
    val customFields: CustomFields,
    val transactionId: String,
    val orderDetails: OrderDetails?,
    val coupon: String?,
    val availableMethods: AvailableMethods,
    val address: Address?,
    val descriptor: String?
) : Parcelable {

    // Every payer field is optional and nullable in the serialized form.
    @Serializable
    @Parcelize
    data class Payer(
        val id: String? = null,
        val document: Document? = null,
        @SerialName("first_name")
        val firstName: String? = null,
        @SerialName("last_name")
        val lastName: String? = null,
        @SerialName("full_name")
        val fullName: String? = null,
        val email: String? = null,
        val phone: Phone? = null,
        val nationality: String? = null,
        val gender: String? = null,
        val birthdate: String? = null,
        @SerialName("relationship_with_payer")
        val relationshipWithPayer: String? = null,
        val address: Address? = null
    ) : Parcelable {
        /**
         * An empty companion lets extension functions be declared on Payer.Companion and called as
         * Payer.name().
         */
        companion object
    }
}
