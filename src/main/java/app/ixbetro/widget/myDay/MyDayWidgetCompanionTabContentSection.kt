package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent

/**
 * Holds the three arguments for MyDayWidget.tabContentSection, so the call can be deferred and
 * passed around as a composable value.
 */
private class MyDayWidgetCompanionTabContentSection(
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val contentDay: AppWidgetContent.MyDay,
    private val config: AppWidget.MyDay
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MyDayWidget.tabContentSection(
        tabContent = tabContent,
        contentDay = contentDay,
        config = config
    )
}
