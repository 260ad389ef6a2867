/*
 * Builds an IntegrationOB from IntegrationStoringData so it can be written to ObjectBox, mirroring
 * IntegrationOB.toStoringData in the other direction.
 */
@file:JvmName("IntegrationOBKt")

package app.ixbetro.data.objectBox

import data.storingEntity.IntegrationStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * longId comes from boxStore.findLongId for this record, and ObjectBox overwrites the row with a
 * non-zero id. containers is not passed, so it keeps its default.
 */
fun IntegrationStoringData.toIntegrationOB(boxStore: BoxStore, needCheckSync: Boolean) = IntegrationOB(
    longId = boxStore.findLongId(this),
    id = this.id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = metaData.schema,
    encryption = metaData.encryption,
    title = this.title,
    info = this.info
)
