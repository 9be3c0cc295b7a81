package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentRequest(
    val descriptor: String?
) : Parcelable {

    /**
     * JSON must carry currency_code and value; payment_total_amount and breakdown default to null,
     * so they may be omitted.
     */
    @Parcelize
    @Serializable
    data class Amount(
        @SerialName("currency_code") val currencyCode: String,
        val value: Double,
        @SerialName("payment_total_amount") val paymentTotalAmount: String? = null,
        @SerialName("breakdown") val breakdown: Breakdown? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Bank(
        val name: String? = null
    ) : Parcelable
}
