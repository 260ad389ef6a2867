/*
 * Converts a habit subtask's subtitle context into render data in one `when` with no else branch,
 * so the compiler requires a render-data case for every domain case.
 */
package presentation.communication.renderData

import entity.support.ui.HabitSubtaskSubtitleContext

/**
 * Each context maps to its render-data twin, titles and labels copied unchanged.
 */
fun HabitSubtaskSubtitleContext.toRD(): RDUIHabitSubtaskSubtitleContext = when (this) {
    is HabitSubtaskSubtitleContext.LinkedToTask -> RDUIHabitSubtaskSubtitleContext.LinkedToTask(taskTitle)
    is HabitSubtaskSubtitleContext.LinkedToCollection -> RDUIHabitSubtaskSubtitleContext.LinkedToCollection(collectionTitle)
    is HabitSubtaskSubtitleContext.LinkedToOutlineNote -> RDUIHabitSubtaskSubtitleContext.LinkedToOutlineNote(noteTitle)
    is HabitSubtaskSubtitleContext.SlotBound -> RDUIHabitSubtaskSubtitleContext.SlotBound(slotLabel)
    // The cases with no data are matched by value rather than with `is`, and each maps to the
    // render-data case of the same name.
    HabitSubtaskSubtitleContext.LinkedItemArchived -> RDUIHabitSubtaskSubtitleContext.LinkedItemArchived
    HabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere -> RDUIHabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere
    HabitSubtaskSubtitleContext.VariantPool -> RDUIHabitSubtaskSubtitleContext.VariantPool
}
