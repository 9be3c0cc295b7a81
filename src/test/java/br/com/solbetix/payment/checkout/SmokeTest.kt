package br.com.solbetix.payment.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import okhttp3.mockwebserver.MockWebServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val server = MockWebServer()

    @Test
    fun opensCheckout() {
        server.enqueue(jsonResponse(orderJson("Pending", "http://127.0.0.1/page")))
        initializeSdk(server.url("/").toString())
        launchCheckout(sampleRequest())
        compose.await { compose.onAllNodes(androidx.compose.ui.test.hasText("Pagamento")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Pagamento").assertExists()
    }
}
