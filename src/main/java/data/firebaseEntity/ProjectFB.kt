package data.firebaseEntity

import data.storingEntity.ProjectStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap

/**
 * Maps stored project data to its Firebase form. Every date is written in both withTz and noTz
 * millis. When dateEnded is null, both of its fields are null, while dateStarted is always
 * written. isEnd is stored as end and places as locations. Only title, kpiInfos and attachments go
 * through encryptIfNeeded, and only when non-null.
 */
fun ProjectStoringData.toProjectFB(encryptor: Encryptor) = ProjectFB(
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
    cover = cover.filterOfModelToFBMap(JIFileModel),
    description = description,
    order = order,
    archived = archived,
    end = isEnd,
    dateStartedNoTz = dateStarted.noTzMillis,
    dateStartedInstant = dateStarted.withTzMillis,
    dateEndedNoTz = dateEnded?.noTzMillis,
    dateEndedInstant = dateEnded?.withTzMillis,
    labels = tags.toFBMap(),
    categories = categories.toFBMap(),
    people = people.toFBMap(),
    progresses = progresses.toFBMap(),
    activities = activities.toFBMap(),
    locations = places.toFBMap(),
    kpiInfos = kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)
