package app.ixbetro.data.objectBox

import data.storingEntity.DayThemeInfoStoringData
import entity.intValue
import io.objectbox.BoxStore
import entity.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.DayBlockStoringDataSerializable
import serializable.toStoringDataSerializable

/**
 * ObjectBox row for a day theme. Each date is stored twice, with and without timezone, and blocks
 * holds the day blocks as one JSON string.
 */
@Entity
data class DayThemeInfoOB (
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
    var title: String?, var order: Double?,
    var swatches: String?,
    var archived: Boolean?,
    var blocks: String,
    var isWorkDay: Boolean,
    var isDefault: Boolean,
    var priority: Int?,
    var emoji: String?
)

/**
 * needCheckSync comes from the caller, not from the stored data. encryptedData is not set here, so
 * it keeps its null default.
 */
fun DayThemeInfoStoringData.toDayThemeInfoOB(boxStore: BoxStore, needCheckSync: Boolean): DayThemeInfoOB {
    /**
     * Blocks are written as a JSON list of DayBlockStoringDataSerializable, each converted with a
     * null argument. An empty list still gives a JSON array.
     */
    return DayThemeInfoOB(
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
        order = order,
        swatches = swatches?.asString(),
        archived = archived,
        blocks = JSON.stringify(DayBlockStoringDataSerializable.serializer().forList, blocks.map { it.toStoringDataSerializable(null) }),
        isWorkDay = isWorkDay,
        isDefault = isDefault,
        priority = priority.intValue,
        emoji = emoji
    )

}
