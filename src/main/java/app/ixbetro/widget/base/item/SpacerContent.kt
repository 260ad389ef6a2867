package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

/**
 * Only the index is held; whatever spacerContent derives from it is decided there.
 */
class SpacerContent(val index: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        spacerContent(index)
    }
}

/**
 * The 4dp gap WidgetWeekDay draws before its session rows: only before the first row (index 0).
 */
@Composable
private fun spacerContent(index: Int) {
    if (index == 0) {
        Spacer(GlanceModifier.height(4.dp))
    }
}
