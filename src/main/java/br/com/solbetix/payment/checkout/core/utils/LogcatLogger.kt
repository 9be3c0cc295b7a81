/*
 * Writes each PaymentLogger entry to Android Logcat at the matching priority; only ERROR entries
 * pass the throwable along, while INFO and WARN drop it.
 */
package br.com.solbetix.payment.checkout.core.utils

import android.util.Log

internal object LogcatLogger : PaymentLogger.LoggerDestination {
    override fun log(
        level: PaymentLogger.Level,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        when (level) {
            PaymentLogger.Level.INFO -> Log.i(tag, message)
            PaymentLogger.Level.WARN -> Log.w(tag, message)
            PaymentLogger.Level.ERROR -> Log.e(tag, message, throwable)
        }
    }
}
