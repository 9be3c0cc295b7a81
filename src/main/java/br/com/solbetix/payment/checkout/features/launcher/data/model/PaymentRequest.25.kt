package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable for JSON and Parcelable for passing in a Bundle; address defaults to null, so a
 * missing key decodes without error.
 */
@Serializable
@Parcelize
@StabilityInferred(parameters = 0)
public class PaymentRequest(
    val address: Address? = null,

) : Parcelable {
    /**
     * SerialName maps snake_case keys such as first_name onto camelCase properties; unannotated
     * fields use their own names. Every field defaults to null, so partial payer data still
     * decodes.
     */
    @Serializable
    @Parcelize
    @StabilityInferred(parameters = 1)
    public data class Payer(
        public val id: String? = null,

        @SerialName("document")
        public val document: Document? = null,

        @SerialName("first_name")
        public val firstName: String? = null,

        @SerialName("last_name")
        public val lastName: String? = null,

        @SerialName("full_name")
        public val fullName: String? = null,

        public val email: String? = null,

        @SerialName("phone")
        public val phone: Phone? = null,
        public val nationality: String? = null,
        public val gender: String? = null,
        public val birthdate: String? = null,

        @SerialName("relationship_with_payer")
        public val relationshipWithPayer: String? = null,

        @SerialName("address")
        public val address: br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest.Address? = null,
    ) : Parcelable
}
