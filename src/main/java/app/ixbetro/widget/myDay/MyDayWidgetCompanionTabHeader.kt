/*
 * Draws the chip of one configured tab for the My Day widget's tab row. The callable class passes
 * its values to the companion's tabHeader, which pads the chip on its end and marks it selected by
 * comparing ids with the focused tab. A tap runs HandleWidgetStateActionCallback with the tab's id
 * under the "tab" key.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.content.MyDayAppWidgetTab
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

private class MyDayWidgetCompanionTabHeader(
    private val tab: MyDayAppWidgetTab,
    private val config: AppWidget.MyDay,
    private val contentDay: AppWidgetContent.MyDay
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = MyDayWidget.tabHeader(tab = tab, config = config, contentDay = contentDay)
}

/**
 * The chip of one tab in MyDayWidget's tab row: selected when focused (the first tab when none
 * is), tapping it focuses the tab.
 */
@Composable
private fun MyDayWidget.Companion.tabHeader(
    tab: MyDayAppWidgetTab,
    config: AppWidget.MyDay,
    contentDay: AppWidgetContent.MyDay
) {
    // The 6dp end padding spaces this chip from the next one in the row.
    Box(modifier = GlanceModifier.padding(end = 6.dp)) {
        // Selection example: with tabs A then B and no focused tab, A is selected and B is not;
        // once B is focused, only B is selected.
        WidgetChip(
            icon = tab.glanceIcon,
            onClick = actionRunCallback<HandleWidgetStateActionCallback>(actionParametersOf(ActionParameters.Key<String>("tab") to tab.id)),
            isSelected = (contentDay.focusedTab ?: config.tabs.firstOrNull()?.id) == tab.id,
            color = config.backgroundColor
        )
    }
}
