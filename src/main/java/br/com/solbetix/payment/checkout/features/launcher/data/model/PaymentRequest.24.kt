package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, amount, payer, business, configs and createdAt have no defaults, so decoding fails when any
 * of them is missing. The other fields default to null and may be absent. Parcelable lets the
 * decoded request travel in an Intent or Bundle.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    @SerialName("id")
    val id: String,
    @SerialName("amount")
    val amount: Long,
    @SerialName("payer")
    val payer: Payer,
    @SerialName("items")
    val items: List<Item>? = null,
    @SerialName("properties")
    val properties: DataLogicProperties? = null,
    @SerialName("business")
    val business: String,
    @SerialName("configs")
    val configs: Configs,
    @SerialName("createdAt")
    val createdAt: String,
    @SerialName("address")
    val address: Address? = null,
    @SerialName("descriptor")
    val descriptor: String? = null,
    @SerialName("passengersResume")
    val passengersResume: PassengersResume? = null,
) : Parcelable {

    // Payer

    @Parcelize
    @Serializable
    data class Payer(
        @SerialName("id")
        val id: String? = null,
        @SerialName("document")
        val document: Document? = null,
        @SerialName("firstName")
        val firstName: String? = null,
        @SerialName("lastName")
        val lastName: String? = null,
        @SerialName("fullName")
        val fullName: String? = null,
        @SerialName("email")
        val email: String? = null,
        @SerialName("phone")
        val phone: Phone? = null,
        @SerialName("nationality")
        val nationality: String? = null,
        @SerialName("gender")
        val gender: String? = null,
        @SerialName("birthdate")
        val birthdate: String? = null,
        @SerialName("relationshipWithPayer")
        val relationshipWithPayer: String? = null,
        @SerialName("address")
        val address: Address? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Document(
        val type: String? = null,
        val number: String? = null,
        val federalUnity: String? = null,
    ) : Parcelable

    /**
     * Every field is optional, so an empty object decodes. The request and Payer share this type.
     */
    @Parcelize
    @Serializable
    data class Address(
        @SerialName("fullAddress")
        val fullAddress: String? = null,
        @SerialName("type")
        val type: String? = null,
        @SerialName("street")
        val street: String? = null,
        @SerialName("neighborhood")
        val neighborhood: String? = null,
        @SerialName("complement")
        val complement: String? = null,
        @SerialName("city")
        val city: String? = null,
        @SerialName("state")
        val state: String? = null,
        @SerialName("country")
        val country: String? = null,
        @SerialName("zipCode")
        val zipCode: String? = null,

        ) : Parcelable

    /**
     * Phone parts are strings, so leading zeros survive; a numeric type would drop them.
     */
    @Parcelize
    @Serializable
    data class Phone(
        @SerialName("countryCode")
        val countryCode: String? = null,
        @SerialName("areaCode")
        val areaCode: String? = null,
        @SerialName("cellPhone")
        val cellPhone: String? = null
    ) : Parcelable

    /**
     * This class has no properties, so it encodes as an empty object and keeps none of the
     * incoming fields. Decoding a non-empty object succeeds only if the Json instance ignores
     * unknown keys.
     */
    @Parcelize
    @Serializable
    class Category() : Parcelable

    @Parcelize
    @Serializable
    class DropOff() : Parcelable

    @Parcelize
    @Serializable
    class Price() : Parcelable

    @Parcelize
    @Serializable
    class Device() : Parcelable

    @Parcelize
    @Serializable
    class Insurance() : Parcelable

    @Parcelize
    @Serializable
    class Course() : Parcelable

    @Parcelize
    @Serializable
    class Car() : Parcelable

    @Parcelize
    @Serializable
    class Fines() : Parcelable

    @Parcelize
    @Serializable
    class Service() : Parcelable

    @Parcelize
    @Serializable
    class FinancingRecipient() : Parcelable

    // Items
    @Parcelize
    @Serializable
    data class Item(
        val category: Category,
        val address: Address? = null,
        val type: String? = null,
        val name: String? = null,
        val tags: List<String>? = null,
        val payer: Payer? = null,
        val quantity: Int? = null,
        val unitPrice: String? = null,
        val amount: String? = null,
        val classification: String? = null,
        val salePrice: String? = null,
        val passengers: List<Payer>? = null,
        val origin: String? = null,
        val destination: String? = null,
        val details: List<String>? = null,
        val attributes: List<String>? = null,
        val extras: List<String>? = null,
        val pickUp: DropOff? = null,
        val dropOff: DropOff? = null,
        val price: Price? = null,
        val beneficiary: Payer? = null,
        val device: Device? = null,
        val insurance: Insurance? = null,
        val course: Course? = null,
        val car: Car? = null,
        val fines: Fines? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val service: Service? = null,
        val description: String? = null,
        val financingRecipient: FinancingRecipient? = null,
        val passengersResume: PassengersResume? = null,
        val totalPrice: Price,
        val id: String,
        val reference: String,
        val code: String,
        val count: Int,
        val notes: String? = null,
        val brand: String? = null
    ) : Parcelable

    // DataLogicProperties
    @Parcelize
    @Serializable
    data class DataLogicProperties(
        val metadata: Map<String, String>? = null,
        val checkoutExperiments: List<String>? = null,
        val checkoutDebug: Boolean? = null,
        val threeds: Threeds? = null,
        val clickToOpaxId: String? = null
    ) : Parcelable {
        /**
         * Both fields are optional, so a partial or empty object decodes.
         */
        @Parcelize
        @Serializable
        data class Threeds(
            val externalSchemeId: String? = null,
            val ticketId: String? = null
        ) : Parcelable
    }

    /**
     * Both flags are nullable, so an absent key decodes to null rather than false, and readers
     * must choose what null means.
     */
    @Parcelize
    @Serializable
    data class Configs(
        val showMercadoPagoWallet: Boolean? = null,
        val disableNavigationToSeeMoreInstructions: Boolean? = null
    ) : Parcelable

    /**
     * Each count is nullable, so an absent count stays null and is distinct from 0.
     */
    @Parcelize
    @Serializable
    data class PassengersResume(
        @SerialName("adults")
        val adults: Int? = null,
        @SerialName("children")
        val children: Int? = null,
        @SerialName("infants")
        val infants: Int? = null,
    ) : Parcelable
}
