package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget
import app.ixbetro.widget.base.item.WidgetWeekDay
import component.widget.viewingTab
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * Calls weekCell on the captured companion instance. Index and offset are forwarded as given; this
 * class does not check them.
 */
private class MyDayWidgetCompanionWeekCell(
    private val companion: MyDayWidget.Companion,
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay,
    private val weekStart: WeekDay,
    private val index: Int,
    private val offset: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = companion.weekCell(
        config = config,
        contentDay = contentDay,
        weekStart = weekStart,
        index = index,
        offset = offset
    )
}

/**
 * The day at [offset] + [index] of the viewed week planner (its days already start at the week
 * start); nothing when another tab is viewed or the week has no such day.
 */
@Composable
private fun MyDayWidget.Companion.weekCell(
    config: AppWidget.MyDay,
    contentDay: AppWidgetContent.MyDay,
    weekStart: WeekDay,
    index: Int,
    offset: Int
) {
    (contentDay.viewingTab as? RDMyDayAppWidgetTabContent.WeekPlanner)?.days?.getOrNull(offset + index)?.let {
        WidgetWeekDay(dayPlan = it)
    }
}
