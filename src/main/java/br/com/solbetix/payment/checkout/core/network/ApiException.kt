package br.com.solbetix.payment.checkout.core.network

import br.com.solbetix.payment.checkout.features.launcher.data.model.ErrorResponse

/**
 * Exception thrown when an API call fails.
 */
class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    val errorResponse: ErrorResponse? = null,
    val code: Int,
) : Exception(message, cause)
