/*
 * Holds a tracking record as an ObjectBox entity whose media, tracker, sections and note are kept
 * as nullable strings. toStoringData rebuilds the storing form by merging photos and videos into
 * one media list and parsing the sections JSON.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TrackingRecordStoringData
import entity.EntityOB
import entity.TrackingRecord
import entity.metaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.TrackingSectionSerializable
import utils.OBUtils

/**
 * With assignable = true, ObjectBox keeps a longId set by the caller instead of generating one.
 * When the no-timezone dates are not given, they are computed from the with-timezone values at
 * construction. The date defaults to the current moment's no-timezone millis.
 */
@Entity
data class TrackingRecordOB (
    @Id(assignable = true) override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    val date: Long = DateTimeDate().noTzMillis,
    override val title: String = "",
    val photos: String? = null,
    val videos: String? = null,
    val tracker: String? = null,
    val sections: String? = null,
    val textNote: String? = null,
    val attachments: String? = null
): EntityOB<TrackingRecord> {
    override fun toStoringData(): TrackingRecordStoringData {
        // A null tracker becomes "empty", and null sections become an empty list. Otherwise each
        // parsed section goes through toTrackingSection(), and the !! throws if any conversion
        // yields null.
        return TrackingRecordStoringData(
            id,
            metaData,
            title,
            OBUtils.mediasFromPhotosAndVideos(photos, videos),
            tracker = tracker ?: "empty",
            sections = sections?.let { JSON.parse(getForList(TrackingSectionSerializable.serializer()), it).map { it.toTrackingSection()!! } } ?: emptyList(),
            textNote,
            attachments
        )
    }

}
