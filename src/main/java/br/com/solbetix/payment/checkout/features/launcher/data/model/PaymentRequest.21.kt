package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Under the default Json configuration, address has no default value, so its key must appear in
 * the input even when the value is null.
 */
@Parcelize
@Serializable
data class PaymentRequest(
    val address: Address?
) : Parcelable {

    // Optional fields default to null, so they may be missing from the serialized form.
    @Parcelize
    @Serializable
    data class Item(
        val category: Category,
        val address: Address? = null,
        val checkinDate: String? = null,
        val checkoutDate: String? = null,
        val guest: List<Payer>? = null,
        val lodger: Payer? = null,
        val nights: Int? = null,
        val refundable: String? = null,
        val carCategory: String? = null,
        val carDescription: String? = null,
        val companyName: String? = null,
        val passengers: List<Payer>? = null,
        val itineraryType: String? = null,
        val routeType: String? = null,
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
        val sellerId: String? = null,
        val serviceDate: String? = null
    ) : Parcelable {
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
}
