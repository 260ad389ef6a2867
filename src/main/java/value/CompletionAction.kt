package value

import entity.Entity
import entity.Organizer
import entity.support.DynamicRange
import entity.support.Item

/**
 * Sealed, so a when expression over it must cover every subtype unless it has an else branch.
 */
sealed class CompletionAction {
    data class NewEntry(
        val template: String?,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    data class NewCollectionItem(val collection: String) : CompletionAction()

    data class NewTextNote(
        val template: String?,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    data class ViewEntity(val entity: Item<Entity>) : CompletionAction()

    data class AddTrackingRecord(
        val tracker: String,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    data class AddHabitCompletions(val habit: String, val completions: Double?) : CompletionAction()

    data class ViewStatistics(val range: DynamicRange) : CompletionAction()

    /**
     * sectionId defaults to null, so CompleteSubtasks() can be built without naming a section.
     */
    data class CompleteSubtasks(val sectionId: String? = null) : CompletionAction()

    data class LaunchUrl(val url: String) : CompletionAction()
}
