package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Parcelable, so it can be passed in an Android Bundle, and kotlinx Serializable; descriptor
 * defaults to null, so a payload without that key still decodes.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    @SerialName("descriptor")
    val descriptor: String? = null,
) : Parcelable {
    /**
     * Fine amounts and the year the fine was issued.
     */
    @Parcelize
    @Serializable
    data class Fines(
        @SerialName(value = "car_owning_tax_type")
        val carOwningTaxType: String? = null,
        @SerialName(value = "car_owning_tax_amount")
        val carOwningTaxAmount: Price? = null,
        @SerialName(value = "fine_issued_year")
        val year: Int? = null,
        @SerialName(value = "insurance_amount")
        val insuranceAmount: Price? = null,
        @SerialName(value = "licesing_amount")
        val licesingAmount: Price? = null,
        @SerialName(value = "penalty_amount")
        val penaltyAmount: Price? = null,
    ) : Parcelable
}
