/*
 * Renders a full-screen, centered error state for checkout: a warning icon over a faint gray
 * circle, a bold title, an optional description and one action button. The caller supplies all
 * text and the click callback, so the component keeps no state of its own, and a preview renders
 * it with sample text.
 */
package br.com.solbetix.payment.checkout.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.solbetix.payment.checkout.R

/**
 * Softens the warning icon so it reads lighter against the translucent circle behind it.
 */
private const val IMAGE_ALPHA = 0.6f
/**
 * At 50 dp the icon is half the 100 dp circle, so centering it leaves a 25 dp margin of circle on
 * every side.
 */
private val IMAGE_SIZE = 50.dp

@Composable
fun ErrorComponent(
    title: String,
    description: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // spacedBy with CenterVertically puts 8 dp between children and centers the whole group in the
    // available height, on top of each child's own padding.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            Modifier
                .fillMaxSize()
                .padding(8.dp),
    ) {
        // The outer Box takes the size of the 100 dp circle, and later children draw on top, so
        // the icon must come after the circle.
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier =
                    Modifier
                        .size(100.dp)
                        .background(
                            color = Color.LightGray.copy(alpha = 0.3f),
                            shape = CircleShape,
                        ),
            )
            Image(
                painter = painterResource(id = R.drawable.exclamation_warning_triangle_icon),
                modifier = Modifier
                    .size(IMAGE_SIZE)
                    .align(Alignment.Center)
                    .alpha(IMAGE_ALPHA),
                contentDescription = stringResource(R.string.error_icon_description),
            )
        }

        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        /* show description text if present */
        description?.let {
            // A null description emits no Text at all, so no gap or padding is reserved for it.
            Text(
                text = it,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(bottom = 8.dp)
                        .padding(
                            horizontal = 32.dp,
                            vertical = 0.dp,
                        ),
            )
        }

        // The 4 dp top padding adds to the column's 8 dp spacing and the preceding text's 8 dp
        // bottom padding.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.padding(top = 4.dp),
        ) {
            Text(
                text = buttonText,
                fontSize = 16.sp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ErrorComponentPreview() {
    ErrorComponent(
        title = "Ops! Algo deu errado",
        description = "Não foi possível carregar as informações. Por favor, tente novamente.",
        buttonText = "Tentar Novamente",
        onButtonClick = {},
    )
}
