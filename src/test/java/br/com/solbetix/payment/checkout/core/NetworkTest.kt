/*
 * Each test queues scripted answers on a MockWebServer, then postOrder builds a fresh Koin
 * application from appModule with the API environment pointed at that server. It runs
 * PostOrderUseCase once and closes the application. SdkConfigProvider is initialized before every
 * post, so builder settings such as account, currency and maxRetries reach the call. Assertions
 * check both the Result returned and what the server actually received, through takeRequest and
 * requestCount.
 */
package br.com.solbetix.payment.checkout.core

import br.com.solbetix.payment.checkout.PaymentCheckoutConfig
import br.com.solbetix.payment.checkout.TestEnvironment
import br.com.solbetix.payment.checkout.core.network.ApiException
import br.com.solbetix.payment.checkout.core.network.environment.ApiEnvironment
import br.com.solbetix.payment.checkout.core.network.environment.PredefinedEnvironment
import br.com.solbetix.payment.checkout.di.appModule
import br.com.solbetix.payment.checkout.features.launcher.data.OrderResponse
import br.com.solbetix.payment.checkout.features.launcher.data.PostOrderUseCase
import br.com.solbetix.payment.checkout.jsonResponse
import br.com.solbetix.payment.checkout.orderJson
import br.com.solbetix.payment.checkout.sampleRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.io.IOException

/** Jobs 5 and 6 and the order POST: appModule's OkHttp/Retrofit stack against a MockWebServer. */
class NetworkTest {
    /**
     * As a JUnit rule the server is started before each test and shut down after it. Its queue and
     * requestCount therefore start fresh per test but carry over between postOrder calls inside
     * one test.
     */
    @get:Rule val server = MockWebServer()

    private fun postOrder(configure: PaymentCheckoutConfig.Builder.() -> Unit = {}): Result<OrderResponse> {
        // Set before the graph is built and the use case runs, so this call is made with the
        // settings given in configure.
        SdkConfigProvider.initialize(PaymentCheckoutConfig.Builder("test-key").apply(configure).build())
        // appModule caches its singles (OkHttpClient, the APIs) until the application closes.
        val app = koinApplication {
            // The extra module's ApiEnvironment carries this server's root URL, so every API built
            // by appModule talks to the MockWebServer.
            modules(appModule, module { factory<ApiEnvironment> { TestEnvironment(server.url("/").toString()) } })
        }
        // The account is emptied and the currency code set to a blank, so whatever the server
        // receives in those fields must come from the config. The first test expects ACC-9 and BRL
        // there.
        val request = sampleRequest().let {
            it.copy(transaction = it.transaction.copy(account = "", amount = it.transaction.amount.copy(currencyCode = " ")))
        }
        return try {
            runBlocking { app.koin.get<PostOrderUseCase>().execute(request) }
        } finally {
            // Closing in finally, even when execute throws, drops the cached stack. The next
            // postOrder in the same test then builds one with its own config.
            app.close()
        }
    }

    @Test
    fun orderIsPostedWithTheKeyAndTheConfigDefaultsAndDecoded() {
        server.enqueue(jsonResponse(orderJson("Pending", "https://page")))
        val order = postOrder { account("ACC-9"); currencyCode("BRL") }.getOrThrow()
        assertEquals("https://page", order.returnUrl)
        assertEquals("TRX-1", order.transaction.transactionId)

        val sent = server.takeRequest()
        // The order goes as a POST to the versioned orders path, relative to the server root given
        // by TestEnvironment.
        assertEquals("POST /v1/payment/orders", "${sent.method} ${sent.path}")
        assertEquals("Bearer test-key", sent.getHeader("Authorization"))
        // The body is read as raw JSON, with snake_case keys such as currency_code, so the check
        // covers the wire format and not just the Kotlin model.
        val transaction = Json.parseToJsonElement(sent.body.readUtf8()).jsonObject["transaction"]!!.jsonObject
        assertEquals("ACC-9", transaction["account"]!!.jsonPrimitive.content)
        assertEquals("BRL", transaction["amount"]!!.jsonObject["currency_code"]!!.jsonPrimitive.content)
    }

    @Test
    fun everyUnsuccessfulAnswerComesBackAsAFailure() {
        // A JSON error body is decoded into errorResponse, causes included.
        server.enqueue(jsonResponse("""{"code":400,"message":"Pedido inválido","status":"BAD_REQUEST","causes":["x"]}""", 400))
        (postOrder().exceptionOrNull() as ApiException).let {
            assertEquals(400, it.code)
            assertEquals(listOf("x"), it.errorResponse!!.causes)
        }
        // A non-JSON body still gives an ApiException with the HTTP code, but errorResponse stays
        // null.
        server.enqueue(MockResponse().setResponseCode(404).setBody("<html>not found</html>"))
        (postOrder().exceptionOrNull() as ApiException).let {
            assertEquals(404, it.code)
            assertNull(it.errorResponse)
        }
        // A 204 is successful at HTTP level yet carries no order to decode. The failure expected
        // is an IllegalStateException, not an ApiException.
        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(postOrder().exceptionOrNull() is IllegalStateException)
        // Dropping the connection surfaces as the transport's IOException inside the Result rather
        // than being thrown.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertTrue(postOrder().exceptionOrNull() is IOException)
    }

    @Test
    fun serverErrorsAreRetriedUpToMaxRetries() {
        // With maxRetries 2, the call is made once and retried twice. Two 503s followed by a
        // success take 3 requests and end in success.
        repeat(2) { server.enqueue(MockResponse().setResponseCode(503).setBody("busy")) }
        server.enqueue(jsonResponse(orderJson("Collected")))
        assertTrue(postOrder { maxRetries(2) }.isSuccess)
        assertEquals(3, server.requestCount)

        // Three 503s use up all 3 attempts and fail. requestCount is cumulative within the test,
        // so 3 + 3 = 6.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(503)) }
        assertTrue(postOrder { maxRetries(2) }.isFailure)
        assertEquals(6, server.requestCount)
    }

    @Test
    fun homologSelectsTheSandboxApi() {
        // Only appModule is loaded here, so ApiEnvironment comes from its own definition, chosen
        // by the homolog flag just set in SdkConfigProvider.
        fun url(homolog: Boolean): String {
            SdkConfigProvider.initialize(PaymentCheckoutConfig.Builder("key").isHomolog(homolog).build())
            return koinApplication { modules(appModule) }.koin.get<ApiEnvironment>().url
        }
        assertEquals(PredefinedEnvironment.Homolog.url, url(true))
        assertEquals(PredefinedEnvironment.Production.url, url(false))
    }
}
