/*
 * Render data for an action offered once something is completed. Each case carries the items the
 * UI needs to perform it, and organizers are held as valid items only.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Contains the required info to perform a certain completion action.
 */
sealed class RDUICompletionAction {
    data class ViewEntity(val entity: RDUIItem) : RDUICompletionAction()

    /**
     * template is nullable, so a new entry or text note can start without one.
     */
    data class NewEntry(
        val template: RDUIItem?,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()
    data class NewTextNote(
        val template: RDUIItem?,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()
    data class AddHabitCompletion(
        val habit: RDUIItem,
        val completions: Double?
    ) : RDUICompletionAction()
    data class AddTrackingRecord(
        val tracker: RDUIItem,
        val organizers: List<RDUIItem.Valid>
    ) : RDUICompletionAction()

    /**
     * sectionId defaults to null, so the action can be built without naming a section.
     */
    data class CompleteSubtasks(val sectionId: String? = null) : RDUICompletionAction()
    data class LaunchUrl(val url: String) : RDUICompletionAction()
    data class NewCollectionItem(val collection: RDUIItem) : RDUICompletionAction()
    data class ViewStatistics(val range: RDDynamicRange) : RDUICompletionAction()
}
