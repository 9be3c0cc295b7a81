package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Suppress(
    "LongParameterList",
)
/**
 * Parcelize and Serializable both work from the primary constructor properties, so any field added
 * there must also be compared in equals below.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val store: Store,
    val transaction: Transaction,
    val countryCode: String,
    val paymentMethod: PaymentMethod,
    val payer: Payer,
    val buyer: Buyer? = null,
    val address: Address? = null,
    val shipping: Shipping? = null,
    val items: List<Item> = emptyList(),
    val ipAddress: String? = null,
    val verifiedId: Boolean? = null,
    val descriptor: String? = null,
    val useBottomSheet: Boolean? = null,
    val deviceFingerprint: String? = null,
    val notificationUrl: List<String>? = null,
    val sessionId: String? = null,
    val paymentUrl: String? = null,
    val redirectUrl: RedirectUrl? = null,
    val terms: Term? = null
) : Parcelable {

    /**
     * Compares exactly the constructor properties the generated hashCode uses, so equal requests
     * hash alike. Keep both lists in step when fields change.
     */
    @Suppress("CognitiveComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails this check and returns false.
        if (other !is PaymentRequest) return false

        if (store != other.store) return false
        if (transaction != other.transaction) return false
        if (countryCode != other.countryCode) return false
        if (paymentMethod != other.paymentMethod) return false
        if (payer != other.payer) return false
        if (buyer != other.buyer) return false
        if (address != other.address) return false
        if (shipping != other.shipping) return false
        // List equality is element-wise and ordered, so the same items in another order are not
        // equal.
        if (items != other.items) return false
        if (ipAddress != other.ipAddress) return false
        if (verifiedId != other.verifiedId) return false
        if (descriptor != other.descriptor) return false
        if (useBottomSheet != other.useBottomSheet) return false
        if (deviceFingerprint != other.deviceFingerprint) return false
        // A null list and an empty list are not equal.
        if (notificationUrl != other.notificationUrl) return false
        if (sessionId != other.sessionId) return false
        if (paymentUrl != other.paymentUrl) return false
        if (redirectUrl != other.redirectUrl) return false
        if (terms != other.terms) return false

        return true
    }

}
