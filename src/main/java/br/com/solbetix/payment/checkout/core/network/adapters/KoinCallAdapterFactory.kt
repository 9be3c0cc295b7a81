/*
 * Picks out return types of the shape Call<Result<X>> and builds a ResultCallAdapter for X. Any
 * other type gets null, which lets Retrofit try its other adapter factories.
 */
package br.com.solbetix.payment.checkout.core.network.adapters

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts `Call<Result<X>>`, which Retrofit asks for a `suspend fun …: Result<X>`, to [ResultCall].
 */
class KoinCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        // A bare Result carries no type argument to read X from, so it is refused as well.
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        return ResultCallAdapter(getParameterUpperBound(0, callType))
    }
}
