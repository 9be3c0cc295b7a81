package br.com.solbetix.payment.checkout.core.network.adapters

import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Deletegate transformation methods for [Call]
 */
internal abstract class AbstractCall<T, R>(proxy: Call<T>) : CallDelegate<T, R>(proxy) {

    override fun enqueueImpl(callback: Callback<R>) {
        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val result = when {
                    response.isSuccessful -> mapSuccess(response)
                    else -> mapError(response)
                }

                // Every HTTP outcome, including non-2xx, reaches the caller through onResponse as
                // a successful Response. Errors live inside R, so the caller's onFailure is never
                // called.
                callback.onResponse(this@AbstractCall, Response.success(result))
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                val result = mapFailure(call, throwable)

                // Network failures are also delivered through onResponse, so callers only have to
                // handle R.
                callback.onResponse(this@AbstractCall, Response.success(result))
            }
        })
    }

    /**
     * Transform the response when it's considered a success
     */
    protected abstract fun mapSuccess(response: Response<T>): @UnsafeVariance R

    /**
     * transform the response when it's considered an error
     */
    protected abstract fun mapError(response: Response<T>): @UnsafeVariance R

    /**
     * Transform the throwable if any problem occurs
     */
    protected abstract fun mapFailure(call: Call<T>, throwable: Throwable): @UnsafeVariance R

    override fun timeout(): Timeout {
        return proxy.timeout()
    }
}
