package app.ixbetro.widget.myDay

import androidx.glance.appwidget.lazy.LazyListScope
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * Not composable: it only adds entries to the LazyListScope it receives, so it runs as the list
 * builder rather than inside composition.
 */
private class MyDayWidgetCompanionLazyListContent(
    private val config: AppWidget.MyDay,
    private val enabled: Boolean,
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val contentDay: AppWidgetContent.MyDay,
    private val tab: MyDayAppWidgetTab,
    private val weekStart: WeekDay
) : (LazyListScope) -> Unit {
    /**
     * All six captured values are forwarded unchanged, matched by name.
     */
    override fun invoke(scope: LazyListScope) = scope.lazyListContent(
        config = config,
        enabled = enabled,
        tabContent = tabContent,
        contentDay = contentDay,
        tab = tab,
        weekStart = weekStart
    )
}
