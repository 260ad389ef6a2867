/*
 * Maps an inbox item between its domain storing form and an ObjectBox entity whose columns hold
 * only primitives and strings. Organizer references sit in separate string columns, the time of
 * day is a serialized string, and the file list is one "|"-joined string. toStoringData decodes
 * each of these back, mirroring the encoding done in toInboxItemOB.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.InboxItemStoringData
import entity.EntityOB
import entity.InboxItem
import entity.OrganizableOB
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.TimeOfDayStoringDataSerializable
import utils.OBUtils

/**
 * Default values are evaluated left to right, so unless passed explicitly the NoTz columns derive
 * from the dateCreated and dateLastChanged given in the same call. A longId of 0 lets ObjectBox
 * assign a new id on put.
 */
@Entity
data class InboxItemOB (
        @Id override var longId: Long = 0L,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync : Boolean = true,
        override val schema_ : Int? = 0,
        override val encryption : Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        override val progresses : String? = null,
        override val activities : String? = null,
        override val tags : String? = null,
        override val categories : String? = null,
        override val people : String? = null,
        override val otherOrganizers : String? = null,
        override val places: String? = null,
        val archived: Boolean? = false,
        val type: Int? = null,
        val note: String? = null,
        val date: Long? = null,
        val timeOfDay: String? = null,
        val text: String? = null,
        val files: String? = null
) : EntityOB<InboxItem>, OrganizableOB<InboxItem> {
    /**
     * Rebuilds the domain record. The organizer columns become labels and place ids, the date
     * millis become a date without time zone, and the file string is split on "|" into a mutable
     * list.
     */
    override fun toStoringData(): InboxItemStoringData {
        // A null date, timeOfDay or files column stays null here rather than being decoded.
        return InboxItemStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                labels = getLabels(),
                places = OBUtils.idsFromString(places),
                archived = archived,
                type = type,
                note = note,
                date = date?.toDateTimeDateNoTz(),
                timeOfDay = timeOfDay?.let { TimeOfDayStoringDataSerializable.serializer().parse(it).toTimeOfDay(null)!! },
                text = text,
                files = files?.splitToMutableElements("|")
        )
    }
}
