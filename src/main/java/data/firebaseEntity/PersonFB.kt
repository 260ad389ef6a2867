package data.firebaseEntity

import data.storingEntity.PersonStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap

/**
 * Maps stored person data to its Firebase form, dates in both withTz and noTz millis. Tags are
 * written under labels. Unlike notes, an empty avatar map is kept as is, not nulled. Only title,
 * emails and attachments go through encryptIfNeeded; null emails or attachments stay null.
 */
fun PersonStoringData.toPersonFB(encryptor: Encryptor) = PersonFB(
    id = id,
    dateCreatedInstant = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    entityVersion = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    favorite = favorite,
    autoAddExclusions = autoAddExclusions,
    viewConfig = viewConfigs,
    swatches = swatches?.asString(),
    description = description,
    images = avatar.filterOfModelToFBMap(JIFileModel),
    archived = archived,
    categories = categories.toFBMap(),
    labels = tags.toFBMap(),
    emails = emails?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)
