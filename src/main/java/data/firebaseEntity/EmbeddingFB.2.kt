package data.firebaseEntity

import data.storingEntity.EmbeddingStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis

import serializable.toSerializable

import utils.toFBMap

/**
 * Maps stored data to its Firebase form. Each date is written twice, once with and once without
 * the time-zone offset. The title always goes through encryptIfNeeded, which is given the entity
 * itself; optional fields are encrypted only when present, so a null stays null.
 */
fun EmbeddingStoringData.toEmbeddingFB(encryptor: Encryptor) : EmbeddingFB {
    // whiteboardElementData is serialized and stringified before encryption, so the stored value
    // is a string. note is written under organizers as a Firebase map.
    return EmbeddingFB(
            id = id,
            dateCreatedTzMillis = metaData.dateCreated.getWithTzMillis(),
            dateCreatedNoTzMillis = metaData.dateCreated.getNoTzMillis(),
            dateLastChangedTzMillis = metaData.dateLastChanged.getWithTzMillis(),
            dateLastChangedNoTzMillis = metaData.dateLastChanged.getNoTzMillis(),
            encryption = metaData.encryption,
            version = metaData.schema,
            title= EntityMapper.encryptIfNeeded(title, this, encryptor),
            order= order,
            archived= archived,
            organizers= note.toFBMap(),
            state = state.intValue,
            snoozeMillis= snoozeUntil?.noTzMillis,
            type= type,
            parent= parent?.toSerializable(),
            parent2 = parent2?.toSerializable(),
            richContent= richContent?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            swatch= swatch?.toSerializable(),
            panelConfigs = panelConfigs,
            comments= comments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            properties = properties?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            archivedMillis = archivedAt?.getNoTzMillis(),
            completedMillis = completedAt?.getNoTzMillis(),
            weight = weight,
            kpiInfos = kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            completable = isCompletable,
            linkedItems = linkedItems,
            original = original,
            richContent2 = richContent2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            range = range,
            startingDate = startingDate?.toSerializable(),
            repeatable = repeatable,
            repeatingGoal = repeatingGoal,
            dueDate = dueDate?.toSerializable(),
            startedTimeMillis = startedTime?.getNoTzMillis(),
            totalTimeMillis = totalTimeMillis,
            deviceId = deviceId,
            whiteboardElementData = whiteboardElementData?.toSerializable()?.stringify()?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
