/*
 * Models one recorded entry of a tracker: top-level media, sections of fields, a text note and
 * attachments, with its timestamp taken from the metadata creation date. Derived properties
 * flatten the sections, gathering fields and media across all of them, and id lookups run over
 * that flattened list. removeNotActivatedFields returns a copy whose sections keep only activated
 * fields.
 */
package entity

import com.soywiz.klock.DateTime
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingSection
import entity.support.ui.extractMedias
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import utils.getOfIdOrNull
import value.Attachment

data class TrackingRecord (
        override var id: String,
        override val metaData: EntityMetaData,
        val topMedias: List<String>,
        val tracker: String,
        val sections: List<TrackingSection>,
        val textNote: String,
        val attachments: List<Attachment>
) : Entity, TimelineItem, ContainMedia {
    override val medias: List<String>
        get() = topMedias + sections.extractMedias()

    val dateTime: DateTime
        get() = metaData.dateCreated

    val date: DateTimeDate
        get() = dateTime.toDateTimeDate()

    /**
     * Rebuilt on every access, so each fieldOfId or hasActiveField call re-flattens every section.
     */
    val fields: List<TrackingField<*>>
        get() {
            val result = mutableListOf<TrackingField<*>>()
            sections.forEach { result.addAll(it.fields) }
            return result
        }

    fun removeNotActivatedFields(): TrackingRecord {
        return copy(sections = sections.map { it.copy(fields = it.fields.filter { field -> field.activated }) })
    }

    fun fieldOfId(id: String): TrackingField<*>? = fields.getOfIdOrNull(id)

    fun hasActiveField(field: String) = fields.any { it.id == field && it.activated }
}
