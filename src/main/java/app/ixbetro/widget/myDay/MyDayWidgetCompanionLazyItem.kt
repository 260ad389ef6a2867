package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Runs lazyItem in the LazyItemScope supplied at call time; no scope is captured.
 */
private class MyDayWidgetCompanionLazyItem(
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = scope.lazyItem(config = config, contentDay = contentDay)
}
