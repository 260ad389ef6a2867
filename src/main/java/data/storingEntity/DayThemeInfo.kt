/*
 * Converts day themes between their stored record and the domain entity, choosing how to handle
 * fields by the stored metadata's schema number. Schema 1 records have duplicated blocks merged
 * with joinDuplications and always come back unarchived. Schema 2 keeps blocks as stored and reads
 * the optional archived flag, treating null as false. Writing back copies every field and tags the
 * metadata with DayThemeInfoModel.
 */
package data.storingEntity

import entity.DayThemeInfo
import operation.planning.joinDuplications
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.LocalDatabase

fun DayThemeInfoStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): DayThemeInfo {
    val metadata = metaData.toEntityMetaData()
    // Any schema other than 1 or 2 throws IllegalArgumentException. In both branches a missing
    // emoji becomes "❓", so the entity always has an emoji.
    return when (metaData.schema) {
        1 -> DayThemeInfo(
            id = id,
            metaData = metadata,
            title = title,
            order = order,
            blocks = blocks.joinDuplications(),
            isWorkDay = isWorkDay,
            isDefault = isDefault,
            swatch = swatches,
            priority = priority,
            emoji = emoji ?: "❓",
            archived = false
        )
        2 -> DayThemeInfo(
            id = id,
            metaData = metadata,
            title = title,
            order = order,
            blocks = blocks,
            isWorkDay = isWorkDay,
            isDefault = isDefault,
            swatch = swatches,
            priority = priority,
            archived = archived ?: false,
            emoji = emoji ?: "❓"
        )
        else -> throw IllegalArgumentException()
    }
}

fun DayThemeInfo.toStoringData(): DayThemeInfoStoringData {
    return DayThemeInfoStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(DayThemeInfoModel),
        title = title,
        order = order,
        blocks = blocks,
        isWorkDay = isWorkDay,
        isDefault = isDefault,
        swatches = swatch,
        priority = priority,
        emoji = emoji,
        archived = archived
    )
}
