package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import entity.support.WeekDay
import org.welvitra.diary.screen.widgets.AppWidget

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
