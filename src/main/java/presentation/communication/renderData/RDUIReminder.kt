/*
 * Serializable render-data form of a reminder, carrying its item, optional related entity, item to
 * open, reminder time and valid organizers.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIReminder internal constructor(
    override val entity: RDItem,
    override val displayingTitle: String = "No title",

    val ofEntity: RDUIEntity?, // null when of none
    val itemToOpen: RDItem?,
    val reminderTime: RDDateTime,
    val organizers: List<RDUIItem.Valid>

) : RDUIEntity()
