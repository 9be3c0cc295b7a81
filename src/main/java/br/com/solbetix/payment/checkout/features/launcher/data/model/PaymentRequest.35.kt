package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable for Android intents, Serializable for JSON; descriptor may be omitted.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val transaction: Transaction,
    val descriptor: String? = null,
) : Parcelable {
    /**
     * JSON keys are snake_case; referenceId, account and amount must be present, businessId may be
     * absent.
     */
    @Parcelize
    @Serializable
    data class Transaction(
        @SerialName("reference_id") val referenceId: String,
        @SerialName("business_id") val businessId: String? = null,
        val account: String,
        @SerialName("amount") val amount: Amount,
    ) : Parcelable {

    }
}
