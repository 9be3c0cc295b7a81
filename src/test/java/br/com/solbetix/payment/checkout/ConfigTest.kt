/*
 * Checks how PaymentCheckoutConfig.Builder handles out-of-range numbers. It also checks that
 * KoinPaymentCheckout.initialize hands one config to SdkConfigProvider and refuses a second call.
 */
package br.com.solbetix.payment.checkout

import androidx.compose.ui.graphics.Color
import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: configuring and initializing the SDK. */
@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    @Test
    fun builderKeepsPositiveValuesAndFixesTheOthers() {
        // Positive values pass through unchanged.
        val kept = PaymentCheckoutConfig.Builder("k").maxRetries(3).pollingTimeout(9_000).pollingInterval(500).build()
        assertEquals(listOf<Any>(3, 9_000L, 500L), listOf(kept.maxRetries, kept.pollingTimeout, kept.pollingInterval))
        // Replaced values: a negative maxRetries becomes 0, a zero pollingTimeout becomes 360000
        // ms, and a negative pollingInterval becomes 3000 ms.
        val fixed = PaymentCheckoutConfig.Builder("k").maxRetries(-2).pollingTimeout(0).pollingInterval(-1).build()
        assertEquals(listOf<Any>(0, 360_000L, 3_000L), listOf(fixed.maxRetries, fixed.pollingTimeout, fixed.pollingInterval))
    }

    @Test
    fun initializeHandsTheConfigToTheSdkOnce() {
        initializeSdk("http://127.0.0.1/") {
            account("ACC"); currencyCode("BRL"); primaryColor("#FF0000"); secondaryColor("no colour")
            isHomolog(true); enableLogs(true); maxRetries(2); pollingTimeout(9_000); pollingInterval(500)
        }
        SdkConfigProvider.run {
            assertEquals(listOf("test-key", "ACC", "BRL"), listOf(bearerToken, account, currency))
            assertEquals(Color(0xFFFF0000), primaryColor)
            // An unparsable secondaryColor string ends up as null, while '#FF0000' above became
            // the opaque Color 0xFFFF0000.
            assertNull(secondaryColor)
            assertEquals(listOf<Any>(true, true, 2, 9_000L, 500L), listOf(isHomolog, enableLogs(), maxRetries(), pollingTimeout, pollingInterval))
        }
        // A second initialize throws IllegalStateException and keeps the first bearer token, as
        // the next assertions show.
        val again = assertThrows(IllegalStateException::class.java) {
            KoinPaymentCheckout.initialize(PaymentCheckoutConfig.Builder("other").build())
        }
        assertEquals("KoinPaymentCheckout has already been initialized.", again.message)
        assertEquals("test-key", SdkConfigProvider.bearerToken)
    }
}
