/*
 * Drives the card checkout with the bottom-sheet flag under Robolectric, launching it through the
 * Checkout helper and reading back its CheckoutResult. Each test starts the SDK with initializeSdk
 * against either the server from PaymentApiStandIn or a MockWebServer with queued replies. It then
 * waits with compose.await for a WebView or for the activity to finish. The sheet is told apart
 * from the full-screen checkout by the missing 'Pagamento' title.
 */
package br.com.solbetix.payment.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import br.com.solbetix.payment.checkout.core.CheckoutResult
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

/** Job 4: the bottom-sheet checkout, for CARD with useBottomSheet, launched through the contract. */
@RunWith(RobolectricTestRunner::class)
class BottomsheetCheckoutTest {
    /**
     * The empty rule launches no activity; each test opens its own through Checkout.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * As a JUnit rule, MockWebServer starts before and shuts down after each test, and it answers
     * only with the replies a test enqueues, in that order.
     */
    @get:Rule val server = MockWebServer()
    private val api = PaymentApiStandIn().start()

    /**
     * PaymentApiStandIn is not a rule, so the server it started is stopped here after every test.
     */
    @After fun stop() = api.shutdown()

    private fun cardRequest() = sampleRequest(method = "CARD", bottomSheet = true)

    @Test
    fun authorizedCardIsCapturedAndReturned() {
        initializeSdk(api.baseUrl) { primaryColor("#123456"); pollingInterval(500) }
        val checkout = Checkout(cardRequest())
        // The configured primary colour reaches the status bar: '#123456' becomes the opaque ARGB
        // value 0xFF123456.
        assertEquals(0xFF123456.toInt(), checkout.activity.window.statusBarColor)
        compose.await { shownWebView() != null }
        // The sheet shows no 'Pagamento' title, unlike the full-screen checkout checked in the
        // last test.
        assertFalse(compose.shows("Pagamento"))
        val page = WebPageStandIn(shownWebView()!!)
        compose.await { page.load() }
        assertTrue(page.text.contains("BRL 10.00"))

        // The checkout ends by itself after 'pay' is followed, without any further action by the
        // test; pollingInterval(500) keeps each polling round short.
        page.follow("pay")
        compose.await { checkout.activity.isFinishing }
        val outcome = (checkout.result() as CheckoutResult.Processed).data
        assertEquals("Collected", outcome.status.type)
        assertTrue(outcome.orderId!!.startsWith("ORD-"))
    }

    @Test
    fun backAsksBeforeClosingTheSheet() {
        initializeSdk(api.baseUrl)
        val checkout = Checkout(cardRequest())
        compose.await { shownWebView() != null }

        // The first back press only opens the exit dialog. 'Não' dismisses it and leaves the
        // WebView in place.
        pressBack()
        compose.onNodeWithText("Sair do pagamento?").assertExists()
        compose.onNodeWithText("Não").performClick()
        assertFalse(compose.shows("Sair do pagamento?"))
        assertTrue(shownWebView() != null)

        // Confirming with 'Sim' finishes the activity with a null result, the same outcome as
        // leaving from the full-screen dialog.
        pressBack()
        compose.onNodeWithText("Sim").performClick()
        compose.await { checkout.activity.isFinishing }
        assertNull(checkout.result())
    }

    @Test
    fun finishedOrderAndApiErrorReturnAtOnce() {
        // Here the MockWebServer is the API, so each enqueued reply answers the next request.
        initializeSdk(server.url("/").toString())
        // An order that is already 'Collected' ends the checkout without its page URL being
        // loaded.
        server.enqueue(jsonResponse(orderJson("Collected", "http://127.0.0.1/never-shown")))
        var checkout = Checkout(cardRequest())
        compose.await { checkout.activity.isFinishing }
        assertEquals("ORD-1", (checkout.result() as CheckoutResult.Processed).data.orderId)

        // A 422 reply with an error body becomes CheckoutResult.Failure, checked as one list of
        // code, message, status and causes.
        server.enqueue(jsonResponse("""{"code":422,"message":"Cartão recusado","status":"DECLINED","causes":["cvv"]}""", 422))
        checkout = Checkout(cardRequest())
        compose.await { checkout.activity.isFinishing }
        assertEquals(
            listOf(422, "Cartão recusado", "DECLINED", listOf("cvv")),
            (checkout.result() as CheckoutResult.Failure).error.let { listOf(it.code, it.message, it.status, it.causes) }
        )
    }

    @Test
    fun otherFailureShowsErrorInTheSheetWhoseButtonPostsAgain() {
        initializeSdk(server.url("/").toString())
        // An empty 500 does not end the checkout; it shows the error state in the sheet. The
        // second queued reply answers the retry.
        server.enqueue(jsonResponse("", 500))
        server.enqueue(jsonResponse(orderJson("Pending", server.url("/page").toString())))
        Checkout(cardRequest())
        compose.await { compose.shows("Ops! Algo deu errado") }

        compose.onNodeWithText("Tentar novamente").performClick()
        compose.await { shownWebView() != null }
        // takeRequest hands back requests in arrival order, so two POSTs show that the button
        // posted the order again.
        assertEquals(listOf("POST", "POST"), List(2) { server.takeRequest().method })
    }

    @Test
    fun cardWithoutBottomSheetFlagGetsTheFullScreenCheckout() {
        initializeSdk(api.baseUrl)
        // bottomSheet = null selects the full-screen layout with its 'Pagamento' toolbar, even for
        // CARD.
        Checkout(sampleRequest(method = "CARD", bottomSheet = null))
        compose.await { shownWebView() != null }
        assertTrue(compose.shows("Pagamento"))
    }
}
