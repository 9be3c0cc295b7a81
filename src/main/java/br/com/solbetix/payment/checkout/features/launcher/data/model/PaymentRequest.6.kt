package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentRequest(

    val descriptor: String? = null,
) : Parcelable {

    /**
     * Null defaults let JSON that omits any key still decode; "airport_code" maps to airportCode.
     */
    @Serializable
    @Parcelize
    data class Airport(

        @SerialName("airport_code")
        val airportCode: String? = null,

        val date: String? = null,

        val timezone: Int? = null,
    ): Parcelable
}
