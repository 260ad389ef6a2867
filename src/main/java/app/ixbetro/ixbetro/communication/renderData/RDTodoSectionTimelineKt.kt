/*
 * Converts a core timeline item into its render-data counterpart case by case, with nested
 * section, month and entity values converted by their own toRD-style mappers.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline

fun TodoSectionTimeline.toRD(): RDTodoSectionTimeline {
    // The when has no else branch, so it must cover every core case, and adding one there breaks
    // compilation here until it is mapped.
    return when (this) {
        is TodoSectionTimeline.OnDueTodoSection -> RDTodoSectionTimeline.OnDueTodoSection(uiTodoSection.toRDUITodoSection())
        is TodoSectionTimeline.Month -> RDTodoSectionTimeline.Month(ondue, month.toRD())
        is TodoSectionTimeline.FinishedTodoSection -> RDTodoSectionTimeline.FinishedTodoSection(uiTodoSection.toRDUITodoSection())
        // Both are mapped through the generic Entity conversion
        is TodoSectionTimeline.Comment -> RDTodoSectionTimeline.Comment((comment as Entity).toRD(), (todoSection as Entity).toRD())
        TodoSectionTimeline.Divider -> RDTodoSectionTimeline.Divider
    }
}
