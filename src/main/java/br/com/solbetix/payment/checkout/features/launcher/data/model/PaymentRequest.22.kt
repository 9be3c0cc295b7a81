package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentRequest(
    val address: Address? = null,
    val app: QueryOnHold,
    val card: Card? = null,
    val device: Device,
    val installments: String,
    @SerialName("kr_auth") val krAuth: String,
    @SerialName("merchant_order_id") val merchantOrderId: String,
    val order: Order,
    val payment: Payment,
    val provider: String,
    val poi: Poi? = null,
    val transit: Transit? = null,
    val payer: Payer,
    val recipient: Recipient,
    @SerialName("bill_tags") val billTags: String? = null,
    val customer: GeolocationCustomer? = null,
    val descriptor: String? = null,
    var automaticCapture: Boolean
): Parcelable {
    /**
     * Only price, type, id, name and quantity are required. Every other field defaults to null and
     * may be missing from the JSON. Every property type must be supported by Parcelize for Item to
     * stay Parcelable.
     */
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
    ): Parcelable
}
