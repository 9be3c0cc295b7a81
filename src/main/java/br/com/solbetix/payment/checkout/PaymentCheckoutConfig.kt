/*
 * Holds the checkout settings as an immutable data class and offers a Builder that gathers them
 * through chained setters. The Builder fills in defaults and replaces non-positive retry and
 * polling values before build() creates the instance.
 */
package br.com.solbetix.payment.checkout

data class PaymentCheckoutConfig(
    val key: String,
    val account: String = "default_account",
    val primaryColor: String = "#008f21",
    val secondaryColor: String = "#004E1D",
    val currencyCode: String = "BR",
    val isHomolog: Boolean = false,
    val pollingTimeout: Long, // em millis
    val pollingInterval: Long, // em millis
    val enableLogs: Boolean = false, // desativado por padrão
    val maxRetries: Int = 0 // quantidade máxima de tentativas
) {
    /**
     * Only the key is required, so build() with no setter calls gives the constructor's defaults
     * plus a 360000 ms timeout and a 3000 ms interval from PollingConstants.
     */
    class Builder(private val key: String) {
        private var account: String = "default_account"
        private var primaryColor: String = "#008f21"
        private var secondaryColor: String = "#004E1D"
        private var currencyCode: String = "BR"
        private var isHomolog: Boolean = false
        private var enableLogs: Boolean = false
        private var maxRetries: Int = 0
        private var pollingTimeout: Long = PollingConstants.POLLING_TIMEOUT
        private var pollingInterval: Long = PollingConstants.POLLING_INTERVAL

        fun account(account: String) = apply { this.account = account }
        fun primaryColor(color: String) = apply { this.primaryColor = color }
        fun secondaryColor(color: String) = apply { this.secondaryColor = color }
        fun currencyCode(code: String) = apply { this.currencyCode = code }
        fun isHomolog(isHomolog: Boolean) = apply { this.isHomolog = isHomolog }
        fun enableLogs(enableLogs: Boolean) = apply { this.enableLogs = enableLogs }
        /**
         * Zero or negative counts become 0, so maxRetries(-2) stores 0.
         */
        fun maxRetries(maxRetries: Int) = apply { this.maxRetries = if (maxRetries > 0) maxRetries else 0 }
        /**
         * A non-positive timeout falls back to the default rather than 0, so pollingTimeout(0)
         * stores 360000 ms.
         */
        fun pollingTimeout(timeout: Long) = apply { this.pollingTimeout = if (timeout > 0) timeout else PollingConstants.POLLING_TIMEOUT  }
        /**
         * The same fallback applies here, so pollingInterval(-5) stores 3000 ms.
         */
        fun pollingInterval(interval: Long) = apply { this.pollingInterval = if (interval > 0) interval else PollingConstants.POLLING_INTERVAL  }

        /**
         * Calling the constructor directly skips these checks, and it has no defaults for the
         * polling values.
         */
        fun build() = PaymentCheckoutConfig(
            key = key,
            account = account,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            currencyCode = currencyCode,
            isHomolog = isHomolog,
            pollingTimeout = pollingTimeout,
            pollingInterval = pollingInterval,
            enableLogs = enableLogs,
            maxRetries = maxRetries
        )
    }
}
