/*
 * Fans each log call out to every registered destination, but only while logging is switched on.
 * initialize sets the on/off flag and the default tag and seeds destinations, and hosts may add or
 * remove destinations at any time. The list is copy-on-write, so each log pass iterates a
 * snapshot. Messages come from a lambda, so nothing is built while logging is off.
 */
package br.com.solbetix.payment.checkout.core.utils

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object PaymentLogger {
    enum class Level {
        INFO,
        WARN,
        ERROR
    }

    interface LoggerDestination {
        fun log(
            level: Level,
            tag: String,
            message: String,
            throwable: Throwable? = null
        )
    }

    /**
     * Starts false, so every call is dropped until initialize turns it on.
     */
    private val isEnabled = AtomicBoolean(false)

    @Volatile
    private var defaultTag = "CheckoutSDK"

    private val destinations = CopyOnWriteArrayList<LoggerDestination>()

    fun initialize(enabled: Boolean, tag: String = "CheckoutSDK", vararg initialDestinations: LoggerDestination) {
        isEnabled.set(enabled)
        defaultTag = tag

        // Destinations a host added earlier stay; an initial one already present is not added twice.
        destinations.addAllAbsent(initialDestinations.asList())
    }

    fun addDestination(destination: LoggerDestination) {
        destinations.add(destination)
    }

    fun removeDestination(destination: LoggerDestination) {
        destinations.remove(destination)
    }

    private inline fun log(
        level: Level,
        tag: String = defaultTag,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        if (!isEnabled.get()) return

        // Built once, so every destination receives the same string.
        val msg = message()
        for (destination in destinations) {
            destination.log(level, tag, msg, throwable)
        }
    }

    fun i(tag: String = defaultTag, message: () -> String) = log(Level.INFO, tag, null, message)
    fun w(tag: String = defaultTag, message: () -> String) = log(Level.WARN, tag, null, message)
    fun e(tag: String = defaultTag, throwable: Throwable? = null, message: () -> String) =
        log(Level.ERROR, tag, throwable, message)
}
