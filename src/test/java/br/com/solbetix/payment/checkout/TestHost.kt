package br.com.solbetix.payment.checkout

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.network.environment.ApiEnvironment
import br.com.solbetix.payment.checkout.di.PaymentCheckoutIsolatedKoinContext
import br.com.solbetix.payment.checkout.di.appModule
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import br.com.solbetix.payment.checkout.features.launcher.data.model.paymentRequest
import okhttp3.mockwebserver.MockResponse
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** The host's part, as the tests play it: the SDK initialized once per test and pointed at [url]. */
internal fun initializeSdk(url: String, configure: PaymentCheckoutConfig.Builder.() -> Unit = {}) {
    // initialize() lets one call through per process; every test starts as a new host process.
    val initialized = KoinPaymentCheckout::class.java.getDeclaredField("isInitialized")
    initialized.isAccessible = true
    (initialized.get(null) as AtomicBoolean).set(false)
    KoinPaymentCheckout.initialize(PaymentCheckoutConfig.Builder("test-key").apply(configure).build())
    PaymentCheckoutIsolatedKoinContext.koin.apply {
        unloadModules(listOf(appModule))
        loadModules(listOf(appModule, module { factory<ApiEnvironment> { TestEnvironment(url) } }), allowOverride = true)
    }
}

internal class TestEnvironment(override val url: String) : ApiEnvironment

internal fun sampleRequest(method: String = "PIX", bottomSheet: Boolean? = null): PaymentRequest = paymentRequest {
    store { code = "STORE-1" }
    transaction {
        referenceId = "REF-1"
        amount { currencyCode = "BRL"; value = 10.0 }
    }
    countryCode = "BR"
    paymentMethod { code = method }
    payer { document { type = "CPF"; number = "12345678900" } }
    useBottomSheet = bottomSheet
}

internal fun jsonResponse(body: String, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

internal fun orderJson(status: String, returnUrl: String? = null): String =
    """{"status":{"type":"$status","date":"2026-01-01"},"transaction":{"reference_id":"REF-1",""" +
        """"transaction_id":"TRX-1","provider_reference":{"order_id":"ORD-1"}}""" +
        (returnUrl?.let { ""","return_url":"$it"}""" } ?: "}")

/** The host's launch of the checkout through the contract, and what it gets back. */
internal class Checkout(request: PaymentRequest) {
    private val scenario = ActivityScenario.launchActivityForResult<Activity>(
        KoinPaymentCheckoutContract().createIntent(ApplicationProvider.getApplicationContext(), request)
    )
    lateinit var activity: Activity

    init {
        scenario.onActivity { activity = it }
    }

    fun result(): CheckoutResult? = KoinPaymentCheckoutContract().parseResult(scenario.result.resultCode, scenario.result.resultData)
}

internal fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

/** The root views of the windows on screen: the Activities', then any sheet or dialog over them. */
internal fun rootViews(): List<View> {
    val windowManager = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val roots = windowManager.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(windowManager)
    return (roots as List<*>).filterIsInstance<View>()
}

/** The WebView the checkout shows, in the Activity's window or in the bottom sheet's. */
internal fun shownWebView(): WebView? = rootViews().firstNotNullOfOrNull { it.webView() }

private fun View.webView(): WebView? =
    this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

/** Runs the main looper (and its clock) while the SDK's network calls answer, until [condition]. */
internal fun ComposeTestRule.await(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waitForIdle()
    }
}
