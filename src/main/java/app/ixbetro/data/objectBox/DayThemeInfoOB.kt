package app.ixbetro.data.objectBox

import data.storingEntity.DayThemeInfoStoringData
import entity.DayThemeInfo
import entity.EntityOB
import entity.getMetaData
import entity.support.DayThemePriority
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.DayBlockStoringDataSerializable

/**
 * ObjectBox entity for a day theme. longId 0 is ObjectBox's marker for a row not yet put; the
 * string id is the unique key. The no-timezone dates default to values derived from the matching
 * with-timezone fields.
 */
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
    override fun toStoringData(): DayThemeInfoStoringData {
        // Null columns get defaults here: order becomes 0.0, blocks an empty list, and priority
        // goes through fromIntValueOrDefault. Any block whose toDayBlock(null) returns null
        // throws, failing the whole conversion.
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
