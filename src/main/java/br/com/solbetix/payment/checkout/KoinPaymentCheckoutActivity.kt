/*
 * Hosts the checkout UI by reading the PaymentRequest from the launching intent, styling the
 * window, starting logging from SdkConfigProvider values and then showing either the bottom sheet
 * or the launcher screen inside the SDK's isolated Koin context. Screen callbacks end the Activity
 * with RESULT_OK plus a CheckoutResult extra, or with RESULT_CANCELED, which
 * KoinPaymentCheckoutContract.parseResult turns into null.
 */
package br.com.solbetix.payment.checkout

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.core.SdkConfigProvider
import br.com.solbetix.payment.checkout.core.ui.KoinPaymentTheme
import br.com.solbetix.payment.checkout.core.utils.LogcatLogger
import br.com.solbetix.payment.checkout.core.utils.PaymentLogger
import br.com.solbetix.payment.checkout.di.PaymentCheckoutIsolatedKoinContext
import br.com.solbetix.payment.checkout.features.bottomsheet.BottomsheetScreen
import br.com.solbetix.payment.checkout.features.launcher.LauncherScreen
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest
import org.koin.compose.KoinIsolatedContext

/**
 * Internal Activity that hosts the SDK Compose flows.
 *
 * The Activity owns Android-specific setup such as logging initialization,
 * status bar appearance, Compose content, and converting screen callbacks into
 * the final [CheckoutResult] returned to the host application.
 * @internal
 */
internal class KoinPaymentCheckoutActivity : ComponentActivity() {
    /**
     * The request is read lazily because the intent is only available once the Activity is
     * attached. A missing extra makes getInput throw, so onCreate fails on first access.
     */
    private val paymentRequest: PaymentRequest by lazy { intent.getInput() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the branch below, so the branch's status bar settings replace the ones
        // set here.
        setupAppearance()

        PaymentLogger.initialize(
            enabled = SdkConfigProvider.enableLogs(),
            tag = "CheckoutSDK",
            LogcatLogger
        )

        // This condition must match the one that picks the screen in setContent, so the window
        // styling fits the shown screen. For example, a "CARD" request with useBottomSheet null
        // takes the else path, because == true rejects null.
        if (paymentRequest.paymentMethod.code == "CARD" && paymentRequest.useBottomSheet == true) {
            SdkConfigProvider.primaryColor?.let { primaryColor ->
                window.statusBarColor = primaryColor.toArgb()
                WindowInsetsControllerCompat(
                    window,
                    window.decorView
                ).isAppearanceLightStatusBars = true
            }

        } else {
            //force background to be transparent
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = false
        }

        setContent {
            KoinPaymentTheme {
                // Screens resolve their dependencies from the SDK's own Koin application instead
                // of any global Koin context in the host app.
                KoinIsolatedContext(context = PaymentCheckoutIsolatedKoinContext.koinApp) {
                    if (paymentRequest.paymentMethod.code == "CARD" && paymentRequest.useBottomSheet == true)
                        BottomsheetScreen(
                            input = paymentRequest,
                            onResult = { checkoutResult -> publishResult(checkoutResult) },
                            onFinish = { publishCanceled() },
                        ) else LauncherScreen(
                        input = paymentRequest,
                        onResult = { checkoutResult -> publishResult(checkoutResult) },
                        onFinish = { publishCanceled() },
                    )
                }
            }
        }
    }

    private fun setupAppearance() {
        SdkConfigProvider.primaryColor?.let { primaryColor ->
            window.statusBarColor = primaryColor.toArgb()
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = true
        }

        // Content is laid out edge to edge, behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * The annotation covers the untyped getParcelableExtra used below API 33, where the typed
     * overload does not exist.
     */
    @Suppress("DEPRECATION")
    private fun Intent.getInput(): PaymentRequest {
        val request =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(KoinPaymentCheckoutContract.EXTRA_CHECKOUT_INPUT, PaymentRequest::class.java)
            } else {
                getParcelableExtra(KoinPaymentCheckoutContract.EXTRA_CHECKOUT_INPUT)
            }

        return checkNotNull(request) {
            "KoinPaymentCheckout was started without the required payment request data."
        }
    }

    /**
     * Publishes the host-facing result contract back to the caller.
     */
    private fun publishResult(result: CheckoutResult) {
        val resultIntent = Intent().apply {
            putExtra(KoinPaymentCheckoutContract.EXTRA_CHECKOUT_RESULT, result)
        }
        // The result is set before finish so it reaches the caller, and parseResult reads it back
        // under EXTRA_CHECKOUT_RESULT.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun publishCanceled() {
        // No data intent is attached, so the contract's parseResult returns null for this outcome.
        setResult(RESULT_CANCELED)
        finish()
    }
}
