/*
 * Draws a fixed 52 by 28 dp rounded, clickable chip that holds a 16 dp tinted icon, and swaps its
 * background and tint depending on whether it is selected.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.ixbetro.widget.WidgetUtils
import org.welvitra.diary.appcore.entity.support.Color

@Composable
fun WidgetChip(
    icon: ImageProvider,
    onClick: Action,
    isSelected: Boolean = false,
    color: Color?
) {
    Box(
        modifier = GlanceModifier.size(52.dp, 28.dp)
            .background(
                when (isSelected) {
                    // An unselected chip uses the blended card form of the given color, or the
                    // theme's surface variant when the color is null.
                    false -> color?.let { WidgetUtils.blendedCardColor(it) } ?: GlanceTheme.colors.surfaceVariant
                    true -> GlanceTheme.colors.surface
                }
            )
            .cornerRadius(10.dp).clickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            provider = icon,
            contentDescription = null,
            modifier = GlanceModifier.size(16.dp),
            colorFilter = ColorFilter.tint(
                when(isSelected) {
                    // A selected icon is tinted with what WidgetUtils.visibleColor derives from
                    // the chip color, or from darkBlue when none is given, against the plain
                    // surface background.
                    true -> WidgetUtils.visibleColor(color ?: Color.darkBlue)
                    false -> GlanceTheme.colors.secondary
                }
            )
        )
    }
}
