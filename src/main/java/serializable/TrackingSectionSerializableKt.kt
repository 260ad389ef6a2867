/*
 * Converts a domain tracking section into its serializable form, keeping the id and converting
 * each field in order.
 */
@file:JvmName("TrackingSectionSerializableKt")

package serializable

import entity.support.tracker.TrackingSection

fun TrackingSection.toSerializable(): TrackingSectionSerializable {
    return TrackingSectionSerializable(
        id = id,
        fields = fields.map {
            it.toSerializable()
        }
    )
}
