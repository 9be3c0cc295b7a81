/*
 * Builds a Material 3 top app bar with a plain text title. Its navigation slot is an icon button
 * that draws the shared close icon from KoinToolbarIcons and runs the caller's navigationIcon
 * lambda on click.
 */
package br.com.solbetix.payment.checkout.core.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Checkout toolbar in the theme's secondary colour; [navigationIcon] handles its close button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun KoinToolbar(
    title: String,
    navigationIcon: () -> Unit,
) {
    // Container and title colours are read from the enclosing MaterialTheme on each composition,
    // so they follow whatever colour scheme is in force.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = navigationIcon, content = KoinToolbarIcons.closeIcon)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            titleContentColor = MaterialTheme.colorScheme.onSecondary,
        ),
    )
}
