package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys here are the camelCase property names, unlike Address's snake_case ones. No property
 * has a default, so with default Json settings decoding fails if any key is missing, nullable ones
 * included.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val callbackUrl: String,
    val publicKey: String,
    val key: String,
    val externalId: String,
    val amount: String,
    val name: String,
    val document: String,
    val email: String,
    val phone: String,
    val countryCode: String,
    val descriptor: String?,
    val externalUrl: String,
    val address: Address?,
    val metadataJson: Map<String, Any>,
    val appStoreId: String?,
    val developerKey: String?,
    val lastSuccessfulOrderId: String,
    val postbackData: Map<String, Any>,
) : Parcelable {

    /**
     * Kept empty so extension functions can be declared on PaymentRequest.Companion.
     */
    companion object

    // Every address field is optional and defaults to null.
    @Parcelize
    @Serializable
    data class Address(
        @SerialName("zip_code") val zipCode: String? = null,
        val number: String? = null,
        val street: String? = null,
        val city: String? = null,
        @SerialName("city_name") val cityName: String? = null,
        val state: String? = null,
        @SerialName("country_code") val countryCode: String? = null,
        val neighborhood: String? = null,
        val district: String? = null,
        val complement: String? = null,
        @SerialName("full_address") val fullAddress: String? = null,
        val birthdate: String? = null,
    ) : Parcelable
}
