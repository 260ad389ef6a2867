/*
 * Converts a DayBlockInfo into DayBlockInfoData by position. The argument order must match the
 * constructor, with swatch filling swatches.
 */
@file:JvmName("DayBlockInfoDataKt")

package entity.entityData

import entity.DayBlockInfo

fun DayBlockInfo.toData(): DayBlockInfoData = with(this) {
    return DayBlockInfoData(
            metaData.dateCreated, title, order, swatch, timerPreferences, organizers, isDefault, defaultTimeRanges, archived
    )
}
