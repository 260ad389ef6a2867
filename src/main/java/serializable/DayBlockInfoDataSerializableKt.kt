/*
 * Maps a DayBlockInfoData entity to the serializable form, the reverse direction of
 * toDayBlockInfoData.
 */
package serializable

import entity.entityData.DayBlockInfoData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * dateCreated is stored as no-timezone millis. Null nested parts pass through as null, and an
 * empty list stays empty.
 */
fun DayBlockInfoData.toSerializable(): DayBlockInfoDataSerializable {
    return DayBlockInfoDataSerializable (
            dateCreated = dateCreated.noTzMillis,
            title = title,
            order = order,
            swatches = swatches?.toSerializable(),
            timerPreferences = timerPreferences?.toSerializable(),
            organizers = organizers.map { it.toSerializable() },
            isDefault = isDefault,
            defaultTimeRanges = defaultTimeRanges.map { it.toSerializable() },
            archived = archived
    )
}
