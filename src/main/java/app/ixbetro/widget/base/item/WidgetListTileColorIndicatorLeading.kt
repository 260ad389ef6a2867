/*
 * Draws a circular colour marker, inset 4dp from the start edge, as the leading element of a
 * widget list tile.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Box
import androidx.glance.layout.padding

import app.ixbetro.widget.visibleColor

import org.welvitra.diary.appcore.entity.support.Color

@Composable
fun WidgetListTileColorIndicatorLeading(color: Color?) {
    Box(modifier = GlanceModifier.padding(start = 4.dp)) {
        // Without a colour the marker uses the theme's primary colour; a given colour is passed
        // through its visibleColor.
        WidgetCircleShape(color?.visibleColor ?: GlanceTheme.colors.primary, 10)
    }
}
