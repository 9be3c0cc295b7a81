/*
 * Wraps composable content in a light Material 3 theme whose primary and secondary colours come
 * from SdkConfigProvider, each falling back to a fixed default when unset.
 */
package br.com.solbetix.payment.checkout.core.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import br.com.solbetix.payment.checkout.core.SdkConfigProvider

@Composable
internal fun KoinPaymentTheme(content: @Composable () -> Unit) {
    val primary = SdkConfigProvider.primaryColor ?: Color(0xFF008F21)
    val secondary = SdkConfigProvider.secondaryColor ?: Color(0xFF004E1D)

    val colorScheme = lightColorScheme(
        primary = primary,
        secondary = secondary,
    )

    // Typography is reused from the enclosing MaterialTheme, so only the two colours are
    // overridden.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = MaterialTheme.typography,
        content = content,
    )
}
