package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marked both serializable for JSON and parcelable for Android bundles, so Payer and Address must
 * support both as well.
 */
@Serializable
@Parcelize
class PaymentRequest(
    val payer: Payer,
    val address: Address?,
) : Parcelable {

    @Serializable
    @Parcelize
    class Item(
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
        val dropOff: DropOff? = null,
        val pickUp: DropOff? = null,
        val discountAmount: Price? = null,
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
        val passengersResume: PassengersResume? = null,
        val price: Price,
        val type: String,
        val id: String,
        val name: String,
        val quantity: Int,
        @SerialName("seller_id") val sellerId: String? = null,
        @SerialName("service_date") val serviceDate: String? = null
    ) : Parcelable
}
