package br.com.solbetix.payment.checkout.core

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import br.com.solbetix.payment.checkout.PaymentCheckoutConfig

/**
 * A singleton provider for accessing SDK configuration.
 * Values such as colors are read from the configuration set during initialization.
 */
object SdkConfigProvider {
    /**
     * Volatile so a config set on one thread is seen by readers on others.
     */
    @Volatile
    private var config: PaymentCheckoutConfig? = null

    fun initialize(config: PaymentCheckoutConfig) {
        this.config = config
    }

    val bearerToken: String?
        get() = config?.key

    val account: String?
        get() = config?.account

    // Parses a color string; invalid values yield null.
    private fun String.toColorOrNull(): Color? {
        // toColorInt throws IllegalArgumentException on unparseable strings, so a bad color yields
        // null.
        return try {
            Color(toColorInt())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    val primaryColor: Color?
        get() = config?.primaryColor?.toColorOrNull()

    val secondaryColor: Color?
        get() = config?.secondaryColor?.toColorOrNull()

    val currency: String?
        get() = config?.currencyCode

    val isHomolog: Boolean
        get() = config?.isHomolog ?: false

    fun enableLogs(): Boolean = config?.enableLogs ?: false

    fun maxRetries(): Int = config?.maxRetries ?: 0

    /**
     * Unlike the other getters, this throws if read before initialize or after clear.
     */
    val pollingInterval: Long
        get() = config!!.pollingInterval

    val pollingTimeout: Long
        get() = config!!.pollingTimeout

    fun clear() {
        config = null
    }
}
