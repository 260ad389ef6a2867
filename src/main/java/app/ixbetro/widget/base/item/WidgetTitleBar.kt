/*
 * Draws a one-row widget header with an optional tinted leading icon, a one-line title that
 * absorbs spare width, and caller-supplied trailing content. WidgetTitleBar sets the row's padding
 * and minimum height. It then hands the icon to StartIcon and the text to Title, passing Title its
 * RowScope.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Image
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * Passing null for iconColor leaves the icon untinted, and passing null for titleColor still falls
 * back to onSurface in Title. A null family leaves the font choice to Text.
 */
@Composable
fun WidgetTitleBar(
        title: String,
        icon: ImageProvider? = null,
        iconColor: ColorProvider? = GlanceTheme.colors.onSurface,
        titleColor: ColorProvider? = GlanceTheme.colors.onSurface,
        modifier: GlanceModifier = GlanceModifier,
        family: FontFamily? = null,
        content: @Composable RowScope.() -> Unit = {
        }
) {

    Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // This invisible box is 0dp wide and 40dp tall, so the row is at least 40dp high even with
        // no icon.
        Box(modifier = GlanceModifier.size(width = 0.dp, height = 40.dp)) {}
        if (icon != null) {
            StartIcon(icon, iconColor)
        } else {
            // With no icon, a 4dp spacer replaces the 48dp icon slot, so the title does not sit
            // directly against the row padding.
            Box(modifier = GlanceModifier.size(width = 4.dp, height = 0.dp)) {}
        }

        // Title receives the Row's scope so it can apply defaultWeight. The title then takes the
        // leftover width, which pushes content() to the row's end.
        Title(this@Row, titleColor, family, title)
        content()
    }
}

@Composable
private fun StartIcon(icon: ImageProvider, iconColor: ColorProvider?) {
    // A 48dp box with 2dp start padding centers the 24dp image inside it.
    Box(
            modifier = GlanceModifier.size(48.dp).padding(start = 2.dp),
            contentAlignment = Alignment.Center
    ) {
        // The empty contentDescription treats the icon as decorative for accessibility.
        Image(
                provider = icon,
                contentDescription = "",
                modifier = GlanceModifier.size(24.dp),
                colorFilter = iconColor?.let {
                    ColorFilter.tint(it)
                }
        )
    }
}

@Composable
private fun Title(
        scope: RowScope,
        color: ColorProvider?,
        family: FontFamily?,
        title: String
) {
    // apply runs the block with RowScope as receiver, which makes the RowScope-only defaultWeight
    // modifier available. The title is 18sp Medium and limited to one line.
    scope.apply {
        Text(
                text = title,
                modifier = GlanceModifier.defaultWeight(),
                style = TextStyle(
                        color = color ?: GlanceTheme.colors.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = family
                ),
                maxLines = 1
        )
    }
}
