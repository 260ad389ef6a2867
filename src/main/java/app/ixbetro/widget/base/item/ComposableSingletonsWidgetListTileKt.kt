/*
 * Holds fixed Glance composable lambdas (24dp framework icons and plain or bold text labels) that
 * columnContent plugs into WidgetListTile's leading, title, subtitle and trailing slots to build
 * three sample tiles. Each lambda is a val created once when the object is initialized, so every
 * use shares the same instance. columnContent is a ColumnScope extension, so it must be invoked
 * inside a Glance Column.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

@Suppress("ObjectLiteralToLambda", "unused", "FunctionName")
internal object ComposableSingletonsWidgetListTileKt {
    // Android framework drawable resource id
    val infoIcon: @Composable () -> Unit = {
        Image(
            provider = ImageProvider(17301659),
            contentDescription = "Info",
            modifier = GlanceModifier.Companion.size(24.dp)
        )
    }

    /**
     * Paired with subtitle and the info and play icons to fill all four slots of the first tile.
     */
    val mainTitle: @Composable () -> Unit = {
        Text(text = "Main Title Text")
    }

    val subtitle: @Composable () -> Unit = {
        Text(text = "Subtitle text goes here")
    }

    /**
     * Gets its drawable through android.R, whereas infoIcon passes a literal id.
     */
    val playIcon: @Composable () -> Unit = {
        Image(
            provider = ImageProvider(android.R.drawable.ic_media_play),
            contentDescription = "Play",
            modifier = GlanceModifier.Companion.size(24.dp)
        )
    }

    /**
     * Leads the second tile, which overrides padding to 16dp horizontal and 4dp vertical and omits
     * subtitle and trailing.
     */
    val alertIcon: @Composable () -> Unit = {
        Image(
            provider = ImageProvider(android.R.drawable.ic_dialog_alert),
            contentDescription = "Alert",
            modifier = GlanceModifier.Companion.size(24.dp)
        )
    }

    /**
     * Only fontWeight is set, so every other TextStyle property keeps its default.
     */
    val boldTitle: @Composable () -> Unit = {
        Text(
            text = "Another Title",
            style = TextStyle(fontWeight = FontWeight.Companion.Bold)
        )
    }

    /**
     * Used by the third tile, which passes only a title and so relies on WidgetListTile's defaults
     * for every other slot and padding.
     */
    val titleOnly: @Composable () -> Unit = {
        Text(text = "Title Only")
    }

    // Sample tiles inside a Column
    val columnContent: @Composable ColumnScope.() -> Unit = {
        WidgetListTile(
            leading = infoIcon,
            title = mainTitle,
            subtitle = subtitle,
            trailing = playIcon
        )

        WidgetListTile(
            leading = alertIcon,
            title = boldTitle,
            horizontalPadding = 16.dp,
            verticalPadding = 4.dp
        )

        // No subtitle, no trailing, default padding
        WidgetListTile(
            title = titleOnly
        )
    }
}
