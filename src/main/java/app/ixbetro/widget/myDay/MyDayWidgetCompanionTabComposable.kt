/*
 * Renders a whole My Day tab as a lazy column of its own. The callable class passes its six
 * captured values to the companion's tabComposable, which opens a LazyColumn and lets
 * lazyListContent add the items for the tab content's variant. The premium flag and week start are
 * used as given here, unlike tabContentSection, which reads them itself.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import androidx.glance.appwidget.lazy.LazyColumn

private class MyDayWidgetCompanionTabComposable(
    private val contentDay: AppWidgetContent.MyDay,
    private val config: AppWidget.MyDay,
    private val enabled: Boolean,
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val weekStart: WeekDay,
    private val tab: MyDayAppWidgetTab
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MyDayWidget.tabComposable(
        contentDay = contentDay,
        config = config,
        enabled = enabled,
        tabContent = tabContent,
        weekStart = weekStart,
        tab = tab
    )
}

/**
 * A whole tab: its content (lazyListContent) in a list of its own.
 */
@Composable
private fun MyDayWidget.Companion.tabComposable(
    contentDay: AppWidgetContent.MyDay,
    config: AppWidget.MyDay,
    enabled: Boolean,
    tabContent: RDMyDayAppWidgetTabContent,
    weekStart: WeekDay,
    tab: MyDayAppWidgetTab
) {
    // The column holds only the items that lazyListContent adds, with nothing placed around them.
    LazyColumn {
        lazyListContent(
            config = config,
            enabled = enabled,
            tabContent = tabContent,
            contentDay = contentDay,
            tab = tab,
            weekStart = weekStart
        )
    }
}
