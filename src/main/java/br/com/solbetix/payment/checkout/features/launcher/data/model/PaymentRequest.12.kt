package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentRequest(
    val descriptor: String?
) : Parcelable {

    /**
     * Neither field has a default, so decoding JSON without id or name fails.
     */
    @Parcelize
    @Serializable
    data class Category(
        val id: String,
        val name: String,
    ) : Parcelable

    /**
     * Every field defaults to null, so JSON missing any key still decodes; SerialName maps the
     * snake_case keys.
     */
    @Serializable
    @Parcelize
    data class Course(
        val category: String? = null,
        @SerialName("end_date")
        val endDate: String? = null,
        val link: String? = null,
        @SerialName("monthly_fee")
        val monthlyFee: Double? = null,
        val name: String? = null,
        val presential: Boolean? = null,
        @SerialName("scholarship_percentage")
        val scholarshipPercentage: Int? = null,
        @SerialName("start_date")
        val startDate: String? = null,
        val subcategory: String? = null
    ) : Parcelable

}
