/*
 * Draws a drawable resource as a square Glance widget icon with no content description, tinted by
 * a colour chosen from the caller's arguments and sized in dp (22 by default).
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider

import org.welvitra.diary.appcore.entity.support.Color

@Composable
fun WidgetIcon(
    resId: Int,
    color: Color? = null,
    tint: ColorProvider? = null,
    size: Int = 22
) {
    // The tint is picked in order: an explicit tint always wins; otherwise a given color supplies
    // its primaryTextColorOnThisBackground as a ColorProvider; with neither, WidgetUtils'
    // secondary text colour is used.
    Image(
        provider = ImageProvider(resId),
        contentDescription = null,
        modifier = GlanceModifier.size(size.dp),
        colorFilter = ColorFilter.tint(
            if (tint != null) tint
            else color?.let { it.primaryTextColorOnThisBackground.toColorProvider() } ?: WidgetUtils.secondaryTextColor()
        )
    )
}
