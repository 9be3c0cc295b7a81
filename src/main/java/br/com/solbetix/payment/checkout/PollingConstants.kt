/*
 * Default polling limits in milliseconds: a 360000 ms timeout and a 3000 ms interval.
 */
package br.com.solbetix.payment.checkout

import java.util.concurrent.TimeUnit

internal object PollingConstants {
    val POLLING_TIMEOUT = TimeUnit.MINUTES.toMillis(6)
    val POLLING_INTERVAL = TimeUnit.SECONDS.toMillis(3)
}
