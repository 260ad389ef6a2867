/*
 * Wraps a full-width Glance linear progress bar, 2dp tall, in a Box that carries the caller's
 * modifier and takes its colors from GlanceTheme; a preview renders it with Percentage(0.65).
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import data.Percentage

@Composable
fun WidgetProgressIndicator(
    percentage: Percentage,
    modifier: GlanceModifier = GlanceModifier
) {
    Box(modifier = modifier) {
        // base1Double is converted to Float because progress takes a Float; the theme's primary
        // color fills the bar over surfaceVariant.
        LinearProgressIndicator(
            progress = percentage.base1Double.toFloat(),
            modifier = GlanceModifier.fillMaxWidth().height(2.dp),
            color = GlanceTheme.colors.primary,
            backgroundColor = GlanceTheme.colors.surfaceVariant
        )
    }
}

@Preview
@Composable
fun GlanceProgressIndicatorPreview() {
    WidgetProgressIndicator(
        percentage = Percentage(0.65)
    )
}
