/*
 * Converts a snapshot of any entity type to its serializable form, keeping a null swatch null.
 */
@file:JvmName("SimpleEntitySnapshotSerializableKt")

package serializable

import entity.support.snapshot.SimpleEntitySnapshot

fun SimpleEntitySnapshot<*>.toSerializable(): SimpleEntitySnapshotSerializable {
    return SimpleEntitySnapshotSerializable(
            item.toSerializable(), title, swatch?.toSerializable(), subTypeInt
    )
}
