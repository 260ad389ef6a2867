/*
 * Draws the filled priority drawable as a 14-size icon, tinted with the given color provider or,
 * when that is null, the shared primary text color.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import app.ixbetro.widget.WidgetUtils
import org.torsavan.diary.R

@Composable
fun WidgetPriorityIcon(colorProvider: ColorProvider? = null) {
    val colorProvider = colorProvider?: WidgetUtils.primaryTextColor()
    WidgetIcon(
        resId = R.drawable.ic_priority_filled,
        tint = colorProvider,
        size = 14
    )
}
