package entity.support

import com.soywiz.klock.days
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.TimeSpan
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz

sealed class TodoSchedule(
    open val sectionInterval: TodoSectionInterval,
    open val dateStart: DateTimeDate,
    open val dateEnd: DateTimeDate?
) {
    abstract fun getTodoType(): TodoType
    abstract fun isSectionIntervalValid(sectionInterval: TodoSectionInterval): Boolean


    data class OneTime(
        override val sectionInterval: TodoSectionInterval = TodoSectionInterval(TodoIntervalType.NoSpecify),
        override val dateStart: DateTimeDate = DateTimeDate(),
        override val dateEnd: DateTimeDate? = null

    ) : TodoSchedule(sectionInterval, dateStart, dateEnd) {
        override fun getTodoType() = TodoType.OneTime

        override fun isSectionIntervalValid(sectionInterval: TodoSectionInterval) = true

        override suspend fun scheduleToNow(): ScheduleResult {

            val sectionInfos = listOf(SectionInfo(dateStart, sectionInterval.calculateEndDate(dateStart), -1))
            val lastSectionDateCycleStartOrdinal = -1
            val todoSchedulingFinished = true
            return ScheduleResult(sectionInfos, lastSectionDateCycleStartOrdinal, todoSchedulingFinished)



        }

    }

    data class Repeatable(
        val repeatInterval: TodoRepeatInterval,
        val lastCycleOrdinal: Int,
        override val sectionInterval: TodoSectionInterval,
        override val dateStart: DateTimeDate,
        override val dateEnd: DateTimeDate?
    ) : TodoSchedule(sectionInterval, dateStart, dateEnd) {

        override fun getTodoType() = TodoType.Repeatable

        override fun isSectionIntervalValid(sectionInterval: TodoSectionInterval): Boolean {
            //a section must not end later than one repeat interval
            val interval = sectionInterval.calculateEndDate(DateTimeDate())
            // Both ends are measured from the same instant, so the check compares the section
            // length with one repeat period.
            val endDate = DateTimeDate().plusPeriod(repeatInterval.getPeriod())
            return interval <= endDate
        }

        override suspend fun scheduleToNow(): ScheduleResult {

            //find section start to schedule
            val list = mutableListOf<DateTimeDate>()
            // The stored ordinal is a day offset from dateStart, and -1 means no section has been
            // produced yet.
            var lastStartDate: DateTimeDate? = if(lastCycleOrdinal >= 0) dateStart.plusDays(lastCycleOrdinal) else null
            var sectionDate = if(lastCycleOrdinal >= 0)  {
                // If no next start can be computed, scheduling restarts at dateStart.
                repeatInterval.nextStartDate(dateStart, lastCycleOrdinal) ?: dateStart
            } else {
                dateStart
            }
            // A null lastStartDate allows a first pass, so dateStart is added even when it
            // lies in the future, unless it is after dateEnd. The loop stops after adding the
            // first start later than today, or before a start later than dateEnd. If the resumed
            // start is already after today, nothing is added.
            while ((lastStartDate == null || lastStartDate.isTodayOrEarlier) && dateEnd.let { it == null || sectionDate <= it }) {
                list.add(sectionDate.copy())
                lastStartDate = sectionDate.copy()
                sectionDate = sectionDate.plusRepeatInterval(repeatInterval)
            }

            val sectionInfos = list.map { startDate ->
                val timePeriod: DateTimeSpan = sectionInterval.toTimeSpan() ?: (MonthSpan(0) + 1.days)
                // The ordinal is the day distance from dateStart, matching plusDays above, so a
                // section starting seven days after dateStart stores 7.
                SectionInfo(startDate, startDate.plusPeriod(timePeriod), dateStart.daysCountToAbs(startDate))
            }
            // When no section is added, the previous ordinal is kept so the next run resumes from
            // the same point.
            val lastSectionDateCycleStartOrdinal = sectionInfos.lastOrNull()?.dateCycleStartOrdinal ?: lastCycleOrdinal

            // An open-ended schedule, with null dateEnd, never reports itself as finished.
            val todoSchedulingFinished = dateEnd?.isBeforeToday == true
            return ScheduleResult(sectionInfos, lastSectionDateCycleStartOrdinal , todoSchedulingFinished)
        }
    }



    companion object {
        fun dummy(): TodoSchedule {
            return TodoSchedule.OneTime()
        }

        fun parse(
            todoType: TodoType,
            dateStart: DateTimeDate,
            dateEnd: DateTimeDate?,
            sectionInterval: TodoSectionInterval,
            repeatInterval: TodoRepeatInterval?,
            lastSectionDateCycleStartOrdinal: Int?
        ): TodoSchedule {
            return when(todoType) {
                TodoType.OneTime -> {
                    OneTime(sectionInterval, dateStart, dateEnd)
                }
                TodoType.Repeatable -> {
                    // A Repeatable type requires a repeat interval, and a null one throws
                    // NullPointerException here.
                    repeatInterval!!
                    Repeatable(repeatInterval, lastSectionDateCycleStartOrdinal ?: -1, sectionInterval, dateStart, dateEnd)
                }
            }
        }

        //parse from primitive values
        fun parsePrimitive(
            todoType: Int,
            dateStartedNoTz: Long,
            dateEndedNoTz: Long,
            sectionIntervalType: Int,
            sectionIntervalLength: Int,
            repeatIntervalType: Int,
            repeatIntervalLength: Int,
            lastSectionDateCycleStartOrdinal: Int?): TodoSchedule {
            val todoType = TodoType.fromIntValue(todoType)
            val dateStart = dateStartedNoTz.toDateTimeDateNoTz()
            // Primitive storage has no null, so a very large value stands for an open end and is
            // mapped back to null.
            var dateEnd: DateTimeDate? = dateEndedNoTz.toDateTimeDateNoTz()
            if (dateEnd?.isSuperBigValue == true) {
                dateEnd = null
            }
            val sectionInterval = TodoSectionInterval(TodoIntervalType.fromInt(sectionIntervalType), sectionIntervalLength)
            // A negative repeat type means there is no repeat interval, and a length of zero or
            // less becomes 1.
            val repeatInterval = if (repeatIntervalType >= 0) {
                val length = if (repeatIntervalLength > 0) repeatIntervalLength else null
                TodoRepeatInterval.fromInt(repeatIntervalType, length ?: 1)
            } else {
                null
            }
            return parse(todoType, dateStart, dateEnd, sectionInterval, repeatInterval, lastSectionDateCycleStartOrdinal)

        }
    }

    abstract suspend fun scheduleToNow(): ScheduleResult

    data class SectionInfo(
        val intervalStart: DateTimeDate,
        val intervalEnd: DateTimeDate?,
        val dateCycleStartOrdinal: Int
    )

    /**
     * lastCycleStartOrdinal is the value to pass back into parse as
     * lastSectionDateCycleStartOrdinal.
     */
    data class ScheduleResult(val sectionInfos: List<SectionInfo>, val lastCycleStartOrdinal: Int, val todoSchedulingFinished: Boolean)
}
