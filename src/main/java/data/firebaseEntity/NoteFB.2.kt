package data.firebaseEntity

import data.storingEntity.NoteStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import utils.filterOfModelToFBMap
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Maps stored note data to its Firebase form. Each date is written twice, as withTz and noTz
 * millis. Labels are split by kind into separate maps. Body items get the encryptor only when
 * metaData.encryption is set, otherwise null. Empty image or video maps become null rather than
 * empty maps. Null properties or attachments stay null and skip encryptIfNeeded.
 */
fun NoteStoringData.toNoteFB(encryptor: Encryptor) = NoteFB(
    id = id,
    dateCreatedInstant = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    entityVersion = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    projects = labels.getProjects().toFBMap(),
    activities = labels.getActivities().toFBMap(),
    labels = labels.getLabels().toFBMap(),
    areas = labels.getAreas().toFBMap(),
    people = labels.getPeople().toFBMap(),
    others = labels.getOtherOrganizers().toFBMapFromItems(),
    places = places.toFBMap(),
    images = topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    videos = topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    swatches = swatches?.asString(),
    order = order,
    archived = archived,
    visibility = visibility.intValue,
    type = type.intValue,
    pinned = pinned,
    withCheckboxes = withCheckboxes,
    body = body.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
    properties = properties?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    viewConfig = viewConfig,
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    titleWidth = titleWidth,
    folder = folder
)
