/*
 * Serializable error payload; toErrorDetails passes its code, message, status and causes
 * unchanged, field by field, into the core ErrorDetails type.
 */
package br.com.solbetix.payment.checkout.features.launcher.data.model

import br.com.solbetix.payment.checkout.core.ErrorDetails
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val code: Int,
    val message: String,
    val status: String,
    val causes: List<String>,
) {
    fun toErrorDetails(): ErrorDetails =
        ErrorDetails(
            code = code,
            message = message,
            status = status,
            causes = causes,
        )
}
