/*
 * Shows a text string inside a full-width Box that centers it, for use in Glance widget layouts.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * centered horizontally below a top padding, primary text color by default
 */
@Composable
fun WidgetCenteredText(
    text: String,
    provider: ColorProvider? = null,
) {
    Box(
        modifier = GlanceModifier.fillMaxWidth().padding(top = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        // The style sets only the color. A non-null provider replaces the theme primary, and size
        // and weight fall back to the Glance defaults.
        Text(
            text = text,
            style = TextStyle(
                color = provider ?: GlanceTheme.colors.primary,
            )
        )
    }
}
