/*
 * Runs HandlePaymentFinalizationUseCase against a fake PaymentApi: getOrder hands out queued
 * answers, then Pending forever. Both dispatchers run on the runTest scheduler, so every delay
 * advances virtual time only. statuses sets a 1 s polling interval, collects the use case's flow
 * to completion and returns the status types. Tests then read currentTime for the number of
 * intervals that passed, and captured or errors for side effects.
 */
package br.com.solbetix.payment.checkout.features

import br.com.solbetix.payment.checkout.PaymentCheckoutConfig
import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import br.com.solbetix.payment.checkout.core.coroutines.CoroutineDispatchersProvider
import br.com.solbetix.payment.checkout.core.flow.pollingFlow
import br.com.solbetix.payment.checkout.core.utils.PaymentLogger
import br.com.solbetix.payment.checkout.features.checkout.webview.data.HandlePaymentFinalizationUseCase
import br.com.solbetix.payment.checkout.features.checkout.webview.data.PaymentApi
import br.com.solbetix.payment.checkout.features.checkout.webview.data.PaymentOrderResponse
import br.com.solbetix.payment.checkout.features.checkout.webview.data.PaymentStatusResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The polling behind the payment page (job 3d/4), against a scripted payment API, in virtual time. */
class HandlePaymentFinalizationUseCaseTest {
    /**
     * Answers for getOrder, consumed in order; once empty, every poll sees Pending.
     */
    private val answers = ArrayDeque<Result<PaymentOrderResponse>>()
    private val captured = mutableListOf<String>()
    private val errors = mutableListOf<String>()
    /**
     * Counts only ERROR-level messages, so other log levels from the use case don't affect the
     * count.
     */
    private val errorLog = object : PaymentLogger.LoggerDestination {
        override fun log(level: PaymentLogger.Level, tag: String, message: String, throwable: Throwable?) {
            if (level == PaymentLogger.Level.ERROR) errors += message
        }
    }
    private val api = object : PaymentApi {
        override suspend fun getOrder(referenceId: String) = answers.removeFirstOrNull() ?: Result.success(order("Pending"))
        // Records each capture and always answers Collected, so a test can check both the call
        // count and the emitted result.
        override suspend fun captureOrder(orderId: String) = Result.success(order("Collected")).also { captured += orderId }
    }

    private fun order(status: String) = PaymentOrderResponse(PaymentStatusResponse(status, "2026-01-01"), orderId = "ORD-1")

    /**
     * A StandardTestDispatcher on the test's own scheduler makes the use case's delays virtual and
     * visible through currentTime.
     */
    private fun TestScope.dispatchers() = StandardTestDispatcher(testScheduler).let {
        object : CoroutineDispatchersProvider {
            override val main = it
            override val io = it
        }
    }

    /**
     * PaymentLogger is global, so the destination and enabled flag are undone after every test.
     */
    @After fun stopLogging() {
        PaymentLogger.removeDestination(errorLog)
        PaymentLogger.initialize(false)
    }

    private suspend fun TestScope.statuses(timeout: Long = 60_000): List<String> {
        SdkConfigProvider.initialize(PaymentCheckoutConfig.Builder("key").pollingInterval(1_000).pollingTimeout(timeout).build())
        // toList only returns once the flow completes. A one-element list therefore shows the use
        // case emits a single final answer and stops.
        return HandlePaymentFinalizationUseCase(api, dispatchers())(MutableStateFlow("https://page"), "REF-1")
            .toList().map { it.status.type }
    }

    @Test
    fun pollsEveryIntervalUntilAFinishedStatus() = runTest {
        answers += listOf(Result.success(order("Pending")), Result.success(order("Pending")), Result.success(order("Collected")))
        assertEquals(listOf("Collected"), statuses())
        // Polls run at 0, 1,000 and 2,000 ms, giving Pending, Pending, Collected. The first poll
        // is immediate, so two intervals make 2,000.
        assertEquals(2_000, currentTime)
    }

    @Test
    fun authorizedOrderIsCapturedOnceAndTheCaptureIsTheResult() = runTest {
        answers += Result.success(order("Authorized"))
        assertEquals(listOf("Collected"), statuses())
        // A single Authorized poll leads to exactly one capture of its order id, and the capture's
        // Collected is what gets emitted.
        assertEquals(listOf("ORD-1"), captured)
    }

    @Test
    fun failedPollIsLoggedAndPollingGoesOn() = runTest {
        // Logging is switched on before the destination is added so the failed poll's error
        // reaches it.
        PaymentLogger.initialize(true)
        PaymentLogger.addDestination(errorLog)
        answers += listOf(Result.failure(IOException("offline")), Result.success(order("Rejected")))
        assertEquals(listOf("Rejected"), statuses())
        // The IOException is logged once, and the next poll's Rejected ends the flow.
        assertEquals(1, errors.size)
    }

    @Test
    fun timeoutEmitsTheLastAnswer() = runTest {
        // With getOrder always Pending and a 5,000 ms timeout, the flow stops at 5,000 ms and
        // emits the last Pending.
        assertEquals(listOf("Pending"), statuses(timeout = 5_000))
        assertEquals(5_000, currentTime)
    }

    @Test
    fun pollingFlowEmitsAtOnceThenEveryInterval() = runTest {
        var calls = 0
        // calls++ yields the value before incrementing. Emissions at 0, 500 and 1,000 ms therefore
        // give 0, 1, 2, and take(3) stops at 1,000.
        assertEquals(listOf(0, 1, 2), pollingFlow(500, dispatchers()) { calls++ }.take(3).toList())
        assertEquals(1_000, currentTime)
    }
}
