package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can travel in a Bundle, serializable for JSON.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val descriptor: String?
) : Parcelable
{
    // Every field defaults to null, so JSON missing any key still decodes; snake_case keys map
    // through SerialName.
    @Serializable
    @Parcelize
    data class Segments(
        @SerialName("airline_code") val airlineCode: String? = null,
        val position: Int? = null,
        val departure: Airport? = null,
        val arrival: Airport? = null,
        @SerialName("flight_class") val flightClass: String? = null,
        @SerialName("flight_number") val flightNumber: Int? = null
    ): Parcelable
}
