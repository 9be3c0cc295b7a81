/*
 * Creates a Retrofit instance for the environment's base URL, using the given OkHttp client, a
 * kotlinx JSON converter and the KoinCallAdapterFactory call adapter.
 */
package br.com.solbetix.payment.checkout.core.network

import br.com.solbetix.payment.checkout.core.network.adapters.KoinCallAdapterFactory
import br.com.solbetix.payment.checkout.core.network.environment.ApiEnvironment

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object RetrofitFactory {
    private val json =
        Json {
            // JSON keys with no matching property in the model are skipped instead of making
            // decoding fail.
            ignoreUnknownKeys = true
            // Null properties are left out of encoded JSON rather than written as null.
            explicitNulls = false
        }

    internal fun create(
        environment: ApiEnvironment,
        okHttpClient: OkHttpClient,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(environment.url)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(KoinCallAdapterFactory())
            .client(okHttpClient)
            .build()
}
