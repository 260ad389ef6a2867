/*
 * Maps day theme records between the ObjectBox entity DayThemeInfoOB and DayThemeInfoStoringData.
 * The entity keeps swatches and blocks as strings and priority as an Int. toStoringData parses
 * these back into objects, and toDayThemeInfoOB serializes them again, with the same JSON
 * component and list serializer for blocks in both directions. The reverse mapping needs a
 * BoxStore because it looks up the entity's longId there, while toStoringData needs none.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.DayThemeInfoStoringData
import entity.DayThemeInfo
import entity.EntityOB
import entity.getMetaData
import entity.intValue
import entity.support.DayThemePriority
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.DayBlockStoringDataSerializable
import serializable.toStoringDataSerializable

@Entity
data class DayThemeInfoOB(
        @Id override var longId: Long = 0,
        @Unique override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        val order: Double? = null,
        val swatches: String? = null,
        val archived: Boolean? = false,
        val blocks: String? = null,
        val isWorkDay: Boolean = false,
        val isDefault: Boolean = false,
        val priority: Int? = null,
        val emoji: String? = null
) : EntityOB<DayThemeInfo> {
    /**
     * Each block is decoded with toDayBlock(null) followed by !!, so a block that decodes to null
     * throws instead of being skipped. Swatches stays null when its column is null, and archived
     * is passed on as nullable.
     */
    override fun toStoringData(): DayThemeInfoStoringData {
        // Null columns get defaults here: order becomes 0.0, blocks an empty list, and priority
        // goes through fromIntValueOrDefault.
        return DayThemeInfoStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                order = order ?: 0.0,
                swatches = swatches?.let { Swatch.parse(it) },
                archived = archived,
                blocks = blocks?.let { parse(JSON, DayBlockStoringDataSerializable.serializer().forList, it).map { block -> block.toDayBlock(null)!! } } ?: emptyList(),
                isWorkDay = isWorkDay,
                isDefault = isDefault,
                priority = DayThemePriority.fromIntValueOrDefault(priority),
                emoji = emoji
        )
    }

}

/**
 * needCheckSync comes from the caller, not from the stored data. Each date is stored twice, with
 * and without timezone, and blocks holds the day blocks as one JSON string.
 */
fun DayThemeInfoStoringData.toDayThemeInfoOB(boxStore: BoxStore, needCheckSync: Boolean): DayThemeInfoOB {
    // Blocks are always written through JSON.stringify, so an empty block list is still stored as
    // a string rather than null. Swatches is written as null when absent, and priority is stored
    // as its intValue.
    return DayThemeInfoOB(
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
