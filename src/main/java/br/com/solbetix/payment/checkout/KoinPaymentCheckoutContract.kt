package br.com.solbetix.payment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import br.com.solbetix.payment.checkout.core.CheckoutResult
import br.com.solbetix.payment.checkout.features.launcher.data.model.PaymentRequest

/**
 * Result contract used to launch the Koin checkout Activity from a host app.
 */
class KoinPaymentCheckoutContract : ActivityResultContract<PaymentRequest, CheckoutResult?>() {
    /**
     * Builds the internal checkout Activity intent.
     * @param context Android context used by the launcher.
     * @param input Defines the type of payment to be processed and the order details.
     */
    override fun createIntent(context: Context, input: PaymentRequest): Intent = Intent(
        context,
        KoinPaymentCheckoutActivity::class.java
    ).apply {
        putExtra(EXTRA_CHECKOUT_INPUT, input)
    }

    /**
     * Converts the Activity result into a [CheckoutResult].
     */
    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CheckoutResult? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Same API 33 split as on the Activity side; both must read the same Parcelable type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(EXTRA_CHECKOUT_RESULT, CheckoutResult::class.java)
            } else {
                intent.getParcelableExtra(EXTRA_CHECKOUT_RESULT)
            }
        } else {
            // Cancel, any other result code and a missing intent all map to null, so the host
            // cannot tell them apart.
            null
        }

    companion object {
        /**
         * Both keys are shared by the contract and the Activity; changing one side alone drops the
         * data.
         */
        const val EXTRA_CHECKOUT_INPUT = "extra_checkout_input"
        const val EXTRA_CHECKOUT_RESULT = "extra_checkout_result"
    }
}
