package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentRequest(
    val descriptor: String? = null
) : Parcelable {

    @Parcelize
    @Serializable
    data class Identifier(
        val key: String? = null,
        val value: String? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Insurance(
        @SerialName("expiration_date")
        val expirationDate: String? = null,
        val installment: Int? = null,
        @SerialName("subscription_date")
        val subscriptionDate: String? = null,
        val type: String? = null
    ) : Parcelable

}
