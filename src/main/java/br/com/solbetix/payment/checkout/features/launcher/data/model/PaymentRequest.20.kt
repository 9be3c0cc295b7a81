package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentRequest(
    val payer: Payer,
    val address: Address?
) : Parcelable {

    // One item of a payment request with its optional details.
    @Parcelize
    @Serializable
    data class Item(
        val category: Category,
        val address: Address?,
        @SerialName("checkin_date")
        val checkinDate: String?,
        @SerialName("checkout_date")
        val checkoutDate: String?,
        val guest: List<Payer>?,
        val lodger: Payer?,
        val nights: Int?,
        val refundable: String?,
        @SerialName("car_category")
        val carCategory: String?,
        @SerialName("car_description")
        val carDescription: String?,
        @SerialName("company_name")
        val companyName: String?,
        val passengers: List<Payer>?,
        @SerialName("itinerary_type")
        val itineraryType: String?,
        @SerialName("route_type")
        val routeType: String?,
        val routes: List<Route>?,
        val drivers: List<Payer>?,
        val students: List<Payer>?,
        @SerialName("drop_off")
        val dropOff: DropOff?,
        @SerialName("pick_up")
        val pickUp: DropOff?,
        @SerialName("discount_amount")
        val discountAmount: Price?,
        val client: Payer?,
        val device: Device?,
        val insurance: Insurance?,
        val course: Course?,
        val car: Car?,
        val fines: Fines?,
        val modality: String?,
        val region: String?,
        val service: Service?,
        val description: String?,
        val recipient: FinancingRecipient?,
        @SerialName("passengers_resume")
        val passengersResume: PassengersResume?,
        val price: Price,
        val type: String,
        val id: String,
        val name: String,
        val quantity: Int,
        @SerialName("seller_id")
        val sellerId: String? = null,
        @SerialName("service_date")
        val serviceDate: String? = null
    ) : Parcelable
}
