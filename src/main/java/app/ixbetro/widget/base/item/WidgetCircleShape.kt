/*
 * Draws a filled circle as a square box whose corner radius is half the diameter, so a diameter of
 * 20 gives a 10 dp radius; integer division drops odd remainders.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider

@Composable
fun WidgetCircleShape(color: ColorProvider, diameter: Int) {
    Box(
        modifier = GlanceModifier.background(color).size(diameter.dp).cornerRadius((diameter/2).dp)
    ) {
        Spacer(GlanceModifier.background(color))
    }
}
