/*
 * Describes completion actions as a sealed, serializable type hierarchy, where each subclass
 * carries only the data its action needs. kotlinx.serialization records which subclass an instance
 * is, so a decoder can rebuild the right variant.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Contains the required info to perform a certain completion action.
 */
@Serializable
sealed class RDUICompletionAction {
    @Serializable
    data class ViewEntity(val entity: RDUIItem) : RDUICompletionAction()

    /**
     * The template may be null, and organizers accept only RDUIItem.Valid items.
     */
    @Serializable
    data class NewEntry(
        val template: RDUIItem?,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()

    @Serializable
    data class NewTextNote(
        val template: RDUIItem?,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()

    /**
     * A null completions value is allowed.
     */
    @Serializable
    data class AddHabitCompletion(
        val habit: RDUIItem,
        val completions: Double?
    ) : RDUICompletionAction()

    @Serializable
    data class AddTrackingRecord(
        val tracker: RDUIItem,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()

    /**
     * sectionId defaults to null, so it can be left out when building the action.
     */
    @Serializable
    data class CompleteSubtasks(val sectionId: String? = null) : RDUICompletionAction()

    @Serializable
    data class LaunchUrl(val url: String) : RDUICompletionAction()

    @Serializable
    data class NewCollectionItem(val collection: RDUIItem) : RDUICompletionAction()

    @Serializable
    data class ViewStatistics(val range: RDDynamicRange) : RDUICompletionAction()
}
