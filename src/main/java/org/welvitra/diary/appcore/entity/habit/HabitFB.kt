/*
 * Holds a habit as a flat record of primitives, strings and maps for a Firebase-style store, and
 * converts it both ways. toEntity turns the stored ints, strings and millis into the schedule, end
 * policy, slots, state, color and pause range of a Habit. It then hands the remaining shared
 * fields to FirebaseEntityHelper. toMap starts from FirebaseMapperHelper.process(this) and adds
 * every habit-specific field under a key spelled exactly like its property.
 */
package org.welvitra.diary.appcore.entity.habit

import component.schedule.PeriodType
import entity.support.WeekDay
import entity.support.habit.HabitEndPolicy
import entity.support.habit.HabitSlot
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseEntityHelper
import org.welvitra.diary.core.data.FirebaseMapperHelper
import org.welvitra.diary.core.entity.BaseModelFB
import org.welvitra.diary.core.entity.HasActivitiesFB
import org.welvitra.diary.core.entity.HasCategoriesFB
import org.welvitra.diary.core.entity.HasOrderFB
import org.welvitra.diary.core.entity.HasPeopleFB
import org.welvitra.diary.core.entity.HasPlacesFB
import org.welvitra.diary.core.entity.HasProgressesFB
import org.welvitra.diary.core.entity.HasTagsFB
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

/**
 * Every parameter has a default, so an instance can be built with no arguments. Enum-like fields
 * (scheduleType, endPolicyType, numberOfDaysPerPeriod_PeriodType) hold ordinals, so reordering
 * those enums changes what already stored numbers mean. Dates are kept twice, as millis and as a
 * "Char" string. toEntity reads only the millis fields.
 */
@Serializable
data class HabitFB(
        override val modelType: String = "habits",
        override var id: String = "empty",
        override var dateCreated: Long = 0,
        override var dateLastChanged: Long = 0,
        override var title: String = "",
        override var encryption: Boolean = false,
        override var progresses: HashMap<String, Boolean?> = hashMapOf(),
        override var places: HashMap<String, Boolean?> = hashMapOf(),
        override var tags: HashMap<String, Boolean?> = hashMapOf(),
        override var categories: HashMap<String, Boolean?> = hashMapOf(),
        override var activities: HashMap<String, Boolean?> = hashMapOf(),
        override var people: HashMap<String, Boolean?> = hashMapOf(),
        override var order: Double = 0.0,
        var scheduleType: Int = HabitSchedule.Type.EVERY_NUMBER_OF_DAYS.ordinal,
        var scheduleWeekDays: String? = null,
        var everyNumberOfDays_NumberOfDays: Int? = null,
        var numberOfDaysPerPeriod_NumberOfDays: Int? = null,
        var numberOfDaysPerPeriod_PeriodType: Int? = null,
        var numberOfDaysPerPeriod_StartDateOffset: Int? = null,
        var numberOfDaysPerPeriod_Interval: Int? = null,
        var atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int? = null,
        var dateStarted: Long = currentTime(),
        var dateStartedChar: String = currentTime().dateStringFormatISO(),
        var endPolicyType: Int = HabitEndPolicy.Type.NO_ENDING.ordinal,
        var endPolicyNumber: Int? = null,
        var endPolicyEndDate: Long? = null,
        var endPolicyEndDateChar: String? = null,
        var slots: String? = HabitSlot.NO_REMINDER,
        var archived: Boolean = false,
        var state: Int = HabitState.OnGoing.intValue,
        var dateEnded: Long = DateTimeDate.infinite().withTzMillis,
        var dateEndedChar: String = "",
        var color: String = Color.default().hexValue,
        var pauseFrom: Long? = null,
        var pauseFromChar: String? = null,
        var pauseTo: Long? = null,
        var pauseToChar: String? = null
) : BaseModelFB<Habit>, HasProgressesFB<Habit>, HasTagsFB<Habit>, HasCategoriesFB<Habit>, HasPeopleFB<Habit>, HasActivitiesFB<Habit>, HasPlacesFB<Habit>, HasOrderFB<Habit> {

    // Builds the Habit constructor arguments first. Id, title, tags, order and the other shared
    // fields are not constructor arguments and reach the entity only through the helper call at
    // the end.
    override fun toEntity(decryptor: Decryptor): Habit {
        // From here on these locals shadow the stored properties of the same names, so later uses
        // of scheduleType, dateStarted and endPolicyType mean the converted values, not the raw
        // Int/Long.
        val scheduleType = HabitSchedule.Type.fromInt(scheduleType)
        val dateStarted = dateStarted.toDateTimeDateWithTz()
        val endPolicyType = HabitEndPolicy.Type.fromInt(endPolicyType)
        // Both endPolicyNumber and the end date are passed whatever the type is; a null end date
        // stays null instead of being converted. HabitEndPolicy.parse picks what the type needs.
        val endPolicy = HabitEndPolicy.parse(endPolicyType, endPolicyNumber, endPolicyEndDate?.toDateTimeDateWithTz())
        // slots are stored as one string joined by "/**/"
        val slots = slots.splitToElements("/**/").map { HabitSlot.parse(it) }
        // each character of scheduleWeekDays is a week day number
        val weekDays = scheduleWeekDays?.let { it.map { WeekDay.fromInt(it.toString().toInt()) } }
        // A missing offset means no offset: stored null becomes 0.
        val startDateOffset = numberOfDaysPerPeriod_StartDateOffset ?: 0
        // A missing interval becomes 1. For example, stored nulls for both give offset 0 and
        // frequency 1.
        val frequencyOfRepeatedTimes = numberOfDaysPerPeriod_Interval ?: 1
        // PeriodType stays null when none was stored; it is not defaulted like the two values
        // above.
        val periodType = numberOfDaysPerPeriod_PeriodType?.let { PeriodType.fromInt(it) }
        // Arguments are positional, so their order here must match HabitSchedule.parse. Fields
        // unused by the chosen schedule type are still passed, often as null.
        val habitSchedule = HabitSchedule.parse(
                scheduleType,
                dateStarted,
                endPolicy,
                slots,
                weekDays,
                everyNumberOfDays_NumberOfDays,
                numberOfDaysPerPeriod_NumberOfDays,
                startDateOffset,
                frequencyOfRepeatedTimes,
                periodType,
                atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays)
        // A habit that never ended keeps the DateTimeDate.infinite() default, so it converts to a
        // far-future date rather than null.
        val dateEnded = dateEnded.toDateTimeDateWithTz()
        // Each pause end is converted only if present, so a missing end reaches
        // DateTimeRange.fromOrNull as null.
        val dateTimeRange = DateTimeRange.fromOrNull(pauseFrom?.toDateTimeDateWithTz(), pauseTo?.toDateTimeDateWithTz())
        // state is decoded with fromIntValue rather than an ordinal, and color is parsed from the
        // stored hex string.
        return Habit(schedule = habitSchedule, archived = archived, state = HabitState.fromIntValue(state), dateEnded = dateEnded, color = Color.parse(color), pauseRange = dateTimeRange).apply {
            // this@HabitFB is the record and this is the new Habit, because the lambda runs inside
            // apply on the Habit.
            FirebaseEntityHelper.helpMapPropertiesToEntity(this@HabitFB, this, decryptor)
        }
    }

    // putAll runs after process(this), so if process already produced any of these keys, the
    // values written here replace them.
    override fun toMap(): HashMap<String, Any?> = FirebaseMapperHelper.process(this).apply {
        // Values go in raw: ordinals as Int, dates as both millis and string, slots as the single
        // joined string.
        putAll(mapOf(
                "scheduleType" to scheduleType,
                "scheduleWeekDays" to scheduleWeekDays,
                "everyNumberOfDays_NumberOfDays" to everyNumberOfDays_NumberOfDays,
                "numberOfDaysPerPeriod_NumberOfDays" to numberOfDaysPerPeriod_NumberOfDays,
                "numberOfDaysPerPeriod_PeriodType" to numberOfDaysPerPeriod_PeriodType,
                "numberOfDaysPerPeriod_StartDateOffset" to numberOfDaysPerPeriod_StartDateOffset,
                "numberOfDaysPerPeriod_Interval" to numberOfDaysPerPeriod_Interval,
                "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays" to atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
                "dateStarted" to dateStarted,
                "dateStartedChar" to dateStartedChar,
                "endPolicyType" to endPolicyType,
                "endPolicyNumber" to endPolicyNumber,
                "endPolicyEndDate" to endPolicyEndDate,
                "endPolicyEndDateChar" to endPolicyEndDateChar,
                "slots" to slots,
                "archived" to archived,
                "state" to state,
                "dateEnded" to dateEnded,
                "dateEndedChar" to dateEndedChar,
                "color" to color,
                "pauseFrom" to pauseFrom,
                "pauseFromChar" to pauseFromChar,
                "pauseTo" to pauseTo,
                "pauseToChar" to pauseToChar
        ))
    }
}
