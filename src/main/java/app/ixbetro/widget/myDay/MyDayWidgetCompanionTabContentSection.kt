/*
 * Renders the content of one tab in a lazy column and looks up the rest of what lazyListContent
 * needs at draw time. The premium flag comes from WidgetUtils.isPremium and the week start from
 * PreferencesImpl. The tab config is found by matching tabContent.tabId against the configured
 * tabs.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import androidx.glance.appwidget.lazy.LazyColumn
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.widget.WidgetUtils
import org.welvitra.diary.core.component.weekStart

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

/**
 * The content of the tab [tabContent] belongs to (its configured tab, if any), with the premium
 * state and the user's week start as MyDayWidget reads them.
 */
@Composable
private fun MyDayWidget.Companion.tabContentSection(
    tabContent: RDMyDayAppWidgetTabContent,
    contentDay: AppWidgetContent.MyDay,
    config: AppWidget.MyDay
) {
    LazyColumn {
        // If no configured tab has that id, tab is null; of the branches only the organizer one
        // reads it, and it then adds nothing.
        lazyListContent(
            config = config,
            enabled = WidgetUtils.isPremium(),
            tabContent = tabContent,
            contentDay = contentDay,
            tab = config.tabs.firstOrNull { it.id == tabContent.tabId },
            weekStart = PreferencesImpl.weekStart
        )
    }
}
