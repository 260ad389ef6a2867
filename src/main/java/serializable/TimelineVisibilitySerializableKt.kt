/*
 * Builds the serializable visibility form, converting each hidden organizer item in order.
 */
@file:JvmName("TimelineVisibilitySerializableKt")

package serializable

import value.TimelineVisibility

fun TimelineVisibility.toSerializable(): TimelineVisibilitySerializable {
    return TimelineVisibilitySerializable(hideFromMain, hideFromOrganizers.map { it.toSerializable() })
}
