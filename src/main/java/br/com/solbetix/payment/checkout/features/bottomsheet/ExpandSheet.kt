/*
 * Suspends until the given Material 3 sheet has animated to its expanded state.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandSheet(sheetState: SheetState) {
    sheetState.expand()
}
