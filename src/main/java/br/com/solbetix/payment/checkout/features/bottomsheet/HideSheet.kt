/*
 * Suspends while the sheet hides, then calls onFinish; if hiding is cancelled, onFinish never
 * runs.
 */
package br.com.solbetix.payment.checkout.features.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState, onFinish: () -> Unit) {
    sheetState.hide()
    onFinish()
}
