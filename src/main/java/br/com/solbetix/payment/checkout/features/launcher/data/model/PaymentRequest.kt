package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Checkout request model. Nested types such as Store, Transaction, Payer and Item are declared
 * alongside this class.
 */
@Serializable
@Parcelize
data class PaymentRequest(

    @SerialName("store")
    val store: Store,

    @SerialName("transaction")
    val transaction: Transaction,

    @SerialName("country_code")
    val countryCode: String,

    @SerialName("payment_method")
    val paymentMethod: PaymentMethod,

    @SerialName("payer")
    val payer: Payer,

    @SerialName("buyer")
    val buyer: Buyer? = null,

    @SerialName("address")
    val address: Address? = null,

    @SerialName("shipping")
    val shipping: Shipping? = null,

    @SerialName("items")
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

    @SerialName("terms")
    val terms: Term? = null
) : Parcelable
