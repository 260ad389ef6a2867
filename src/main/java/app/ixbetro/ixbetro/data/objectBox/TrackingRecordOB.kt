/*
 * Defines the ObjectBox entity that stores a tracking record and converts it back to
 * TrackingRecordStoringData. Media, sections and timestamps sit in flat string and long columns.
 * toStoringData rebuilds the rich values from those columns, so it expects them in the shape that
 * toTrackingRecordOB writes.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TrackingRecordStoringData

import entity.EntityOB
import entity.TrackingRecord
import entity.metaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.TrackingSectionSerializable

import utils.OBUtils

@Entity
data class TrackingRecordOB(
        @field:Id
        override var longId: Long = 0,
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
        val textNote: String? = null
) : EntityOB<TrackingRecord> {
    /**
     * OBUtils merges the photo and video columns back into topMedias, and a null tracker becomes
     * "empty". Null sections give an empty list; otherwise the JSON array is parsed and each
     * element is converted with toTrackingSection.
     */
    override fun toStoringData(): TrackingRecordStoringData {
        return TrackingRecordStoringData(
                id = id,
                metaData = metaData,
                title = title,
                topMedias = OBUtils.mediasFromPhotosAndVideos(photos, videos),
                tracker = tracker ?: "empty",
                sections = sections?.let { JSON.parse(TrackingSectionSerializable.serializer().forList, it).map { it.toTrackingSection()!! } } ?: listOf(),
                textNote= textNote
        )
    }
}
