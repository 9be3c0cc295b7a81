package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentRequest(
    val descriptor: String?,
) : Parcelable {
    /**
     * Empty companion lets extension functions be declared on PaymentRequest.Companion.
     */
    companion object

    @Serializable
    @Parcelize
    data class Device(
        val brand: String? = null,
        val imei: String? = null,
        val model: String? = null,
    ) : Parcelable

    /**
     * Decoding fails without type and number; nationality may be omitted.
     */
    @Serializable
    @Parcelize
    data class Document(
        val type: String,
        val number: String,
        val nationality: String? = null,
    ) : Parcelable
}
