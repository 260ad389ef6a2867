package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize with their fully qualified name as type discriminator, so renaming or
 * moving one breaks decoding of previously encoded actions.
 */
@Serializable
sealed class RDUIUserAction {
    @Serializable
    data class NewCollectionItem(val collection: RDUIItem) : RDUIUserAction()

    @Serializable
    data class LaunchUrl(val url: String) : RDUIUserAction()

    @Serializable
    data class NewTextNote(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class NewEntry(val template: RDUIItem?, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class ViewEntity(val entity: RDUIItem) : RDUIUserAction()

    @Serializable
    data class AddTrackingRecord(val tracker: RDUIItem, val organizers: List<RDUIItem.Valid>) :
        RDUIUserAction()

    @Serializable
    data class AddHabitCompletion(val habit: RDUIItem, val completions: Double?) : RDUIUserAction()

    @Serializable
    data class ViewStatistics(val range: RDDynamicRange) : RDUIUserAction()
}
