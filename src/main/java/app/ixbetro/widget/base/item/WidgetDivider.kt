package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import org.welvitra.diary.appcore.entity.support.Color

/**
 * Thin horizontal rule, 0.5 dp high, drawn in the theme's outline color across the full width.
 */
@Composable
fun WidgetDivider(color: Color? = null) {
    Box(
        modifier = GlanceModifier.fillMaxWidth()
            .height(0.5.dp)
            .background(GlanceTheme.colors.outline)
            .padding(vertical = 4.dp)
            .padding(horizontal = 16.dp)

    ) {
        Spacer(GlanceModifier.fillMaxWidth())
    }
}
