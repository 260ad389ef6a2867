/*
 * Draws a rounded, colored card for a Glance app widget. An outer Box takes the caller's modifier
 * plus outer spacing, and an inner full-width Box paints the background, rounds the corners,
 * handles taps when an action is given and pads the content. Only modifiers are combined, and
 * nothing is kept between calls.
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
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider

/**
 * horizontalPadding and verticalPadding sit outside the colored card, and the four paddingX values
 * sit inside it. topSpacing and bottomSpacing stack on verticalPadding, so verticalPadding 4.dp
 * with topSpacing 6.dp leaves 10.dp above the card and 4.dp below it.
 */
@Composable
fun WidgetCard(
    modifier: GlanceModifier = GlanceModifier,
    action: Action? = null,
    provider: ColorProvider = GlanceTheme.colors.surface,
    cornerRadius: Dp = 16.dp,
    paddingStart: Dp = 8.dp,
    paddingTop: Dp = 8.dp,
    paddingEnd: Dp = 8.dp,
    paddingBottom: Dp = 8.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    topSpacing: Dp? = null,
    bottomSpacing: Dp? = null,
    content: @Composable () -> Unit
) {
    //add padding before card clickable done work
    Box(
        modifier = modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .let { mod ->
                if (topSpacing != null) mod.padding(top = topSpacing) else mod
            }
            .let { mod ->
                if (bottomSpacing != null) mod.padding(bottom = bottomSpacing) else mod
            }
    ) {
        // Modifier order matters here. Background and cornerRadius come before padding, so the
        // color reaches the card edge. Clickable also comes before the inner padding, so taps on
        // the padded border still fire action. A null action attaches no click handler.
        Box(
            modifier = GlanceModifier.fillMaxWidth()
                .background(provider)
                .cornerRadius(cornerRadius)
                .let { mod ->
                    if (action == null) mod else mod.clickable(action)
                }
                .padding(
                    start = paddingStart,
                    top = paddingTop,
                    end = paddingEnd,
                    bottom = paddingBottom
                ),
            content = content
        )
    }

}
