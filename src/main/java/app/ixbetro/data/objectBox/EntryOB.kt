package app.ixbetro.data.objectBox

import data.storingEntity.TimelineRecordStoringData
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import entity.Entity
import io.objectbox.annotation.Id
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
import utils.getLabels
import utils.getPeople
import utils.getProjects
import app.ixbetro.utils.toOBString

/**
 * ObjectBox row for a timeline record. The organizer columns, places, photos and videos are flat
 * strings that default to empty. calendarEvent, trackerRecord, habitRecord and encryptedData
 * default to null and are not set by toEntryOB.
 */
@Entity
data class EntryOB(
    @Id
    var longId: Long,
    var id: String,
    var dateCreatedWithTimezone: Long,
    var dateCreatedNoTimezone: Long?,
    var dateLastChangedWithTimezone: Long,
    var dateLastChangedNoTimezone: Long?,
    var needCheckSync: Boolean,
    var schema: Int?,
    var encryption: Boolean,
    var encryptedData: String? = null,
    @JvmField
    var title: String,


    var projects: String = "",
    var activities: String = "",
    var labels: String = "",
    var areas: String = "",
    var people: String = "",
    var otherOrganizers: String = "",
    var places: String = "",
    var swatches: String? = "",


    var photos: String = "",
    var videos: String = "",
    var moodOB: Int?,
    var feelsOB: String,


    var type: Int,
    var template: String?,
    var timelineItem: String?,
    var calendarEvent: String? = null,

    var trackerRecord: String? = null,
    var habitRecord: String? = null,

    var ofWriteLater: String?,
    var body: String,
    var bodyPlainText: String,
    var stickers: String?,

    var attachments: String,
    var visibility: String


)
/**
 * The same labels list is split by kind into projects, activities, labels, areas and people, and
 * the rest goes into otherOrganizers. Photos and videos both come only from topMedias.
 */
fun TimelineRecordStoringData.toEntryOB(boxStore: BoxStore, needCheckSync: Boolean): EntryOB {

    /**
     * bodyPlainText is filled only when schema is 0. Any other schema, including null, stores an
     * empty string. body itself is always kept as a JSON list.
     */
    return EntryOB(
        longId = findLongId(boxStore, this),
        id = id,
        dateCreatedWithTimezone = metaData.dateCreated.withTzMillis,
        dateCreatedNoTimezone = metaData.dateCreated.noTzMillis,
        dateLastChangedWithTimezone = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTimezone = metaData.dateLastChanged.noTzMillis,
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
        swatches = swatches?.asString(),
        photos = OBUtils.photosFromMedias(topMedias),


        videos = OBUtils.videosFromMedias(topMedias),
        moodOB = moodOB(moodAndFeels),
        feelsOB = feelsOB(moodAndFeels),


        type = type,
        template = template,
        timelineItem = timelineItem?.toSerializable()?.stringify(),
        ofWriteLater = ofWriteLater,
        body = BodyItemStoringDataSerializable.serializer().forList.stringify(body.map { it.toStoringDataSerializable(null) }),
        bodyPlainText = if (metaData.schema == 0) body.asPlainText() else "",
        stickers = stickers,

        attachments =  attachments,
        visibility =  visibility
    )

}
