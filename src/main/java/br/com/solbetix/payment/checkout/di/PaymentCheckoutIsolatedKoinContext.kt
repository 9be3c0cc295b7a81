/*
 * Builds one Koin container from appModule, kept apart from any global Koin instance.
 */
package br.com.solbetix.payment.checkout.di

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object PaymentCheckoutIsolatedKoinContext {
    val koinApp: KoinApplication = koinApplication {
        modules(appModule)
    }
    val koin: Koin = koinApp.koin
}
