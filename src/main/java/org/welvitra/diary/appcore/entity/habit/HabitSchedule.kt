/*
 * Models the four ways a habit's recurrence can be defined, and rebuilds them from stored
 * primitive values. parsePrimitive turns raw ints, epoch longs and strings into typed values and
 * fills in default values for absent period settings. It then hands off to parse, which picks the
 * subclass from the Type and force-unwraps only the fields that subclass needs. Callers ask
 * isOutOfFixedSchedule whether a date falls off the schedule. NumberOfDaysPerPeriod also exposes
 * hasRecordForDate, which callers use with the dates already recorded in the current period.
 */
package org.welvitra.diary.appcore.entity.habit

import component.schedule.PeriodType
import component.schedule.periodEnd
import component.schedule.periodStart

import entity.support.WeekDay
import entity.support.habit.HabitEndPolicy
import entity.support.habit.HabitSlot

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz

@Deprecated(
    "Deprecated prior to v10.5 (dead placeholder at schema 2). Habit scheduling is handled via " +
        "the generic Scheduler entity (ScheduledItemInfo.Planner.Reminder.HabitRecord). Retained " +
        "only for legacy parsing."
)
sealed class HabitSchedule(
    val type: Type,
    open val dateStart: DateTimeDate,
    open val endPolicy: HabitEndPolicy,
    open val slots: List<HabitSlot>,
    val isFixedSchedule: Boolean
) {

    /**
     * Returns true when the date is off schedule; NumberOfDaysPerPeriod and
     * AtLeastAfterNumberOfDaysFromTheLastDay always return false here.
     */
    abstract fun isOutOfFixedSchedule(date: DateTimeDate): Boolean

    enum class Type {
        EVERY_NUMBER_OF_DAYS,
        DAYS_OF_THE_WEEK,
        NUMBER_OF_DAYS_PER_PERIOD,
        AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY;

        companion object {
            /**
             * Keys are ordinals, so stored ints depend on the declaration order of the constants
             * above; reordering them would change what existing stored values parse to.
             */
            private val map = values().associateBy(Type::ordinal)
            /**
             * An int with no matching constant makes the !! throw a NullPointerException.
             */
            fun fromInt(type: Int) = map[type]!!
        }
    }

    data class EveryNumberOfDays(
        val numberOfDays: Int = 1,
        override val dateStart: DateTimeDate = DateTimeDate(),
        override val endPolicy: HabitEndPolicy = HabitEndPolicy.NoEnding,
        override val slots: List<HabitSlot> = listOf(HabitSlot.placeholder())
    ) : HabitSchedule(Type.EVERY_NUMBER_OF_DAYS, dateStart, endPolicy, slots, false) {
        /**
         * The day count from dateStart is taken modulo numberOfDays, and coerceAtLeast(1) avoids
         * dividing by zero when numberOfDays is 0 or negative. For example, with numberOfDays 3, a
         * date 6 days after dateStart gives remainder 0 and is on schedule, while 7 days gives 1
         * and is off schedule.
         */
        override fun isOutOfFixedSchedule(date: DateTimeDate) = dateStart.daysCountToAbs(date) % numberOfDays.coerceAtLeast(1) != 0
    }

    data class DaysOfTheWeek(
        val weekDays: List<WeekDay> = listOf(WeekDay.Monday),
        override val dateStart: DateTimeDate = DateTimeDate(),
        override val endPolicy: HabitEndPolicy = HabitEndPolicy.NoEnding,
        override val slots: List<HabitSlot> = listOf(HabitSlot.placeholder())
    ) : HabitSchedule(Type.DAYS_OF_THE_WEEK, dateStart, endPolicy, slots, true) {
        /**
         * If weekDays is empty, every date counts as off schedule.
         */
        override fun isOutOfFixedSchedule(date: DateTimeDate) = !weekDays.contains(date.dayOfWeek)
    }

    data class NumberOfDaysPerPeriod(
        val numberOfDays: Int = 1,
        val periodType: PeriodType = PeriodType.Week,
        val startDateOffset: Int = 0,
        val interval: Int = 1,                   // number of days from the last
        override val dateStart: DateTimeDate = DateTimeDate(),
        override val endPolicy: HabitEndPolicy = HabitEndPolicy.NoEnding,
        override val slots: List<HabitSlot> = listOf(HabitSlot.placeholder())
    ) : HabitSchedule(Type.NUMBER_OF_DAYS_PER_PERIOD, dateStart, endPolicy, slots, false) {
        override fun isOutOfFixedSchedule(date: DateTimeDate) = false

        /**
         * Decides whether the date can still take a record in its period, given the dates already
         * recorded in that period and the week start used to find the period's bounds.
         */
        fun hasRecordForDate(date: DateTimeDate, sectionsOfThisPeriodDates: List<DateTimeDate>, weekStart: WeekDay): Boolean {
            val sectionsCount = sectionsOfThisPeriodDates.size
            val periodStart = periodType.periodStart(date, weekStart)
            // The period's quota is already met.
            if (sectionsCount >= numberOfDays) return false
            // The date falls before the first startDateOffset days of the period have passed.
            if (periodStart.daysCountToAbs(date) < startDateOffset) return false
            if (sectionsOfThisPeriodDates.isEmpty()) return true
            // The list is non-empty at this point, so max is the latest recorded date and the !!
            // cannot fail.
            val max = sectionsOfThisPeriodDates.maxOrNull()!!
            loge { "NumberOfDaysPerPeriod hasSectionToday: max = $max" }
            // Any one of three conditions is enough. The first is that the latest record is on
            // this date. The second is that the days left to the period end are no more than the
            // records still owed. For example, with numberOfDays 3 and one record, 2 are owed, so
            // a date 2 days from the end passes. The third is that at least interval days have
            // passed since the latest record.
            return max == date ||                                               // have section today, so can still add
                    date.daysCountToAbs(periodType.periodEnd(date, weekStart)) <= numberOfDays - sectionsCount //need to finish other sections before end of period
                    || max.daysCountToAbs(date) >= interval
        }
    }

    data class AtLeastAfterNumberOfDaysFromTheLastDay(
        val numberOfDays: Int = 1,
        override val dateStart: DateTimeDate = DateTimeDate(),
        override val endPolicy: HabitEndPolicy = HabitEndPolicy.NoEnding,
        override val slots: List<HabitSlot> = listOf(HabitSlot.placeholder())
    ) : HabitSchedule(Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY, dateStart, endPolicy, slots, false) {
        /**
         * Never off schedule by date alone.
         */
        override fun isOutOfFixedSchedule(date: DateTimeDate) = false
    }

    companion object {

        /**
         * Daily schedule, because numberOfDays defaults to 1.
         */
        fun defaultValue(): HabitSchedule = EveryNumberOfDays()

        /**
         * Each branch force-unwraps only the nullable arguments that its own type needs, so a null
         * there throws. Arguments belonging to the other types are ignored.
         */
        fun parse(
            typeInt: Type,
            dateStart: DateTimeDate,
            endPolicy: HabitEndPolicy,
            slots: List<HabitSlot>,
            weekDays: List<WeekDay>?,
            everyNumberOfDays_NumberOfDays: Int?,
            numberOfDaysPerPeriod_NumberOfDays: Int?,
            numberOfDaysPerPeriod_StartDateOffset: Int,
            numberOfDaysPerPeriod_Interval: Int,
            periodType: PeriodType?,
            numberOfDaysAfterTheLastSection_NumberOfDays: Int?
        ): HabitSchedule =
                when (typeInt) {
                    Type.EVERY_NUMBER_OF_DAYS -> EveryNumberOfDays(
                        everyNumberOfDays_NumberOfDays!!,
                        dateStart,
                        endPolicy,
                        slots
                    )
                    Type.DAYS_OF_THE_WEEK -> DaysOfTheWeek(
                        weekDays!!,
                        dateStart,
                        endPolicy,
                        slots
                    )
                    Type.NUMBER_OF_DAYS_PER_PERIOD -> NumberOfDaysPerPeriod(
                        numberOfDaysPerPeriod_NumberOfDays!!,
                        periodType!!,
                        numberOfDaysPerPeriod_StartDateOffset,
                        numberOfDaysPerPeriod_Interval,
                        dateStart,
                        endPolicy,
                        slots
                    )
                    Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> AtLeastAfterNumberOfDaysFromTheLastDay(
                        numberOfDaysAfterTheLastSection_NumberOfDays!!,
                        dateStart,
                        endPolicy,
                        slots
                    )
                }

        /**
         * Absent offset and interval default to 0 and 1, the same values the NumberOfDaysPerPeriod
         * constructor uses.
         */
        fun parsePrimitive(
            scheduleType: Int,
            dateStartedNoTz: Long,
            endPolicyType: Int,
            endPolicyNumber: Int?,
            endPolicyEndDateNoTz: Long?,
            slots: String,
            scheduleWeekDays: String?,
            everyNumberOfDays_NumberOfDays: Int?,
            numberOfDaysPerPeriod_NumberOfDays: Int?,
            numberOfDaysPerPeriod_StartDateOffset: Int?,
            numberOfDaysPerPeriod_Interval: Int?,
            numberOfDaysPerPeriod_PeriodType: Int?,
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int?
        ): HabitSchedule {
            return parse(
                Type.fromInt(scheduleType),
                dateStartedNoTz.toDateTimeDateNoTz(),
                HabitEndPolicy.parse(
                    HabitEndPolicy.Type.fromInt(endPolicyType),
                    endPolicyNumber,
                    endPolicyEndDateNoTz?.let { it.toDateTimeDateNoTz() }),
                slots.splitToElements("/**/").map { HabitSlot.parse(it) },
                scheduleWeekDays?.map { WeekDay.fromInt(it.toString().toInt()) },
                everyNumberOfDays_NumberOfDays,
                numberOfDaysPerPeriod_NumberOfDays,
                numberOfDaysPerPeriod_StartDateOffset ?: 0,
                numberOfDaysPerPeriod_Interval ?: 1,
                numberOfDaysPerPeriod_PeriodType?.let { PeriodType.fromInt(it) },
                atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays
            )
        }
    }
}
