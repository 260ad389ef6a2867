package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Runs rowItem in the RowScope supplied at call time; no scope is captured.
 */
private class MyDayWidgetCompanionRowItem(
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = scope.rowItem(config = config, contentDay = contentDay)
}
