/*
 * Builds the ObjectBox video record from video storing data, reversing VideoOB.toStoringData.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.VideoStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

/**
 * longId comes from an id lookup, so an existing record is overwritten rather than duplicated; a
 * new one gets 0. The containers field keeps its default empty string.
 */
fun VideoStoringData.toVideoOB(boxStore: BoxStore, needCheckSync: Boolean): VideoOB = VideoOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        swatches = swatches?.asString(),
        order = order,
        asset = asset,
        thumbnail = thumbnail,
        container = container?.toSerializable()?.stringify()
)
