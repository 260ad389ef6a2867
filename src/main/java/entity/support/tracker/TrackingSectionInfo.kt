/*
 * Defines a tracking section and builds fresh TrackingSection instances that share its id.
 */
package entity.support.tracker

import entity.HasId
import entity.Organizer
import entity.support.Item

data class TrackingSectionInfo (
        override val id: String,

        val title: String,

        val fields: List<TrackingFieldInfo<*>>,

        val archived: Boolean = false,

        val organizers: List<Item<Organizer>> = emptyList()
) : HasId {
    fun newSection(): TrackingSection {
        // Archived field definitions are skipped, so only active ones yield new fields.
        return TrackingSection(id, fields.filter { !it.archived }.map { it.newField() })
    }
}
