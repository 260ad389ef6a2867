package entity

import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.TrackingSectionInfo

fun List<TrackingSectionInfo>.fields(): List<TrackingFieldInfo<*>> {
    val result = mutableListOf<TrackingFieldInfo<*>>()
    forEach { result.addAll(it.fields) }
    return result
}

fun Tracker.allFields(): List<TrackingFieldInfo<*>> = sections.fields()

/**
 * First section containing the field id wins; returns null when no section holds it.
 */
fun Tracker.findSectionOfField(fieldId: String): TrackingSectionInfo? =
    sections.firstOrNull { section -> section.fields.any { it.id == fieldId } }
