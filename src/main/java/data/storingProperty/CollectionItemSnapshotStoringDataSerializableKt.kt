/*
 * Builds the storable record from a domain snapshot by converting it to its serializable form and
 * copying the fields across, stamped with the current schema.
 */
@file:JvmName("CollectionItemSnapshotStoringDataSerializableKt")

package data.storingProperty

import entity.support.snapshot.CollectionItemSnapshot
import serializable.toSerializable

fun CollectionItemSnapshot.toStoringDataSerializable(): CollectionItemSnapshotStoringDataSerializable {
    val collectionItemSnapshotSerializable = this.toSerializable()
    return CollectionItemSnapshotStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = collectionItemSnapshotSerializable.type,
        id = collectionItemSnapshotSerializable.id,
        title = collectionItemSnapshotSerializable.title,
        dismissed = collectionItemSnapshotSerializable.dismissed,
        archivedAt = collectionItemSnapshotSerializable.archivedAt,
        properties = collectionItemSnapshotSerializable.properties.map { it.toPropertyValueSnapshot().toStoringDataSerializable() }
    )
}

/**
 * Must be a schema that toCollectionItemSnapshot accepts, or records written now cannot be read
 * back.
 */
private const val CURRENT_SCHEMA = 1
