package br.com.solbetix.payment.checkout.features.launcher.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let one object go to JSON and through Bundles. The private descriptor is still
 * written either way, and its null default lets decoding succeed when it is absent.
 */
@Serializable
@Parcelize
data class PaymentRequest(
    private val descriptor: String? = null,
) : Parcelable {
    /**
     * Decoding fails if category, price, id, title, type or quantity is missing; other fields
     * default to null. Item is encoded separately from PaymentRequest.
     */
    @Serializable
    @Parcelize
    data class Item(
        val category: Category,
        val address: Address? = null,
        val code: String? = null,
        val description: String? = null,
        val attributes: List<String>? = null,
        val payer: Payer? = null,
        val count: Int? = null,
        val brand: String? = null,
        val model: String? = null,
        val origin: String? = null,
        val destination: String? = null,
        val passengers: List<String>? = null,
        val departureDate: String? = null,
        val returnDate: String? = null,
        val segments: List<String>? = null,
        val tickets: List<String>? = null,
        val extras: List<String>? = null,
        val pickUp: DropOff? = null,
        val dropOff: DropOff? = null,
        val discount: Price? = null,
        val beneficiary: Payer? = null,
        val device: Device? = null,
        val insurance: Insurance? = null,
        val course: Course? = null,
        val car: Car? = null,
        val fines: Fines? = null,
        val startDate: String? = null,
        val endDate: String? = null,
        val service: Service? = null,
        val period: String? = null,
        val financingRecipient: FinancingRecipient? = null,
        val passengersResume: PassengersResume? = null,
        val price: Price,
        val id: String,
        val title: String,
        val type: String,
        val quantity: Int,
        val sku: String? = null,
        val urlWebp: String? = null,
    ) : Parcelable
}
