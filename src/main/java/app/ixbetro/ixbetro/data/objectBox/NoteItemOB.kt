/*
 * Converts an embedding's storing data into a NoteItemOB row for ObjectBox. Metadata dates become
 * millisecond values, and structured fields are flattened into strings.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.EmbeddingStoringData

import entity.support.embedding.indexingId

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

/**
 * Each date is stored twice, as noTzMillis and withTzMillis. needCheckSync comes from the caller,
 * not the data.
 */
fun EmbeddingStoringData.toNoteItemOB(boxStore: BoxStore, needCheckSync: Boolean): NoteItemOB {
    // Null snoozeUntil, parent, parent2, swatch or archivedAt stay null. parentIndexingId comes
    // from parent2 only, so a null parent2 leaves it null even when parent is set.
    return NoteItemOB(
        id = boxStore.findLongId(this),
        itemId = id,
        schema = metaData.schema,
        dateCreated = metaData.dateCreated.noTzMillis,
        dateCreatedWithTz = metaData.dateCreated.withTzMillis,
        dateLastChanged = metaData.dateLastChanged.noTzMillis,
        dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
        needCheckSync = needCheckSync,
        encryption = metaData.encryption,
        title = title,
        order = order,
        archived = archived,
        type = type,
        note = note,
        state = state.intValue,
        snoozeUntil = snoozeUntil?.noTzMillis,
        parent = parent?.toSerializable()?.stringify(),
        parent2 = parent2?.toSerializable()?.stringify(),
        parentIndexingId = parent2?.indexingId,
        richContent = richContent,
        swatch = swatch?.toSerializable()?.stringify(),
        panelConfigs = panelConfigs,
        comments = comments,
        properties = properties,
        archivedAt = archivedAt?.noTzMillis
    )
}
