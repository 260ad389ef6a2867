package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.glanceIcon
import app.ixbetro.widget.base.HandleWidgetStateActionCallback
import app.ixbetro.widget.base.item.WidgetChip

/**
 * The tab chips row of MyDayWidget (one chip per configured tab), in the RowScope supplied at call
 * time; no scope is captured.
 */
internal class MyDayWidgetCompanionRowItem(
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        config.tabs.forEach {
            Box(modifier = GlanceModifier.padding(end = 6.dp)) {
                // With no focused tab, the first configured tab is drawn as selected. Tapping a chip
                // focuses its tab (as MyDayWidget's setTab does).
                WidgetChip(
                    icon = it.glanceIcon,
                    onClick = actionRunCallback<HandleWidgetStateActionCallback>(actionParametersOf(ActionParameters.Key<String>("tab") to it.id)),
                    isSelected = (contentDay.focusedTab
                        ?: config.tabs.firstOrNull()?.id) == it.id,
                    color = config.backgroundColor
                )
            }
        }
    }
}
