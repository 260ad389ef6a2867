/*
 * Holds a preview composable that builds a Tasks widget config for Android id 3 and renders
 * TasksWidget.TasksContent with the sample content WidgetHelper supplies for the Tasks type.
 */
package app.ixbetro.widget.tasks

import androidx.compose.runtime.Composable

import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTasksWidgetKt {
    internal val tasksPreview: @Composable() (() -> Unit) =
        @Composable {
            val widget = AppWidget.Tasks(WidgetIdentifier.Android(3), null)

            (WidgetHelper.getPreview(AppWidgetType.Tasks) as AppWidgetContent.Tasks).let {
                TasksWidget.TasksContent(
                    widget,
                    it,
                )
            }
        }
}
