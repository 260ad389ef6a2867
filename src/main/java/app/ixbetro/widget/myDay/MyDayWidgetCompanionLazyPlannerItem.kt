package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * The receiver scope comes from the caller. The captured tab content, day and config are reused
 * unchanged each time this composes.
 */
private class MyDayWidgetCompanionLazyPlannerItem(
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val contentDay: AppWidgetContent.MyDay,
    private val config: AppWidget.MyDay
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = scope.lazyPlannerItem(
        tabContent = tabContent,
        contentDay = contentDay,
        config = config
    )
}
