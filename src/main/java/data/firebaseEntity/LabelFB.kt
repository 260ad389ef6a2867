package data.firebaseEntity

import data.storingEntity.LabelStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

import utils.toFBMap

/**
 * Maps a stored label to its Firebase form. Title and a non-null attachments go through
 * encryptIfNeeded with this record. Everything else is copied over.
 */
fun LabelStoringData.toLabelFB(encryptor: Encryptor): LabelFB {
    return LabelFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            createdOnTZMillis = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            changedOnTZMillis = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.asString(),
            archived = archived,
            order = order,
            categories = categories.toFBMap(),
            parentCategories = parents.toFBMap(),
            type = type,
            parent = parent,
            companions = companions?.map { it.toSerializable() },
            attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
