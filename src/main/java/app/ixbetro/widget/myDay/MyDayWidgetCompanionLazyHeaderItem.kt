package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * The header needs only tab content; the item scope arrives at call time.
 */
private class MyDayWidgetCompanionLazyHeaderItem(
    private val tabContent: RDMyDayAppWidgetTabContent
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = scope.lazyHeaderItem(tabContent = tabContent)
}
