/*
 * Runs one whole checkout by hand rather than asserting results. System properties choose the
 * request JSON, the payer's move and the homolog flag. It starts PaymentApiStandIn, initializes
 * the SDK, and rebinds ApiEnvironment so calls go to that server. It then launches
 * KoinPaymentCheckoutActivity from a host activity through the contract. A loop advances the main
 * looper, prints new SDK logs and screen texts, wraps the first WebView in WebPageStandIn and
 * plays the payer's move once. Finally it hands the activity's result back to the host and prints
 * it.
 */
package br.com.solbetix.payment.checkout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.network.environment.ApiEnvironment
import br.com.solbetix.payment.checkout.di.PaymentCheckoutIsolatedKoinContext
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import br.com.solbetix.payment.checkout.stubs.PaymentApiStandIn
import br.com.solbetix.payment.checkout.stubs.WebPageStandIn
import kotlinx.serialization.json.Json
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/**
 * The start: a host app's part of one checkout, played here under Robolectric against the payment
 * API stand-in (README):
 *
 *     mvn -q test -Dtest=CheckoutStart -Drequest=stubs/requests/pix.json [-Dpayer=pay|decline|back] [-Dhomolog=true]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutStart {
    /**
     * The empty rule supplies no activity; both activities are built directly with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** The host app: launches the checkout through the contract and keeps what it gets back. */
    class HostActivity : ComponentActivity() {
        // returned separates "callback never ran" from a callback with a null result, which is
        // what leaving the checkout yields.
        var returned = false
        var result: CheckoutResult? = null
        val checkout = registerForActivityResult(KoinPaymentCheckoutContract()) {
            returned = true
            result = it
        }
    }

    /**
     * Count of CheckoutSDK log entries already printed, so each pass of the loop prints only the
     * new ones.
     */
    private var printedLogs = 0
    /**
     * Texts seen by the previous printScreen call. It is used to skip unchanged screens, and play
     * reads it to find the confirm button.
     */
    private var lastScreen = emptyList<String>()

    @Test
    fun run() {
        // The request file is required; without -Drequest the run stops at once with a message
        // naming the flag.
        val requestFile = File(System.getProperty("request") ?: error("give the request file: -Drequest=<file.json>"))
        val payer = System.getProperty("payer") ?: "pay"
        val api = PaymentApiStandIn().start()
        println("== payment API stand-in on ${api.baseUrl}")

        KoinPaymentCheckout.initialize(
            PaymentCheckoutConfig.Builder("demo-key")
                .account("demo-account")
                .currencyCode("BRL")
                .isHomolog(System.getProperty("homolog").toBoolean())
                .enableLogs(true)
                .pollingInterval(1_000)
                .build()
        )
        // The setting that points the SDK at this machine, before its first call.
        PaymentCheckoutIsolatedKoinContext.koin.loadModules(
            listOf(module { factory<ApiEnvironment> { TestEnvironment(api.baseUrl) } }),
            allowOverride = true,
        )
        // Decoded with a default Json instance, so the file must use the snake_case keys that
        // PaymentRequestTest finds in encoded requests.
        val request = Json.decodeFromString(PaymentRequest.serializer(), requestFile.readText())
        println("== host launches the checkout: ${request.paymentMethod.code} ${request.transaction.amount.value}" +
            " ${request.transaction.amount.currencyCode}, reference ${request.transaction.referenceId}" +
            ", bottom sheet: ${request.useBottomSheet == true}")

        // setup() takes the host through to resumed, and its registerForActivityResult ran at
        // construction, so launch can use it.
        val hostController = Robolectric.buildActivity(HostActivity::class.java).setup()
        val host = hostController.get()
        host.checkout.launch(request)
        hostController.pause() // the checkout's translucent window covers the host
        // Robolectric does not start the launched activity itself. The intent is recorded on the
        // host's shadow, and the checkout activity is built from it here.
        val started = shadowOf(host).nextStartedActivityForResult
        val checkout = Robolectric.buildActivity(KoinPaymentCheckoutActivity::class.java, started.intent).setup().get()

        var page: WebPageStandIn? = null
        var played = false
        // Hard 90-second wall-clock limit; the check after the loop fails the run if the checkout
        // has not finished by then.
        val end = System.currentTimeMillis() + 90_000
        while (!checkout.isFinishing && System.currentTimeMillis() < end) {
            // Runs the main looper and its clock, so the SDK's polling goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
            printNewLogs()
            printScreen()
            val webView = shownWebView()
            // Only the first WebView seen is wrapped; later passes reuse the same WebPageStandIn.
            if (page == null && webView != null) page = WebPageStandIn(webView)
            // takeIf prints the page only on passes where load() returns true.
            page?.takeIf { it.load() }?.let { println("-- page ${it.url} headers ${it.headers}: ${it.text}") }
            // played makes the payer act exactly once, right after the page is first wrapped, with
            // a picture saved just before.
            if (page != null && !played) {
                played = true
                savePicture()
                play(payer, page)
            }
            // Sleeps in real time between passes, since idleFor above moves only Robolectric's
            // looper clock.
            Thread.sleep(50)
        }
        printNewLogs()
        check(checkout.isFinishing) { "the checkout did not end" }
        // The host is resumed before receiveResult, which passes the checkout's result code and
        // intent to the host so the contract's callback runs.
        hostController.resume()
        shadowOf(host).receiveResult(started.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        println(
            if (host.returned) "== host received: ${host.result ?: "no result (the payer left the checkout)"}"
            else "== host received nothing"
        )
        api.shutdown()
    }

    private fun play(payer: String, page: WebPageStandIn) {
        println("-- payer: $payer")
        // 'pay' and 'decline' are page links followed by name. 'back' presses system back and then
        // confirms the exit dialog.
        when (payer) {
            "pay", "decline" -> page.follow(payer).also { println("-- page ${page.url} headers ${page.headers}: ${page.text}") }
            "back" -> {
                pressBack()
                compose.waitForIdle()
                printScreen()
                // The confirm label depends on the layout: 'Sim, sair' in the full-screen dialog
                // and 'Sim' in the sheet's, as the other tests show. first throws if neither label
                // is on screen.
                val confirm = listOf("Sim, sair", "Sim").first { text -> lastScreen.any { it == text } }
                println("-- payer confirms: $confirm")
                compose.onNodeWithText(confirm).performClick()
            }
            else -> error("-Dpayer takes pay, decline or back")
        }
    }

    private fun printScreen() {
        // useUnmergedTree lists each Text node on its own, so texts inside merged buttons are
        // printed too.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        // The WebView's last loaded URL is appended, so a navigation alone counts as a screen
        // change.
        val screen = texts + listOfNotNull(shownWebView()?.let { "[page ${shadowOf(it).lastLoadedUrl}]" })
        if (screen != lastScreen) println("-- screen: ${screen.joinToString(" | ")}")
        lastScreen = screen
    }

    private fun printNewLogs() {
        // getLogsForTag returns the whole log for the tag each time; drop skips the entries
        // already printed.
        val logs = ShadowLog.getLogsForTag("CheckoutSDK")
        logs.drop(printedLogs).forEach { println("-- log ${it.tag}: ${it.msg.replace("\n", " ")}") }
        printedLogs = logs.size
    }

    /** The windows on screen (the Activity's, then any sheet or dialog over it), drawn into one PNG. */
    private fun savePicture() {
        // Zero-size windows are skipped. The first remaining one sets the picture size, so
        // anything outside its bounds is clipped.
        val views = rootViews().filter { it.width > 0 && it.height > 0 }
        val base = views.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in views) {
            // Each window is drawn at its own on-screen position, so a sheet or dialog lands over
            // the activity where it sits on screen.
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/checkout-screen.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("-- picture of the checkout screen: ${file.path}")
    }
}
