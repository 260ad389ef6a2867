/*
 * Converts habit data into its serializable form by calling each nested value's own conversion;
 * the day completions goal is stored as a JSON string, future goal override keys as short date
 * strings and the subtask display mode as an integer. Short date strings are parsed back into
 * dates.
 */
package serializable

import data.storingProperty.DayCompletionsGoalStoringDataSerializable
import data.storingProperty.toStoringDataSerializable
import entity.entityData.HabitData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis

// Parses a short date string "a-b-c" into DateTimeDate(c, b, a)
private fun shortStringToDateTimeDate(s: String): DateTimeDate {
    val components = s.split("-")
    // Takes the third piece first; non-numeric pieces throw NumberFormatException, and fewer than
    // three pieces throw IndexOutOfBoundsException.
    return DateTimeDate(components[2].toInt(), components[1].toInt(), components[0].toInt())
}

/**
 * Arguments are positional except kpis, so their order must match the HabitDataSerializable
 * constructor; null swatches fall back to the default value.
 */
internal fun HabitData.toSerializable() = HabitDataSerializable(
    dateCreated.noTzMillis,
    title,
    organizers.map { it.toSerializable() },
    order,
    archived,
    state.toSerializable(),
    dateEnded?.toSerializable(),
    (swatches ?: Swatch.defaultValue()).toSerializable(),
    pauseRange?.toSerializable(),
    description,
    attachments.map { it.toSerializable() },
    autoAddExclusions.map { it.toSerializable() },
    viewConfigs?.toSerializable(),
    JSON.stringify(DayCompletionsGoalStoringDataSerializable.serializer(), dayCompletionsGoal.toStoringDataSerializable()),
    startingDate.toSerializable(),
    defaultTimeOfDay?.toSerializable(),
    endCondition.toSerializable(),
    futureGoalOverrides.mapKeys { it.key.stringShort },
    linkedCollections,
    kpis = kpis.map { it.toSerializable() },
    subtaskDisplayMode.getIntValue()
)

// Inverse of DateTimeDate.stringShort: a "yyyy-MM-dd" key back to its date.
@JvmName("shortStringToDateTimeDateOf")
internal fun String.shortStringToDateTimeDate(): DateTimeDate {
    // Pieces beyond the third are ignored, and fewer than three throw IndexOutOfBoundsException.
    val (year, month, day) = split("-").map { it.toInt() }
    return DateTimeDate(day, month, year)
}
