/*
 * Builds a widget task from a UI task, taking its display title, its entity id, its first quick
 * accesses as notes and a swatch.
 */
package component.widget

import entity.support.ui.UITask
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch

fun UITask.toIOSWidgetTask(): IOSWidgetTask {
    // A null quickAccesses list yields no notes, and a missing swatch falls back to dark slate
    // gray.
    return IOSWidgetTask(
        title = displayingTitle,
        id = entityId,
        notes = quickAccesses.orEmpty()
            .take(3) // the widget shows at most three notes per task
            .map {
                // Each note mapping receives the owning task's entity id.
                it.toIOSWidgetTaskNote(entityId)
            },
        swatch = swatch ?: Color.darkSlateGray.toSwatch()
    )
}
