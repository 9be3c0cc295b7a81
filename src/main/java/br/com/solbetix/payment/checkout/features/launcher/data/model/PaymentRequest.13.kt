package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * descriptor has no default, so kotlinx.serialization rejects JSON that omits it, even though null
 * is allowed.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    val descriptor: String?,
) : Parcelable {

    /**
     * Every field defaults to null, so JSON missing any key still decodes.
     */
    @Serializable
    @Parcelize
    class Course(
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
        val subcategory: String? = null,
    ) : Parcelable {
        /**
         * An empty companion lets extensions be declared on the type name.
         */
        companion object
    }

    @Serializable
    @Parcelize
    data class Delivery(
        val by: String? = null,
        val date: String? = null,
        val type: String? = null,
    ) : Parcelable {
        companion object
    }

    companion object
}
