package app.ixbetro.data.objectBox

import data.storingEntity.EntityIndexStoringData
import io.objectbox.BoxStore

import entity.EntityIndex
import entity.EntityOB
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * ObjectBox index row for another entity, found by entityId_ and entityModel, with its searchable
 * text in allText. Mood and feels have separate columns. A longId of 0 marks an object ObjectBox has not stored yet; it assigns the id
 * on put. The NoTz defaults are computed from the dateCreated and dateLastChanged passed in the
 * same call, so giving only those fills both date forms.
 */
@Entity
data class EntityIndexOB(
        @Id override var longId: Long = 0,
        @Index override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        val mood: Int? = null,
        val feels: String? = null,
        val archived: Boolean? = false,
        @Index val organizers: String? = null,
        @Index val entityId_: String? = null,
        val entityModel: String? = null,
        val subType: Int? = null,
        val state: Int? = null,
        val timelineRecord: String? = null,
        val parent: String? = null,
        val allText: String? = null,
        val createdOn: Long? = null,
        val editedOn: Long? = null,
        @Index val dateOnTimeline: Long? = null,
        @Index val dateOnPlanner: Long? = null,
        @Index val dateStarted: Long? = null,
        @Index val dateEnded: Long? = null,
        val block: String? = null,
        val stickers: String? = null,
        val color: String? = null,
        val priority: Int? = null,
        val order: Double? = null,
        val size: Double? = null,
        val subType2: String? = null
) : EntityOB<EntityIndex> {
    // Maps the flat column values back to storing data. Nulls in entityId_, entityModel and
    // allText become "empty", "" and "", so those fields are never null there. Other nulls stay
    // null.
    override fun toStoringData(): EntityIndexStoringData {
        // Dates stored as no-tz millis are converted back, and stickers, kept as one string, are
        // split on "|".
        return EntityIndexStoringData(
                metaData = getMetaData(),
                id = id,
                title = title,
                moodAndFeels = getMoodAndFeels(mood, feels),
                organizers = organizers,
                entityId_ = entityId_ ?: "empty",
                entityModel = entityModel ?: "",
                subType = subType,
                state = state,
                archived = archived,
                timelineRecord = timelineRecord,
                parent = parent,
                allText = allText ?: "",
                createdOn = createdOn?.toDateTimeFromNoTzMillis(),
                editedOn = editedOn?.toDateTimeFromNoTzMillis(),
                dateOnTimeline = dateOnTimeline?.toDateTimeDateNoTz(),
                dateOnPlanner = dateOnPlanner?.toDateTimeDateNoTz(),
                dateStarted = dateStarted?.toDateTimeDateNoTz(),
                dateEnded = dateEnded?.toDateTimeDateNoTz(),
                block = block,
                color = color,
                priority = priority,
                order = order,
                size = size,
                stickers = stickers?.splitToMutableElements("|"),
                subType2 = subType2)
    }
}

/**
 * One moodAndFeels value fills both mood and feels. Optional dates stay null when absent.
 * Present ones are stored without timezone only, unlike the created and changed dates, which are
 * stored both ways.
 */
fun EntityIndexStoringData.toEntityIndexOB(boxStore: BoxStore, needCheckSync: Boolean): EntityIndexOB {
    /**
     * Stickers are joined with "|" into one string, and a null sticker list stays null.
     */
    return EntityIndexOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        mood = moodAndFeels.moodOB(),
        feels = moodAndFeels.feelsOB(),
        archived = archived,
        organizers = organizers,
        entityId_ = entityId_,
        entityModel = entityModel,
        subType = subType,
        state = state,
        timelineRecord = timelineRecord,
        parent =  parent,
        allText =  allText,

        createdOn =  createdOn?.noTzMillis,
        editedOn =  editedOn?.noTzMillis,
        dateOnTimeline =  dateOnTimeline?.noTzMillis,
        dateOnPlanner =  dateOnPlanner?.noTzMillis,
        dateStarted =  dateStarted?.noTzMillis,
        dateEnded =  dateEnded?.noTzMillis,
        block =  block,
        stickers = stickers?.joinElements("|"),
        color =  color,
        priority = priority,
        order =  order,
        size =  size,
        subType2 =  subType2

    )

}
