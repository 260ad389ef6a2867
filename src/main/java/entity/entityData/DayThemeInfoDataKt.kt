/*
 * Builds DayThemeInfoData from a DayThemeInfo field by field, taking dateCreated from metaData and
 * swatches from swatch.
 */
package entity.entityData

import entity.DayThemeInfo

fun DayThemeInfo.toData() : DayThemeInfoData = DayThemeInfoData(
    dateCreated = metaData.dateCreated,
    swatches = swatch,
    order = order,
    title = title,
    blocks = blocks,
    isWorkDay = isWorkDay,
    isDefault = isDefault,
    priority = priority,
    emoji = emoji,
    archived = archived
)
