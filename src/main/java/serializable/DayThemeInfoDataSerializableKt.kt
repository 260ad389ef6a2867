/*
 * Turns a DayThemeInfoData into its serializable form, the reverse of toDayThemeInfoData, under a
 * fixed JVM class name.
 */
@file:JvmName("DayThemeInfoDataSerializableKt")

package serializable

import entity.entityData.DayThemeInfoData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * The creation date becomes Long millis through noTzMillis; a null swatches stays null.
 */
fun DayThemeInfoData.toSerializable(): DayThemeInfoDataSerializable = DayThemeInfoDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        swatches = swatches?.toSerializable(),
        order = order,
        title = title,
        blocks = blocks.map { it.toSerializable() },
        isWorkDay = isWorkDay,
        isDefault = isDefault,
        priority = priority.toSerializable(),
        emoji = emoji,
        archived = archived
)
