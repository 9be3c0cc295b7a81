/*
 * Supplies a ready-made composable lambda that draws a close icon, with a localized content
 * description and a tint read from the current Material 3 color scheme.
 */
package br.com.solbetix.payment.checkout.core.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import br.com.solbetix.payment.checkout.R

/**
 * Keeping the icon as a value lets callers pass it directly wherever a composable slot is
 * expected.
 */
internal object KoinToolbarIcons {

    /** Close icon shown in the Koin toolbar. */
    val closeIcon: @Composable () -> Unit =
        @Composable {
            // The string and the color are resolved during composition, so they follow the active
            // locale and theme.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(id = R.string.toolbar_icon_description),
                tint = MaterialTheme.colorScheme.onSecondary
            )
        }
}
