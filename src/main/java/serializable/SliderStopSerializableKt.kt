/*
 * Maps a SliderStop to its serializable form by copying its id, order and label.
 */
@file:JvmName("SliderStopSerializableKt")

package serializable

import entity.support.tracker.SliderStop

fun SliderStop.toSerializable() : SliderStopSerializable {
    return SliderStopSerializable(
        id, order, label
    )
}
