/*
 * Converts a timeline record's storing data into an EntryOB row for ObjectBox. Metadata dates
 * become paired withTzMillis and noTzMillis columns, labels are split by category into separate
 * strings, and the body is serialized to JSON.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TimelineRecordStoringData
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags
import app.ixbetro.ixbetro.utils.toOBString

/**
 * All five label columns read the same labels collection, and each keeps only its own category
 * before toOBString. Photos and videos are both drawn from topMedias. Null swatches and a null
 * timelineItem stay null, and type is stored as its intValue. Each body item is converted with a
 * null argument, and the whole list is serialized as one JSON string.
 */
fun TimelineRecordStoringData.toEntryOB(boxStore: BoxStore, needCheckSync: Boolean): EntryOB = EntryOB(
    longId = boxStore.findLongId(this),
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    schema_ = metaData.schema,
    encryption = metaData.encryption,
    needCheckSync = needCheckSync,
    title = title,
    projects = labels.getProjects().toOBString(),
    activities = labels.getActivities().toOBString(),
    tags = labels.getTags().toOBString(),
    areas = labels.getAreas().toOBString(),
    people = labels.getPeople().toOBString(),
    places = places.toOBString(),
    swatches = swatches?.asString(),
    photos = OBUtils.photosFromMedias(topMedias),
    videos = OBUtils.videosFromMedias(topMedias),
    mood = moodAndFeels.moodOB(),
    feels = moodAndFeels.feelsOB(),
    type = type.intValue,
    template = template,
    timelineItem = timelineItem?.toSerializable()?.stringify(),
    ofWriteLater = ofWriteLater,
    bodyJson = BodyItemStoringDataSerializable.serializer().forList.stringify(body.map { it.toStoringDataSerializable(null) }),
    // Plain text of the body is only kept for schema 0
    bodyPlainText = if (metaData.schema == 0) body.asPlainText() else "",
    stickers = stickers
)
