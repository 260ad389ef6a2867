/*
 * Turns snapshots into the serializable form and maps each snapshot subtype to the integer tag
 * that toCollectionItemSnapshot later matches on to rebuild it.
 */
@file:JvmName("CollectionItemSnapshotSerializableKt")

package serializable

import entity.support.snapshot.CollectionItemSnapshot
import kotlin.reflect.KClass

/**
 * OnDue leaves dismissed at its null default, and only Finished writes it.
 */
fun CollectionItemSnapshot.toSerializable() = when (this) {
    is CollectionItemSnapshot.OnDue -> CollectionItemSnapshotSerializable(
            type = CollectionItemSnapshot.OnDue::class.intValue,
            id = id,
            title = title,
            archivedAt = archivedAt?.toSerializable(),
            properties = properties.map { it.toSerializable() }
    )
    is CollectionItemSnapshot.Finished -> CollectionItemSnapshotSerializable(
            type = CollectionItemSnapshot.Finished::class.intValue,
            id = id,
            title = title,
            dismissed = dismissed,
            archivedAt = archivedAt?.toSerializable(),
            properties = properties.map { it.toSerializable() }
    )
}

val CollectionItemSnapshot.intValue: Int
    get() = this::class.intValue

/**
 * Changing these tags would make text that was already stringified decode into the wrong subtype.
 * Any class other than these two throws.
 */
val <T : CollectionItemSnapshot> KClass<T>.intValue: Int
    get() = when (this) {
        CollectionItemSnapshot.OnDue::class -> 0
        CollectionItemSnapshot.Finished::class -> 1
        else -> throw IllegalArgumentException()
    }
