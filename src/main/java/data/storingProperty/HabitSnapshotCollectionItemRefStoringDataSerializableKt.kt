/*
 * Turns a HabitSnapshotCollectionItemRef into its storable form, the reverse of
 * toHabitSnapshotCollectionItemRef.
 */
@file:JvmName("HabitSnapshotCollectionItemRefStoringDataSerializableKt")

package data.storingProperty

import entity.support.snapshot.HabitSnapshotCollectionItemRef

/**
 * All three strings are copied unchanged, so a round trip keeps every field.
 */
fun HabitSnapshotCollectionItemRef.toStoringDataSerializable() =
    HabitSnapshotCollectionItemRefStoringDataSerializable(
        collection = collection,
        item = item,
        title = title
    )
