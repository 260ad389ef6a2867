/*
 * Wraps widget content in two nested Glance boxes: the outer box applies the caller's outside
 * spacing, and the inner box draws a rounded background, carries the optional click action and
 * insets the content.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider

@Composable
fun WidgetButton(
        modifier: GlanceModifier = GlanceModifier,
        action: Action? = null,
        provider: ColorProvider = GlanceTheme.colors.surface,
        cornerRadius: Dp = 16.dp,
        innerStart: Dp = 8.dp,
        innerTop: Dp = 8.dp,
        innerEnd: Dp = 8.dp,
        innerBottom: Dp = 8.dp,
        outerHorizontal: Dp = 0.dp,
        outerVertical: Dp = 0.dp,
        topPadding: Dp? = null,
        bottomPadding: Dp? = null,
        content: @Composable () -> Unit
) {
    // Symmetric outer padding comes first, then top and bottom padding are appended only when
    // given, so they stack onto outerVertical instead of replacing it.
    val blockModifier =
            modifier
                    .padding(outerHorizontal, outerVertical)
                    .let { if (topPadding != null) it.padding(top = topPadding) else it }
                    .let { if (bottomPadding != null) it.padding(bottom = bottomPadding) else it }
    Box(modifier = blockModifier) {
        // Background and corner radius sit on the inner box, so the outer padding stays outside
        // the colored rounded area; clickable is added only for a non-null action.
        val modif = GlanceModifier.background(provider).cornerRadius(cornerRadius)
        val finalModif = if (action != null) modif.clickable(action) else modif
        // Inner padding comes after the background, so it insets the content within the colored
        // area instead of shrinking that area.
        Box(modifier = finalModif.padding(innerStart, innerTop, innerEnd, innerBottom)) {
            content()
        }
    }
}
