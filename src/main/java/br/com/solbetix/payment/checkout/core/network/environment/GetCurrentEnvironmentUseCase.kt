/*
 * Picks the API environment from the SDK config's homolog flag, otherwise Production.
 */
package br.com.solbetix.payment.checkout.core.network.environment

import br.com.solbetix.payment.checkout.core.SdkConfigProvider

internal class GetCurrentEnvironmentUseCase(
    private val configProvider: SdkConfigProvider
) {
    fun environment(): PredefinedEnvironment {
        // The flag is read anew on every call, not cached.
        return if (configProvider.isHomolog) {
            PredefinedEnvironment.Homolog
        } else {
            PredefinedEnvironment.Production
        }
    }
}
