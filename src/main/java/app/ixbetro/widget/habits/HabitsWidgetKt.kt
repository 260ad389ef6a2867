/*
 * Shows a design-time preview of the habits widget. It first stores EnvironmentImpl in the DI
 * reference, then draws HabitsContent with a fixed Android widget id and the sample content from
 * WidgetHelper.
 */
@file:JvmName("HabitsWidgetKt")

package app.ixbetro.widget.habits

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import app.ixbetro.component.EnvironmentImpl
import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.screen.widgets.AppWidget

@Composable
fun Habits_LightPreview() {
    // This runs on every recomposition and replaces whatever environment the reference held.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    GlanceTheme {
        HabitsWidget.HabitsContent(
            config = AppWidget.Habits(WidgetIdentifier.Android(3), null),
            content = WidgetHelper.getPreview(AppWidgetType.Habits) as AppWidgetContent.Habits
        )
    }
}
