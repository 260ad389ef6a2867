/*
 * Shows a line of informational text in a medium-weight, 14sp sans-serif style, coloured by the
 * current GlanceTheme's onSurface colour.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Composable
fun WidgetInformationText(text: String, modifier: GlanceModifier? = null) {
    // A null modifier falls back to the empty GlanceModifier, so callers may omit it.
    Text(
        text = text,
        modifier = modifier ?: GlanceModifier,
        style = TextStyle(
            color = GlanceTheme.colors.onSurface,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp
        )
    )
}
