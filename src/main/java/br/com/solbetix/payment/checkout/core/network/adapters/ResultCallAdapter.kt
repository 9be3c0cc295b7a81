/*
 * Wraps each Retrofit call in a ResultCall, so responses arrive as Kotlin Result values.
 */
package br.com.solbetix.payment.checkout.core.network.adapters

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type
import kotlin.Result

internal class ResultCallAdapter(
    private val type: Type
) : CallAdapter<Type, Call<Result<Type>>> {
    /**
     * Bodies are decoded as this type before wrapping.
     */
    override fun responseType(): Type = type
    override fun adapt(call: Call<Type>): Call<Result<Type>> {
        return ResultCall(call)
    }
}
