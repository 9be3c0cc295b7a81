package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class PaymentRequest(
    private val countryCode: String,
    val descriptor: String?,
) : Parcelable {

    /**
     * Every field defaults to null, so JSON lacking any of these keys still decodes.
     */
    @Parcelize
    @Serializable
    internal data class Phone(
        @SerialName("country_code")
        val countryCode: String? = null,
        @SerialName("area_code")
        val areaCode: String? = null,
        val number: String? = null,
        val type: String? = null,
    ) : Parcelable

    /**
     * Neither field has a default, so decoding fails when either key is absent.
     */
    @Parcelize
    @Serializable
    internal data class Price(
        @SerialName("currency_code")
        val currencyCode: String,
        val value: Double,
    ) : Parcelable
}
