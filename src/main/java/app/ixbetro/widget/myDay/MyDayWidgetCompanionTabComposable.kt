package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * Captures every input tabComposable needs, so the whole tab can be rendered later. Arguments are
 * passed by name, so constructor order need not match.
 */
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
