/*
 * Helpers over tracking lists: finding the last record whose given field is activated, and joining
 * activated fields into one bullet-separated line of title and value.
 */
@file:JvmName("TrackingRecordKt")

package entity

import entity.support.tracker.TrackingField
import entity.support.tracker.describeValue
import utils.getOfIdOrNull
import value.MeasureUnit

fun List<TrackingRecord>.lastWithField(field: String) = findLast {
    (it.fieldOfId(field)?.activated) ?: false
}

fun List<TrackingField<*>>.describeItems(tracker: Tracker, units: List<MeasureUnit>) : String {
    val trackerFields = tracker.sections.fields()
    return filter { it.activated }
            .joinToString(" \u2022 ") {
                // An id missing from the tracker still yields an entry, with info null.
                val info = trackerFields.getOfIdOrNull(it.id)
                "${info?.title}: ${it.describeValue(info, units)}"
            }
}
