package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations let one instance go out as JSON or inside a Bundle. The private descriptor is
 * still written in both forms, and because it defaults to null, an empty JSON object still
 * decodes.
 */
@Serializable
@Parcelize
internal data class PaymentRequest(
    private val descriptor: String? = null,
) : Parcelable {

    /**
     * Representa um método de pagamento.
     *
     * @property code Código identificador do método de pagamento.
     * @property expirationDate Data de expiração do método de pagamento (opcional).
     * @property paymentKey Chave de pagamento do método (opcional).
     * @property secureToken Token seguro de pagamento (opcional).
     * @property installments Número de parcelas (opcional).
     * @property optionId Identificador da opção (opcional).
     */
    @Serializable
    @Parcelize
    internal data class PaymentMethod(
        val code: String,
        @SerialName("expiration_date")
        val expirationDate: String? = null,
        @SerialName("payment_key")
        val paymentKey: String? = null,
        @SerialName("secure_token")
        val secureToken: String? = null,
        val installments: Int? = null,
        @SerialName("option_id")
        val optionId: String? = null,
    ) : Parcelable
}
