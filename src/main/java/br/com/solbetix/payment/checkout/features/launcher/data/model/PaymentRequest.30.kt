package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, decoding requires every key here, even the nullable ones, because
 * none has a default value.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val idMerchantRef: String,
    val idRef: String,
    val context: String,
    val description: String?,
    val location: Location?,
    val receiver: Receiver?,
    val minicart: Minicart?,
    val card: Card?,
    val descriptor: String?
) : Parcelable {

    // Every field is optional and left out of the encoded form while it is null.
    @Parcelize
    @Serializable
    data class Route(val position: Int? = null, val provider: String? = null, val segments: List<Segments>? = null) : Parcelable
}
