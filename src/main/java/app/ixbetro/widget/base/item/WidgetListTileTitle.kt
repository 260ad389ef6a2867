/*
 * Draws single-line text for tile titles and subtitles. Each picks its color in order: an explicit
 * ColorProvider, then a text color derived from a background Color, then a theme color. A provider
 * wins even when a Color is also passed.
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
import androidx.glance.unit.ColorProvider
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.secondaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider
import org.welvitra.diary.appcore.entity.support.Color

@Composable
fun WidgetListTileTitle(
    title: String,
    color: Color? = null,
    provider: ColorProvider? = null,
    fontSize: Int? = null,
    weight: FontWeight? = null,
    modifier: GlanceModifier = GlanceModifier,
) {
    // If color is given but primaryTextColorOnThisBackground yields null, the chain falls through
    // to onSurface. For example, color set with provider null gives the derived color, and if that
    // is null the theme color is used.
    val colorProvider = provider ?: color?.let {
        it.primaryTextColorOnThisBackground?.let {
            it.toColorProvider()
        }
    } ?: GlanceTheme.colors.onSurface
    // Unset size and weight default to 16sp and Medium, and the title is capped at one line.
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle(
            color = colorProvider,
            fontSize = fontSize?.sp ?: 16.sp,
            fontWeight = weight ?: FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        ),
        maxLines = 1
    )
}

@Composable
fun WidgetSubtitle(
    subtitle: String,
    color: Color? = null,
    provider: ColorProvider? = null,
    fontSize: Int? = null,
) {
    // Uses the same fallback chain as the title, but with the secondary text color and the theme's
    // secondary color.
    val colorProvider = provider ?: color?.let {
        it.secondaryTextColorOnThisBackground?.let {
            it.toColorProvider()
        }
    } ?: GlanceTheme.colors.secondary
    // Unlike the title, this takes no modifier and always renders at normal weight, defaulting to
    // 14sp.
    Text(
        text = subtitle,
        style = TextStyle(color = colorProvider, fontSize = fontSize?.sp ?: 14.sp, fontFamily = FontFamily.SansSerif),
        maxLines = 1
    )
}
