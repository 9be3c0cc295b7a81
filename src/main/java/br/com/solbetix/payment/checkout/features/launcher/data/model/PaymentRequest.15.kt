package br.com.solbetix.payment.checkout.features.launcher.data.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import android.os.Parcelable

/**
 * All fields default to null, so JSON lacking a key still decodes; private address is still
 * serialized.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    private val address: Address? = null,
    val descriptor: String? = null,
) : Parcelable {
    @Parcelize
    @Serializable
    data class DropOff(
        @SerialName("address")
        val address: Address? = null,
        val date: String? = null,
    ) : Parcelable
}
