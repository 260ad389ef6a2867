package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import androidx.compose.ui.unit.dp
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetSimpleGrid

/**
 * The header needs only tab content (the notes tab's folders); the item scope arrives at call time.
 */
private class MyDayWidgetCompanionLazyHeaderItem(
    private val tabContent: RDMyDayAppWidgetTabContent
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The folder grid heading the notes tab; tabContent must be the Notes variant, or the cast throws.
        WidgetSimpleGrid(items = (tabContent as RDMyDayAppWidgetTabContent.Notes).folders, horizontalSpacing = 0.dp) { e -> WidgetFolder(e) }
    }
}
