/*
 * Carries a single store code string that kotlinx.serialization maps to and from a "code" key.
 */
package br.com.solbetix.payment.checkout.features.launcher.data

import kotlinx.serialization.Serializable

@Serializable
data class Store(
    val code: String,
)
