package br.com.solbetix.payment.checkout.core.network.adapters

import br.com.solbetix.payment.checkout.core.network.ApiException
import br.com.solbetix.payment.checkout.features.launcher.data.model.ErrorResponse
import kotlinx.serialization.json.Json
import retrofit2.Call
import retrofit2.Response
import kotlin.Result

internal class ResultCall<T>(proxy: Call<T>) : AbstractCall<T, Result<T>>(proxy) {

    override fun cloneImpl(): Call<Result<T>> {
        return ResultCall(proxy.clone())
    }

    override fun mapSuccess(response: Response<T>): Result<T> {
        val body = response.body()
        return if (body != null) {
            Result.success(body)
        } else {
            // A 2xx response without a body, such as a 204, becomes a failure rather than a null
            // success.
            Result.failure(IllegalStateException("Response body was null"))
        }
    }

    override fun mapError(response: Response<T>): Result<T> {
        // The error body can be read only once, so it is captured here as a string before parsing.
        val errorBody = response.errorBody()?.string()
        val errorResponse = try {
            if (errorBody != null) {
                Json.decodeFromString(ErrorResponse.serializer(), errorBody)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        val exception = ApiException(
            message = errorResponse?.message ?: response.message(),
            errorResponse = errorResponse,
            code = response.code()
        )
        return Result.failure(exception)
    }

    override fun mapFailure(call: Call<T>, throwable: Throwable): Result<T> {
        return Result.failure(throwable)
    }
}

/**
 * Retrofit hands back the adapted Result boxed even when a suspend call completes without
 * suspending, where Kotlin reads it as unboxed, so there it arrives wrapped twice: unwrap it.
 * Callers of the Result-returning APIs apply this to what the call returns.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Result<T>.unwrapped(): Result<T> = getOrNull() as? Result<T> ?: this
