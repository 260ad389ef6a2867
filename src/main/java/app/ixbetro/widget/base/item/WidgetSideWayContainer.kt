/*
 * Lays out a thin vertical bar beside arbitrary widget content, with both centered vertically in
 * one row. The bar uses the given color or, when none is passed, the theme outline color. Its size
 * comes from barWidth and height, and spacerAfterLine sets the gap before the content.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider

@Composable
fun WidgetSideWayContainer(
    color: ColorProvider? = null,
    barWidth: Dp = 3.dp,
    height: Dp = 24.dp,
    spacerAfterLine: Dp = 6.dp,
    content: @Composable() () -> Unit
) {

    Row(
        modifier = GlanceModifier.padding(start = 2.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box has an empty body and only paints the bar. Its height is fixed, so taller
        // content does not stretch it.
        Box(
            modifier = GlanceModifier.width(barWidth).height(height).background(
                color ?: GlanceTheme.colors.outline
            ).cornerRadius(0.dp)

        ) {}
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(GlanceModifier.width(spacerAfterLine))
            content()
        }
    }
}
