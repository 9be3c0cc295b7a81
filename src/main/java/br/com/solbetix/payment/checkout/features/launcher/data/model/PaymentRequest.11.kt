package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Private properties are still encoded by kotlinx.serialization and written to the Parcel, since
 * both use the constructor properties. Only descriptor can be read from Kotlin code. publicKey,
 * externalId and payer have no default and must always be given.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    private val publicKey: String,
    private val externalId: String,
    private val encryptedAmount: String? = null,
    private val encryptedExternalEntityId: String? = null,
    private val encryptedExternalEntityType: String? = null,
    private val encryptedGuessPaymentMethodEnabled: String? = null,
    private val encryptedUseSandbox: String? = null,
    private val buyer: Payer? = null,
    private val payer: Payer,
    private val metadata: Map<String, String>? = null,
    private val description: String? = null,
    val descriptor: String? = null,
    private val car: Car? = null,
) : Parcelable {

    /**
     * Shared shape for buyer, payer and car owner. Every field is optional.
     */
    @Serializable
    @Parcelize
    data class Payer(
        val email: String? = null,
        val document: String? = null,
        @SerialName("phone_number")
        val phoneNumber: String? = null,
        val name: String? = null,
        val address: Address? = null
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Address(
        val address: String? = null,
        val number: String? = null,
        val neighborhood: String? = null,
        val city: String? = null,
        val complement: String? = null,
        val state: String? = null,
        @SerialName("zip_code")
        val zipCode: String? = null
    ) : Parcelable

    /**
     * Unlike the other nested types, neither field has a default, so both must be passed when
     * constructing.
     */
    @Serializable
    @Parcelize
    data class Identifier(val state: String?, val identifier: String?, ) : Parcelable

    @Serializable
    @Parcelize
    data class Car(
        val brand: String? = null,
        @SerialName("license_plate")
        val licensePlate: String? = null,
        @SerialName("car_identifier")
        val carIdentifier: Identifier? = null,
        val year: String? = null,
        val owner: Payer? = null,
        val model: String? = null
    ) : Parcelable

}
