/*
 * Binds each predefined environment, Production and Homolog, to its API base URL, which
 * GetCurrentEnvironmentUseCase chooses between.
 */
package br.com.solbetix.payment.checkout.core.network.environment

/**
 * Predefined [ApiEnvironment]
 */
internal sealed class PredefinedEnvironment(
    override val url: String
) : ApiEnvironment {
    object Production : PredefinedEnvironment("https://api.checkout.example/")
    object Homolog : PredefinedEnvironment("https://api-sandbox.checkout.example/")
}
