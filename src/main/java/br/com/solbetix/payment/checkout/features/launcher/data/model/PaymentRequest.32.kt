package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing a key still decodes; Parcelize lets instances
 * travel in Android bundles.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    val descriptor: String? = null,
) : Parcelable {

    /**
     * SerialName binds the snake_case JSON keys to these camelCase properties.
     */
    @Serializable
    @Parcelize
    data class Service(
        val destination: String? = null,
        @SerialName("end_date")
        val endDate: String? = null,
        val id: String? = null,
        val name: String? = null,
        @SerialName("number_of_passengers")
        val numberOfPassengers: Int? = null,
        val origin: String? = null,
        @SerialName("start_date")
        val startDate: String? = null,
        @SerialName("sub_type")
        val subType: String? = null
    ) : Parcelable
}
