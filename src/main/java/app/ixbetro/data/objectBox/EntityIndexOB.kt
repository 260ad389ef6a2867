package app.ixbetro.data.objectBox

import data.storingEntity.EntityIndexStoringData
import io.objectbox.BoxStore
import entity.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * ObjectBox index row for another entity, found by entityId_ and entityModel, with its searchable
 * text in allText. Mood and feels have separate columns.
 */
@Entity
data class EntityIndexOB(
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
    var title: String?,
    var moodOB: Int?,
    var feelsOB: String,

    var archived: Boolean?,
    var organizers: String,
    var entityId_: String,
    var entityModel: String,
    var subType: Int?,
    var state: Int?,
    var timelineRecord: String?,
    var parent: String?,
    var allText: String,

    var createdOn: Long?,
    var editedOn: Long?,
    var dateOnTimeline: Long?,
    var dateOnPlanner: Long?,
    var dateStartedEnded: Long?,
    var dateEnded: Long?,
    var block: String?,
    var stickers: String?,
    var color: String,
    var priority: Int?,
    var order: Double?,
    var size: Double?,
    var subType2: String

)
/**
 * One moodAndFeels value fills both moodOB and feelsOB. Optional dates stay null when absent.
 * Present ones are stored without timezone only, unlike the created and changed dates, which are
 * stored both ways.
 */
fun EntityIndexStoringData.toEntityIndexOB(boxStore: BoxStore, needCheckSync: Boolean): EntityIndexOB {
    /**
     * dateStarted is stored in the dateStartedEnded column. Stickers are joined with "|" into one
     * string, and a null sticker list stays null.
     */
    return EntityIndexOB(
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
        moodOB = moodOB(moodAndFeels),
        feelsOB = feelsOB(moodAndFeels),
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
        dateStartedEnded =  dateStarted?.noTzMillis,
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
