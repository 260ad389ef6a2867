package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.layout.Row

/**
 * The list item of MyDayWidget holding the tab chips (shown with more than one tab), in the
 * LazyItemScope supplied at call time; no scope is captured.
 */
private class MyDayWidgetCompanionLazyItem(
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
            MyDayWidgetCompanionRowItem(config, contentDay)(this)
        }
    }
}
