/*
 * Renders the habits widget layout from canned preview data rather than saved widget state.
 */
package app.ixbetro.widget.habits

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

// Habits widget content filled with preview data
internal val habitsPreview: @Composable () -> Unit = @Composable  {
    // The cast throws ClassCastException unless getPreview returns Habits content for this type.
    HabitsWidget.Companion.HabitsContent(config = AppWidget.Habits(widgetId = WidgetIdentifier.Android(3), backgroundColor = null), content = WidgetHelper.getPreview(AppWidgetType.Habits) as AppWidgetContent.Habits)
}
