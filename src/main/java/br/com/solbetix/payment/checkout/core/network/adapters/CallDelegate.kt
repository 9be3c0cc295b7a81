package br.com.solbetix.payment.checkout.core.network.adapters

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Call] of [TOut] over a [proxy] call of [TIn]: enqueue and clone are left to the subclass,
 * everything else goes to [proxy].
 */
internal abstract class CallDelegate<TIn, TOut>(protected val proxy: Call<TIn>) : Call<TOut> {

    override fun execute(): Response<TOut> =
        throw UnsupportedOperationException("Only asynchronous calls are supported")

    final override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)

    final override fun clone(): Call<TOut> = cloneImpl()

    override fun cancel() = proxy.cancel()

    override fun request(): Request = proxy.request()

    override fun isExecuted() = proxy.isExecuted

    override fun isCanceled() = proxy.isCanceled

    override fun timeout(): Timeout = proxy.timeout()

    abstract fun enqueueImpl(callback: Callback<TOut>)

    abstract fun cloneImpl(): Call<TOut>
}
