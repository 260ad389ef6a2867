package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.NoteStoringData
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemStoringDataSerializable
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * labels is one mixed list. It is split by kind into the projects, activities, labels, areas and
 * people strings, and otherOrganizers is built from that same list. topMedias is likewise split
 * into photos and videos. The body is stored as a JSON list of serializable items, each converted
 * with a null argument. swatches stays null when absent.
 */
fun NoteStoringData.toNoteOB(boxStore: BoxStore, needCheckSync: Boolean) = NoteOB(
    obId = findLongId(boxStore, this),
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema = metaData.schema,
    encryption = metaData.encryption,
    title = title,
    projects = getProjects(labels).toOBString(),
    activities = getActivities(labels).toOBString(),
    labels = getLabels(labels).toOBString(),
    areas = getAreas(labels).toOBString(),
    people = getPeople(labels).toOBString(),
    otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
    places = places.toOBString(),
    photos = OBUtils.photosFromMedias(topMedias),
    videos = OBUtils.videosFromMedias(topMedias),
    swatches = swatches?.asString(),
    order = order,
    archived = archived,
    visibility = visibility.intValue,
    type = type.intValue,
    pinned = pinned,
    withCheckboxes = withCheckboxes,
    bodyJson = BodyItemStoringDataSerializable.serializer().getForList().stringify(body.map { it.toStoringDataSerializable(null) }),
    // Plain text is only kept for schema 0
    bodyPlainText = if (metaData.schema == 0) body.asPlainText() else "",
    properties = properties,
    viewConfig = viewConfig,
    attachments = attachments,
    titleWidth = titleWidth,
    folder = folder,
)
