/*
 * Holds render data for a reminder and always passes the fixed title "No title" to RDUIEntity;
 * ofEntity and itemToOpen may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIReminder(
        override val entity: RDItem,
        val ofEntity: RDUIEntity?,
        val itemToOpen: RDItem?,
        val reminderTime: RDDateTime,
        val organizers: List<RDUIItem.Valid>,
) : RDUIEntity(
        entity = entity,
        displayingTitle = "No title"
)
