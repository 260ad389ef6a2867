package data.firebaseEntity

import data.storingEntity.RelationshipStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Maps stored relationship data to its Firebase form, dates in both withTz and noTz millis. Only
 * title goes through encryptIfNeeded. The four endpoints are converted with toSerializable without
 * an encryptor, and null endpoints stay null.
 */
fun RelationshipStoringData.toRelationshipFB(encryptor: Encryptor) = RelationshipFB(
        id = id,
        dateCreatedInstant = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        entityVersion = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        type = type,
        first = first?.toSerializable(),
        second = second?.toSerializable(),
        firstParent = firstParent?.toSerializable(),
        secondParent = secondParent?.toSerializable()
)
