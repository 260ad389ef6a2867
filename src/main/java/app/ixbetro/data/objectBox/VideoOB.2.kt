package app.ixbetro.data.objectBox

import data.storingEntity.VideoStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

/**
 * Each date is written twice, as withTzMillis and noTzMillis; arguments are positional, so their
 * order must match the VideoOB constructor.
 */
fun VideoStoringData.toVideoOB(boxStore: BoxStore, needCheckSync: Boolean): VideoOB{
    val videoId = boxStore.findLongId(this)
    return VideoOB(videoId, id,
            metaData.dateCreated.withTzMillis, metaData.dateCreated.noTzMillis, metaData.dateLastChanged.withTzMillis, metaData.dateLastChanged.noTzMillis, needCheckSync,
            metaData.schema, metaData.encryption, null,
            title, swatches?.asString(), order, asset, thumbnail, container?.toSerializable()?.stringify()) }
