/*
 * Retrofit endpoint that posts a payment request and returns the order reply wrapped in a Result,
 * as a suspending call.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import retrofit2.http.Body
import retrofit2.http.POST

internal interface OrderApi {

    @POST("v1/payment/orders")
    suspend fun postOrder(@Body request: PaymentRequest): Result<OrderResponse>
}
