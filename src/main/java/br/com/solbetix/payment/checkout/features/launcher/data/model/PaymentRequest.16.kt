package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations let one instance travel through Android bundles and JSON.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    private val descriptor: String? = null
) : Parcelable {

    companion object

    /**
     * Every field defaults to null, so JSON missing any key still decodes instead of failing.
     */
    @Parcelize
    @Serializable
    data class FinancingRecipient(
        @SerialName(value = "full_name")
        val fullName: String? = null,
        val email: String? = null,
        val emv: String? = null,
        val document: Document? = null,
        val phone: Phone? = null,
        val account: Account? = null,
        val bank: Bank? = null
    ) : Parcelable {

        companion object
    }
}
