package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress(
    "LongParameterList",
)
/*
 * Checkout request model. Nested types such as Store, Transaction, Payer and Item are declared
 * alongside this class.
 */
/**
 * Parcelable so it can travel in a Bundle, serializable for JSON.
 * Parcelize and Serializable both work from the primary constructor properties, so any field added
 * there must also be compared in equals below.
 * Descriptor may be missing from the JSON and then stays null.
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

    /**
     * Kept empty so extension functions can be declared on PaymentRequest.Companion.
     */
    companion object

    /**
     * Every field defaults to null, so a missing key decodes to null.
     */
    @Parcelize
    @Serializable
    data class Account(
        val ispb: String? = null,
        val agency: String? = null,
        val code: String? = null,
        val type: String? = null,
    ) : Parcelable

    /**
     * Keys are pinned in snake_case, so renaming a property leaves the JSON unchanged.
     * Every field is optional, so an empty object decodes. The request and Payer share this type.
     */
    // Every address field is optional and defaults to null.
    @Parcelize
    @Serializable
    data class Address(
        @SerialName("zip_code") val zipCode: String? = null,
        @SerialName("number") val number: String? = null,
        @SerialName("street") val street: String? = null,
        @SerialName("city") val city: String? = null,
        @SerialName("city_name") val cityName: String? = null,
        @SerialName("state") val state: String? = null,
        @SerialName("country_code") val countryCode: String? = null,
        @SerialName("neighborhood") val neighborhood: String? = null,
        @SerialName("district") val district: String? = null,
        @SerialName("complement") val complement: String? = null,
        @SerialName("full_address") val fullAddress: String? = null,
        @SerialName("birthdate") val birthdate: String? = null,
    ) : Parcelable

    /**
     * Null defaults let JSON that omits any key still decode; "airport_code" maps to airportCode.
     */
    @Serializable
    @Parcelize
    data class Airport(

        @SerialName("airport_code")
        val airportCode: String? = null,

        val date: String? = null,

        val timezone: Int? = null,
    ): Parcelable

    /**
     * JSON must carry currency_code and value; payment_total_amount and breakdown default to null,
     * so they may be omitted.
     */
    @Parcelize
    @Serializable
    data class Amount(
        @SerialName("currency_code") val currencyCode: String,
        val value: Double,
        @SerialName("payment_total_amount") val paymentTotalAmount: String? = null,
        @SerialName("breakdown") val breakdown: Breakdown? = null
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Bank(
        val name: String? = null
    ) : Parcelable

    /**
     * Define the cost breakdown for participants in the operation
     *
     * @property items Contains the distribution of the payment for the items
     * @property shipping Contains the distribution of the payment for the shipment
     * @property taxes Contains the distribution of the payment among the tax accounts
     * @property fee Contains the distribution of the payment for the fee
     */
    @Serializable
    @Parcelize
    data class Breakdown(
        @SerialName("items")
        val items: BreakdownItem? = null,
        @SerialName("shipping")
        val shipping: BreakdownItem? = null,
        @SerialName("taxes")
        val taxes: BreakdownItem? = null,
        @SerialName("fee")
        val fee: BreakdownItem? = null
    ) : Parcelable

    /**
     * The total is a JSON number while the optional sub-amounts are strings, so callers format
     * those themselves; no check here ties them to value.
     */
    @Parcelize
    @Serializable
    data class BreakdownItem(

        /**
         * (Required) Sets the breakdown currency ISO 4217 code value i.e. USD, CAD, EUR
         */
        @SerialName("currency_code")
        val currencyCode: String,

        /**
         * (Required) Sets the breakdown total value, e.g. items amount + fee amount + shipping amount
         */
        val value: Double,

        /**
         * (Optional) Sets the breakdown item's total amount
         */
        @SerialName("items_total_amount")
        val itemsTotalAmount: String? = null,

        /**
         * (Optional) Sets the breakdown shipping total amount
         */
        @SerialName("shipping_total_amount")
        val shippingTotalAmount: String? = null,

        /**
         * (Optional) Sets the breakdown fee amount
         */
        @SerialName("fee_total_amount")
        val feeTotalAmount: String? = null
    ) : Parcelable

    /**
     * The snake_case JSON keys map to camelCase properties through SerialName.
     */
    @Parcelize
    @Serializable
    data class Buyer(

        /**
         * International subscriber identifier
         */
        val id: String? = null,

        /**
         * Buyer's first name
         */
        @SerialName("first_name")
        val firstName: String? = null,

        /**
         * Buyer's last name
         */
        @SerialName("last_name")
        val lastName: String? = null,

        /**
         * Buyer's full name
         */
        @SerialName("full_name")
        val fullName: String? = null,

        /**
         * Buyer's or seller's document data
         */
        @SerialName("document")
        val document: Document? = null,

        // Buyer's gender
        val gender: String? = null,

        /**
         * Buyer's address
         */
        @SerialName("address")
        val address: Address? = null,

        /**
         * Buyer's email
         */
        val email: String? = null,

        // Buyer's phone
        @SerialName("phone")
        val phone: Phone? = null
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

    /**
     * Neither field has a default, so decoding JSON without id or name fails.
     */
    @Parcelize
    @Serializable
    data class Category(
        val id: String,
        val name: String,
    ) : Parcelable

    /**
     * Every field defaults to null, so JSON missing any key still decodes.
     * SerialName maps the snake_case keys.
     */
    @Serializable
    @Parcelize
    data class Course(
        val category: String? = null,
        @SerialName("end_date")
        val endDate: String? = null,
        val link: String? = null,
        @SerialName("monthly_fee")
        val monthlyFee: Double? = null,
        val name: String? = null,
        val presential: Boolean? = null,
        @SerialName("scholarship_percentage")
        val scholarshipPercentage: Int? = null,
        @SerialName("start_date")
        val startDate: String? = null,
        val subcategory: String? = null
    ) : Parcelable {
        /**
         * An empty companion lets extensions be declared on the type name.
         */
        companion object
    }

    @Serializable
    @Parcelize
    data class Delivery(
        val by: String? = null,
        val date: String? = null,
        val type: String? = null,
    ) : Parcelable {
        companion object
    }

    @Serializable
    @Parcelize
    data class Device(
        val brand: String? = null,
        val imei: String? = null,
        val model: String? = null,
    ) : Parcelable

    /**
     * Decoding fails without type and number; nationality may be omitted.
     */
    @Serializable
    @Parcelize
    data class Document(
        val type: String,
        val number: String,
        val nationality: String? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class DropOff(
        @SerialName("address")
        val address: Address? = null,
        val date: String? = null,
    ) : Parcelable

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

    /**
     * Fine amounts and the year the fine was issued.
     */
    @Parcelize
    @Serializable
    data class Fines(
        @SerialName(value = "car_owning_tax_type")
        val carOwningTaxType: String? = null,
        @SerialName(value = "car_owning_tax_amount")
        val carOwningTaxAmount: Price? = null,
        @SerialName(value = "fine_issued_year")
        val year: Int? = null,
        @SerialName(value = "insurance_amount")
        val insuranceAmount: Price? = null,
        @SerialName(value = "licesing_amount")
        val licesingAmount: Price? = null,
        @SerialName(value = "penalty_amount")
        val penaltyAmount: Price? = null,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class Insurance(
        @SerialName("expiration_date")
        val expirationDate: String? = null,
        val installment: Int? = null,
        @SerialName("subscription_date")
        val subscriptionDate: String? = null,
        val type: String? = null
    ) : Parcelable

    /**
     * Only price, type, id, name and quantity are required. Every other field defaults to null and
     * may be missing from the JSON. Every property type must be supported by Parcelize for Item to
     * stay Parcelable.
     */
    // One item of a payment request with its optional details.
    // Optional fields default to null, so they may be missing from the serialized form.
    @Parcelize
    @Serializable
    data class Item(
        val category: Category,
        val address: Address? = null,
        @SerialName("checkin_date") val checkinDate: String? = null,
        @SerialName("checkout_date") val checkoutDate: String? = null,
        val guest: List<Payer>? = null,
        val lodger: Payer? = null,
        val nights: Int? = null,
        val refundable: String? = null,
        @SerialName("car_category") val carCategory: String? = null,
        @SerialName("car_description") val carDescription: String? = null,
        @SerialName("company_name") val companyName: String? = null,
        val passengers: List<Payer>? = null,
        @SerialName("itinerary_type") val itineraryType: String? = null,
        @SerialName("route_type") val routeType: String? = null,
        val routes: List<Route>? = null,
        val drivers: List<Payer>? = null,
        val students: List<Payer>? = null,
        @SerialName("drop_off") val dropOff: DropOff? = null,
        @SerialName("pick_up") val pickUp: DropOff? = null,
        @SerialName("discount_amount") val discountAmount: Price? = null,
        val client: Payer? = null,
        val device: Device? = null,
        val insurance: Insurance? = null,
        val course: Course? = null,
        val car: Car? = null,
        val fines: Fines? = null,
        val modality: String? = null,
        val region: String? = null,
        val service: Service? = null,
        val description: String? = null,
        val recipient: FinancingRecipient? = null,
        @SerialName("passengers_resume") val passengersResume: PassengersResume? = null,
        val price: Price,
        val type: String,
        val id: String,
        val name: String,
        val quantity: Int,
        @SerialName("seller_id") val sellerId: String? = null,
        @SerialName("service_date") val serviceDate: String? = null
    ): Parcelable {
        // Compares every constructor property, exactly as the generated equals would. The compiler
        // still generates hashCode from all of these properties, so a new property needs its own
        // check here. Otherwise two items differing only in that property would be equal but could
        // hash differently.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (category != other.category) return false
            if (address != other.address) return false
            if (checkinDate != other.checkinDate) return false
            if (checkoutDate != other.checkoutDate) return false
            // List fields compare element by element, so order matters, and a null list is never
            // equal to an empty one.
            if (guest != other.guest) return false
            if (lodger != other.lodger) return false
            if (nights != other.nights) return false
            if (refundable != other.refundable) return false
            if (carCategory != other.carCategory) return false
            if (carDescription != other.carDescription) return false
            if (companyName != other.companyName) return false
            if (passengers != other.passengers) return false
            if (itineraryType != other.itineraryType) return false
            if (routeType != other.routeType) return false
            if (routes != other.routes) return false
            if (drivers != other.drivers) return false
            if (students != other.students) return false
            if (dropOff != other.dropOff) return false
            if (pickUp != other.pickUp) return false
            if (discountAmount != other.discountAmount) return false
            if (client != other.client) return false
            if (device != other.device) return false
            if (insurance != other.insurance) return false
            if (course != other.course) return false
            if (car != other.car) return false
            if (fines != other.fines) return false
            if (modality != other.modality) return false
            if (region != other.region) return false
            if (service != other.service) return false
            if (description != other.description) return false
            if (recipient != other.recipient) return false
            if (passengersResume != other.passengersResume) return false
            if (price != other.price) return false
            if (type != other.type) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (quantity != other.quantity) return false
            if (sellerId != other.sellerId) return false
            if (serviceDate != other.serviceDate) return false

            // Reached only when all properties match, so the result agrees with hashCode.
            return true
        }

    }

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

    /**
     * Shared shape for buyer, payer and car owner. Every field is optional.
     * SerialName maps snake_case keys such as first_name onto camelCase properties; unannotated
     * fields use their own names. Every field defaults to null, so partial payer data still
     * decodes.
     */
    // Every payer field is optional and nullable in the serialized form.
    @Serializable
    @Parcelize
    data class Payer(
        val id: String? = null,

        @SerialName("document")
        val document: Document? = null,

        @SerialName("first_name")
        val firstName: String? = null,

        @SerialName("last_name")
        val lastName: String? = null,

        @SerialName("full_name")
        val fullName: String? = null,

        val email: String? = null,

        @SerialName("phone")
        val phone: Phone? = null,
        val nationality: String? = null,
        val gender: String? = null,
        val birthdate: String? = null,

        @SerialName("relationship_with_payer")
        val relationshipWithPayer: String? = null,

        @SerialName("address")
        val address: Address? = null
    ) : Parcelable {
        /**
         * An empty companion lets extension functions be declared on Payer.Companion and called as
         * Payer.name().
         */
        companion object
    }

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
    data class PaymentMethod(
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

    /**
     * Every field defaults to null, so JSON lacking any of these keys still decodes.
     * Phone parts are strings, so leading zeros survive; a numeric type would drop them.
     */
    @Parcelize
    @Serializable
    data class Phone(
        @SerialName("country_code")
        val countryCode: String? = null,
        @SerialName("area_code")
        val areaCode: String? = null,
        val number: String? = null,
        val type: String? = null,
    ) : Parcelable

    /**
     * Neither field has a default, so decoding fails when either key is absent.
     */
    @Parcelize
    @Serializable
    data class Price(
        @SerialName("currency_code")
        val currencyCode: String,
        val value: Double,
    ) : Parcelable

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

    // Every field is optional and left out of the encoded form while it is null.
    @Parcelize
    @Serializable
    data class Route(val position: Int? = null, val provider: String? = null, val segments: List<Segments>? = null) : Parcelable

    // Every field defaults to null, so JSON missing any key still decodes; snake_case keys map
    // through SerialName.
    @Serializable
    @Parcelize
    data class Segments(
        @SerialName("airline_code") val airlineCode: String? = null,
        val position: Int? = null,
        val departure: Airport? = null,
        val arrival: Airport? = null,
        @SerialName("flight_class") val flightClass: String? = null,
        @SerialName("flight_number") val flightNumber: Int? = null
    ): Parcelable

    /**
     * Every field defaults to null, so JSON missing a key still decodes; Parcelize lets instances
     * travel in Android bundles.
     * SerialName binds the snake_case JSON keys to these camelCase properties.
     */
    @Serializable
    @Parcelize
    data class Service(
        val destination: String? = null,
        @SerialName("end_date")
        val endDate: String? = null,
        val id: String? = null,
        val name: String? = null,
        @SerialName("number_of_passengers")
        val numberOfPassengers: Int? = null,
        val origin: String? = null,
        @SerialName("start_date")
        val startDate: String? = null,
        @SerialName("sub_type")
        val subType: String? = null
    ) : Parcelable

    /**
     * Every field defaults to null, so JSON lacking any key still decodes; Parcelable lets it travel
     * in a Bundle.
     * Address, Delivery and Price must also be Parcelable and Serializable for this to compile.
     */
    @Parcelize
    @Serializable
    data class Shipping(
        @SerialName("delivery_date") val deliveryDate: String? = null,
        @SerialName("address") val address: Address? = null,
        @SerialName("delivery") val delivery: Delivery? = null,
        @SerialName("price") val price: Price? = null,
    ): Parcelable

    /**
     * Only code is required when decoding; storeIdentifier is read from the JSON key
     * "store_identifier".
     */
    @Serializable
    @Parcelize
    data class Store(
        val code: String,
        val category: String? = null,
        @SerialName("store_identifier") val storeIdentifier: String? = null
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Term(
        val accepted: Boolean? = null
    ) : Parcelable

    /**
     * JSON keys are snake_case; referenceId, account and amount must be present, businessId may be
     * absent.
     */
    @Parcelize
    @Serializable
    data class Transaction(
        @SerialName("reference_id") val referenceId: String,
        @SerialName("business_id") val businessId: String? = null,
        val account: String,
        @SerialName("amount") val amount: Amount,
    ) : Parcelable {

    }
}
