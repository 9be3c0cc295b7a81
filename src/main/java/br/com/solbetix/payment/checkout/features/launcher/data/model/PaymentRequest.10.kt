package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable lets this pass through Intent extras and Bundles, while Serializable allows JSON
 * encoding. Null defaults let keys missing from the input decode.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    private val address: Address? = null,
    private val descriptor: String? = null,
) : Parcelable {

    /**
     * The snake_case JSON keys map to camelCase properties through SerialName.
     */
    @Suppress("Unused")
    @Parcelize
    @Serializable
    data class Buyer(
        internal val id: String? = null,
        @SerialName("first_name") internal val firstName: String? = null,
        @SerialName("last_name") internal val lastName: String? = null,
        @SerialName("full_name") internal val fullName: String? = null,
        internal val document: Document? = null,
        internal val gender: String? = null,
        internal val address: Address? = null,
        internal val email: String? = null,
        internal val phone: Phone? = null,
    ) : Parcelable

}
