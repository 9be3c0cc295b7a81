/*
 * Drives the full-screen checkout under Robolectric through the Checkout helper. The SDK points
 * either at PaymentApiStandIn or at a MockWebServer that answers from a queue. The tests cover a
 * pending order shown as a page until polling returns its final status, and the exit dialog
 * reached from the close icon and from back. They also cover immediate returns, API errors, the
 * retry screen, and toolbar colours read from drawn pixels. A PaymentLogger destination records
 * what the SDK forwards to the host, so logging is checked both in logcat and on the host side.
 */
package br.com.solbetix.payment.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import androidx.test.espresso.Espresso.pressBack
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.utils.PaymentLogger
import br.com.solbetix.payment.checkout.stubs.PaymentApiStandIn
import br.com.solbetix.payment.checkout.stubs.WebPageStandIn
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** Job 3: the full-screen checkout, launched through the contract. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherCheckoutTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val server = MockWebServer()
    private val api = PaymentApiStandIn().start()
    /**
     * Filled by hostDestination with message texts only; level, tag and throwable are dropped.
     */
    private val hostLog = mutableListOf<String>()
    private val hostDestination = object : PaymentLogger.LoggerDestination {
        override fun log(level: PaymentLogger.Level, tag: String, message: String, throwable: Throwable?) {
            hostLog += message
        }
    }

    @After fun stop() {
        api.shutdown()
        PaymentLogger.removeDestination(hostDestination)
    }

    /**
     * SDK log messages under the 'CheckoutSDK' tag, as captured by Robolectric's ShadowLog.
     */
    private fun sdkLogcat() = ShadowLog.getLogsForTag("CheckoutSDK").map { it.msg }

    @Test
    fun pendingOrderShowsThePageAndReturnsTheFinalStatus() {
        // isHomolog(true) is what makes the page carry the XDESP-SANDBOX header checked below;
        // without it, the next test sees no headers at all.
        initializeSdk(api.baseUrl) { isHomolog(true); pollingInterval(500); enableLogs(true) }
        PaymentLogger.addDestination(hostDestination)
        val checkout = Checkout(sampleRequest())
        compose.await { shownWebView() != null }
        assertTrue(compose.shows("Pagamento"))
        val page = WebPageStandIn(shownWebView()!!)
        compose.await { page.load() }
        assertEquals(mapOf("XDESP-SANDBOX" to "true"), page.headers)

        page.follow("pay")
        // The header is still present after following a link, so it is kept on navigation inside
        // the page too.
        assertEquals(mapOf("XDESP-SANDBOX" to "true"), page.headers)
        compose.await { checkout.activity.isFinishing }

        val outcome = (checkout.result() as CheckoutResult.Processed).data
        assertEquals("Collected", outcome.status.type)
        assertEquals("REF-1", outcome.referenceId)
        assertTrue(outcome.transactionId!!.startsWith("TRX-"))
        // With enableLogs(true), the 'WebView iniciada' message reaches both logcat and the host's
        // destination.
        assertTrue(sdkLogcat().any { it.startsWith("WebView iniciada") })
        assertTrue(hostLog.any { it.startsWith("WebView iniciada") })
    }

    @Test
    fun closeIconAndBackAskBeforeLeaving() {
        initializeSdk(api.baseUrl)
        PaymentLogger.addDestination(hostDestination)
        val checkout = Checkout(sampleRequest())
        compose.await { shownWebView() != null }
        val page = WebPageStandIn(shownWebView()!!)
        compose.await { page.load() }
        assertEquals(emptyMap<String, String>(), page.headers)

        compose.onNodeWithContentDescription("Fechar").performClick()
        compose.onNodeWithText("Atenção").assertExists()
        // 'Não' dismisses the 'Atenção' dialog and leaves the activity running.
        compose.onNodeWithText("Não").performClick()
        assertFalse(compose.shows("Atenção"))
        assertFalse(checkout.activity.isFinishing)

        pressBack()
        // The full-screen dialog confirms with 'Sim, sair', unlike the sheet's 'Sim'. Leaving
        // yields a null result.
        compose.onNodeWithText("Sim, sair").performClick()
        compose.await { checkout.activity.isFinishing }
        assertNull(checkout.result())
        // Without enableLogs, neither logcat nor the host destination receives anything, even
        // though the destination is registered.
        assertEquals(emptyList<String>(), sdkLogcat())
        assertEquals(emptyList<String>(), hostLog)
    }

    @Test
    fun finishedOrderOrOneWithoutPageReturnsAtOnce() {
        initializeSdk(server.url("/").toString())
        // The page URL in a finished order is never loaded; the order comes straight back as
        // Processed.
        server.enqueue(jsonResponse(orderJson("Collected", "http://127.0.0.1/never-shown")))
        var checkout = Checkout(sampleRequest())
        compose.await { checkout.activity.isFinishing }
        val collected = (checkout.result() as CheckoutResult.Processed).data
        assertEquals(listOf("Collected", "REF-1", "TRX-1", "ORD-1"),
            listOf(collected.status.type, collected.referenceId, collected.transactionId, collected.orderId))

        // A pending order without a page URL also returns at once with status 'Pending' instead of
        // showing a page.
        server.enqueue(jsonResponse(orderJson("Pending")))
        checkout = Checkout(sampleRequest())
        compose.await { checkout.activity.isFinishing }
        assertEquals("Pending", (checkout.result() as CheckoutResult.Processed).data.status.type)
    }

    @Test
    fun apiErrorWithBodyReturnsFailure() {
        initializeSdk(api.baseUrl)
        // A zero amount gets a 400 with an error body from the API, which becomes a Failure
        // carrying its code, status and causes.
        val checkout = Checkout(sampleRequest().let { it.copy(transaction = it.transaction.copy(amount = it.transaction.amount.copy(value = 0.0))) })
        compose.await { checkout.activity.isFinishing }
        val error = (checkout.result() as CheckoutResult.Failure).error
        assertEquals(400, error.code)
        assertEquals("BAD_REQUEST", error.status)
        assertEquals(listOf("transaction.amount.value deve ser maior que 0"), error.causes)
    }

    @Test
    fun otherFailureShowsErrorScreenWhoseButtonPostsAgain() {
        initializeSdk(server.url("/").toString())
        // An empty 500 leads to the error screen with a retry button rather than to a Failure
        // result. The second queued reply answers the retry.
        server.enqueue(jsonResponse("", 500))
        server.enqueue(jsonResponse(orderJson("Pending", server.url("/page").toString())))
        Checkout(sampleRequest())
        compose.await { compose.shows("Ops! Algo deu errado") }
        compose.onNodeWithText("Não foi possível carregar as informações. Por favor, tente novamente.").assertExists()

        compose.onNodeWithText("Tentar novamente").performClick()
        compose.await { shownWebView() != null }
        // takeRequest returns requests in arrival order, so two POSTs show the retry posted the
        // order again.
        assertEquals(listOf("POST", "POST"), List(2) { server.takeRequest().method })
    }

    @Test
    fun configuredColoursPaintTheToolbarAndInvalidOnesFallBack() {
        // Each call opens a new checkout with the given secondary colour. It reads the decor
        // view's pixel at x = 1 on the row through the centre of the first 'Pagamento' title.
        fun toolbarColour(secondary: String): Int {
            initializeSdk(server.url("/").toString()) { secondaryColor(secondary) }
            server.enqueue(jsonResponse(orderJson("Pending", server.url("/page").toString())))
            val checkout = Checkout(sampleRequest())
            compose.await { shownWebView() != null }
            val title = compose.onAllNodesWithText("Pagamento").onFirst().fetchSemanticsNode().boundsInWindow
            return checkout.activity.window.decorView.drawToBitmap().getPixel(1, title.center.y.toInt())
        }
        assertEquals(0xFF123456.toInt(), toolbarColour("#123456"))
        // An unparsable colour string does not fail; the toolbar is painted with the fixed value
        // 0xFF004E1D.
        assertEquals(0xFF004E1D.toInt(), toolbarColour("not a colour"))
    }
}
