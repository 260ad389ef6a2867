/*
 * Maps subtask bindings between core and UI forms. toUI looks up display data: the subtask title
 * from the embeddings store, and the section path for a section id. toCore keeps only the ids, so
 * the looked-up fields are dropped on the way back.
 */
package ui

import entity.Embedding
import entity.support.habit.HabitSlotSubtaskBinding
import org.welvitra.diary.core.data.Repositories

suspend fun HabitSlotSubtaskBinding.toUI(repositories: Repositories): UIHabitSlotSubtaskBinding =
    when (val binding = this) {
        is HabitSlotSubtaskBinding.None -> UIHabitSlotSubtaskBinding.None
        is HabitSlotSubtaskBinding.Linked -> UIHabitSlotSubtaskBinding.Linked(
            subtaskId = binding.subtaskId,
            subtaskTitle = (repositories.embeddings.getItem(binding.subtaskId) as? Embedding.SubtaskNode.Subtask)?.title
        )
        is HabitSlotSubtaskBinding.PickAtCompletion -> binding.sectionId?.let { id ->
            UIHabitSlotSubtaskBinding.PickAtCompletion(
                sectionId = id,
                sectionPath = id.toUISectionPath(repositories)
            )
        } ?: UIHabitSlotSubtaskBinding.PickAtCompletion(sectionId = null, sectionPath = null)
    }

fun UIHabitSlotSubtaskBinding.toCore(): HabitSlotSubtaskBinding = when (this) {
    is UIHabitSlotSubtaskBinding.None -> HabitSlotSubtaskBinding.None
    is UIHabitSlotSubtaskBinding.Linked -> HabitSlotSubtaskBinding.Linked(subtaskId = subtaskId)
    is UIHabitSlotSubtaskBinding.PickAtCompletion -> HabitSlotSubtaskBinding.PickAtCompletion(sectionId = sectionId)
}
