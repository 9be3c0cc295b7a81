/*
 * Retrofit endpoints to fetch a payment order by its reference id and to capture it by its order
 * id.
 */
package br.com.solbetix.payment.checkout.features.checkout.webview.data

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PaymentApi {

    @GET("v1/payment/orders")
    suspend fun getOrder(@Query("reference_id") referenceId: String): Result<PaymentOrderResponse>

    /**
     * Capture is keyed by the order id in the path, not by the reference id.
     */
    @POST("v1/payment/orders/{orderId}/capture")
    suspend fun captureOrder(@Path("orderId") orderId: String): Result<PaymentOrderResponse>
}
