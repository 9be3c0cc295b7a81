package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This model is both parcelled and JSON-decoded. Key "id" fills orderId while "order_id" fills
 * orderCode, so renames must keep each SerialName. No property has a default, so with default Json
 * settings every key must be present, nullable ones included.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val paymentType: PaymentType,
    val paymentMethod: PaymentMethod?,
    val initialMethod: String?,
    val captureType: CaptureType?,
    @SerialName("id") val orderId: String,
    @SerialName("company_id") val companyId: String,
    @SerialName("order_id") val orderCode: String?,
    @SerialName("order_tag") val orderTag: String?,
    val subscriptionId: String?,
    val amount: String,
    val installments: Int?,
    val installmentsSelectedOption: Int?,
    @SerialName("country") private val countryCode: String,
    private val descriptor: String?,
    val customer: Customer?,
    val autoExit: Boolean,
    val threeDSec: Boolean,
    val unattended: Boolean,
    @SerialName("vertical_type") val verticalType: String?,
    val paymentTokens: PaymentTokens?,
    @SerialName("id_enabler") val idEnabler: Boolean,
) : Parcelable {
    /**
     * Every field defaults to null, so a missing key decodes to null.
     */
    @Parcelize
    @Serializable
    data class Account(
        val ispb: String? = null,
        val agency: String? = null,
        val code: String? = null,
        val type: String? = null,
    ) : Parcelable

    /**
     * Keys are pinned in snake_case, so renaming a property leaves the JSON unchanged.
     */
    @Parcelize
    @Serializable
    data class Address(
        @SerialName("zip_code") val zipCode: String? = null,
        @SerialName("number") val number: String? = null,
        @SerialName("street") val street: String? = null,
        @SerialName("city") val city: String? = null,
        @SerialName("city_name") val cityName: String? = null,
        @SerialName("state") val state: String? = null,
        @SerialName("country_code") val countryCode: String? = null,
        @SerialName("neighborhood") val neighborhood: String? = null,
        @SerialName("district") val district: String? = null,
        @SerialName("complement") val complement: String? = null,
        @SerialName("full_address") val fullAddress: String? = null,
        @SerialName("birthdate") val birthdate: String? = null,
    ) : Parcelable
}
