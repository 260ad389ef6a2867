/*
 * Flat JSON form of a time of day: stringify encodes it and toTimeOfDay rebuilds the entity.
 */
package serializable

import entity.TimeOfDay

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Every field defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class TimeOfDaySerializable(
    val from: LocalTimeSerializable? = null,
    val duration: TimeSpanSerializable? = null,
    val block: String? = null,
    val blockIndex: Int? = null
){
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimeOfDay(): TimeOfDay {
        // A null from or duration stays null and is not converted.
        return TimeOfDay(from?.toLocalTime(), duration?.toTimeSpan(), block, blockIndex)
    }
}
