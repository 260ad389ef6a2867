package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Defers MyDayWidget.tabHeader. Arguments are passed by name, so constructor order need not match
 * the call.
 */
private class MyDayWidgetCompanionTabHeader(
    private val tab: MyDayAppWidgetTab,
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MyDayWidget.tabHeader(tab = tab, config = config, contentDay = contentDay)
}
