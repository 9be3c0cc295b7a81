package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Descriptor may be missing from the JSON and then stays null.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    val store: Store,
    val descriptor: String? = null
) : Parcelable {

    /**
     * Only code is required when decoding; storeIdentifier is read from the JSON key
     * "store_identifier".
     */
    @Serializable
    @Parcelize
    data class Store(
        val code: String,
        val category: String? = null,
        @SerialName("store_identifier") val storeIdentifier: String? = null
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Term(
        val accepted: Boolean? = null
    ) : Parcelable
}
