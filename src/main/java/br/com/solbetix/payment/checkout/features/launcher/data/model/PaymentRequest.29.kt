package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable so it can travel in a Bundle; descriptor has no default, so default Json decoding
 * requires the key.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val descriptor: String?
) : Parcelable {

    /**
     * Every URL defaults to null, so missing snake_case keys decode without error.
     */
    @Parcelize
    @Serializable
    data class RedirectUrl(
        @SerialName(value = "success_url")
        val successUrl: String? = null,
        @SerialName(value = "cancel_url")
        val cancelUrl: String? = null,
        @SerialName(value = "failed_url")
        val failedUrl: String? = null,
        @SerialName(value = "antifraud_url")
        val antifraudUrl: String? = null
    ) : Parcelable
}
