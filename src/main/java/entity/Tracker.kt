/*
 * Defines a tracker organizer built from sections of fields, with helpers that look up fields
 * across all sections. Lookups go through the sections in list order, so if two fields share an
 * id, the one in the earlier section wins. Both getFieldInfo and findSectionOfField return null
 * when no field has the given id.
 */
package entity

import entity.support.Item
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.TrackingSectionInfo
import org.welvitra.diary.appcore.entity.support.Swatch
import value.Attachment
import value.OrganizerViewConfigs

data class Tracker(
    override var id: String,
    override val metaData: EntityMetaData,
    override val title: String,
    override val description: String,
    override val swatch: Swatch?,
    override val organizers: List<Item<Organizer>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    override val viewConfigs: OrganizerViewConfigs?,
    override val order: Double,
    override val archived: Boolean,
    override val attachments: List<Attachment>,
    val sections: List<TrackingSectionInfo>,
    val summations: List<TrackerSummation>,
    val charts: List<TrackerChartConfigs>
) : Entity, Organizable, HasSwatch, HasDescription, Orderable, Archivable, HasTitle, Organizer {

    fun getFieldInfo(fieldId: String): TrackingFieldInfo<*>? = sections.fields().find { it.id == fieldId }
}

/**
 * Joins each section's fields in list order; an empty section list gives an empty result.
 */
fun List<TrackingSectionInfo>.fields(): List<TrackingFieldInfo<*>> {
    val result = mutableListOf<TrackingFieldInfo<*>>()
    forEach { result.addAll(it.fields) }
    return result
}

fun Tracker.allFields(): List<TrackingFieldInfo<*>> = sections.fields()

/**
 * Checks the sections one by one instead of flattening them, and returns the first section that
 * holds a field with the id.
 */
fun Tracker.findSectionOfField(fieldId: String): TrackingSectionInfo? =
    sections.firstOrNull { section -> section.fields.any { it.id == fieldId } }
