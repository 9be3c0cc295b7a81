package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentRequest(
    val store: Store,
    val transaction: Transaction,
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("payment_method")
    val paymentMethod: PaymentMethod,
    val payer: Payer,
    val buyer: Buyer? = null,
    val address: Address? = null,
    val shipping: Shipping? = null,
    val items: List<Item> = emptyList(),
    @SerialName("ip_address")
    val ipAddress: String? = null,
    @SerialName("verified_id")
    val verifiedId: Boolean? = null,
    val descriptor: String? = null,
    val useBottomSheet: Boolean? = null,
    @SerialName("device_fingerprint")
    val deviceFingerprint: String? = null,
    @SerialName("notification_url")
    val notificationUrl: List<String>? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("payment_url")
    val paymentUrl: String? = null,
    @SerialName("redirect_url")
    val redirectUrl: RedirectUrl? = null,
    val terms: Term? = null
) : Parcelable
