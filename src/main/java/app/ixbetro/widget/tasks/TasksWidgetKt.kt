/*
 * Light-theme preview of the Tasks widget that sets the DI environment before rendering the shared
 * preview inside GlanceTheme.
 */
@file:JvmName("TasksWidgetKt")

package app.ixbetro.widget.tasks

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

import app.ixbetro.component.EnvironmentImpl

import org.welvitra.diary.core.component.DI

@Composable
fun Tasks_LightPreview() {
    DI.environmentAtomicReference.set(EnvironmentImpl)

    GlanceTheme(
        colors = GlanceTheme.colors,
        content = ComposableSingletonsTasksWidgetKt.tasksPreview,
    )
}
