package org.welvitra.diary.appcore.entity.todo

import org.welvitra.diary.core.component.DateTimeDate
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.TimeUtils
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.days

/**
 * Moves a date forward by one repeat interval; Months advances by calendar months.
 */
fun DateTimeDate.plusRepeatInterval(repeatInterval: TodoRepeatInterval): DateTimeDate {
    return this.plusPeriod(repeatInterval.timeSpan)
}

sealed class TodoSchedule private constructor(
        open val sectionInterval: TodoSectionInterval,
        open val dateStart: DateTimeDate,
        open val dateEnd: DateTimeDate?
) {
    companion object {
        /**
         * A Repeatable type with a null repeatInterval fails at the !! with NullPointerException.
         * A null ordinal becomes -1, which means no cycle has been scheduled yet.
         */
        fun parse(todoType: TodoType,
                  dateStart: DateTimeDate,
                  dateEnd: DateTimeDate?,
                  sectionInterval: TodoSectionInterval,
                  repeatInterval: TodoRepeatInterval?,
                  lastSectionDateCycleStartOrdinal: Int?): TodoSchedule {
            return when(todoType) {
                TodoType.OneTime -> OneTime(sectionInterval, dateStart, dateEnd)
                TodoType.Repeatable -> Repeatable(repeatInterval!!, lastSectionDateCycleStartOrdinal
                        ?: -1, sectionInterval, dateStart, dateEnd)
            }
        }

        fun parsePrimitive(todoType: Int,
                           dateStarted: Long,
                           dateEnded: Long,
                           sectionIntervalType: Int,
                           sectionIntervalLength: Int,
                           repeatIntervalType: Int,
                           repeatIntervalLength: Int,
                           lastSectionDateCycleStartOrdinal: Int?): TodoSchedule {
            val todoType = TodoType.fromIntValue(todoType)
            val dateStart = dateStarted.toDateTimeDateWithTz()
            // A date flagged isSuperBigValue counts as an open end and is stored as null.
            val dateEnd = dateEnded.toDateTimeDateWithTz().let {
                if (it.isSuperBigValue) null else it
            }
            val sectionInterval = TodoSectionInterval(
                    TodoIntervalType.fromInt(sectionIntervalType),
                    sectionIntervalLength
            )
            // A negative type code means there is no repeat interval. A zero or negative length
            // becomes 1, so type 3 with length 0 yields Weeks(1).
            val repeatInterval = if (repeatIntervalType < 0) null else {
                TodoRepeatInterval.fromInt(repeatIntervalType, repeatIntervalLength.let {
                    if (it <= 0) null else it
                } ?: 1)
            }
            return parse(todoType, dateStart, dateEnd, sectionInterval, repeatInterval, lastSectionDateCycleStartOrdinal)
        }
    }

    data class Repeatable(val repeatInterval: TodoRepeatInterval,
                          val lastCycleOrdinal: Int,
                          override val sectionInterval: TodoSectionInterval,
                          override val dateStart: DateTimeDate,
                          override val dateEnd: DateTimeDate?) : TodoSchedule(sectionInterval, dateStart, dateEnd) {

        override val todoType: TodoType
            get() = TodoType.Repeatable

        /**
         * Trace with dateStart ten days ago, Weeks(1), no end and lastCycleOrdinal -1: starts at
         * days -10, -3 and +4 are emitted. The loop stops after +4 because that day lies after
         * today. With lastCycleOrdinal 14 the walk resumes at day 21, provided day 14 is not after
         * today. The list is collected synchronously through blockingGet.
         */
        override fun scheduleToNow(): ScheduleResult {
            val sectionInfos = observable<DateTimeDate> { emitter ->
                var cycleStartDate = if (lastCycleOrdinal >= 0) dateStart.plusDays(lastCycleOrdinal) else null
                var date = if (lastCycleOrdinal >= 0) repeatInterval.nextStartDate(dateStart, lastCycleOrdinal) ?: dateStart else dateStart
                // Emit cycle starts until the last emitted one lies after today, none after dateEnd
                while ((cycleStartDate == null || cycleStartDate.isTodayOrEarlier) && dateEnd.let { it == null || date <= it }) {
                    emitter.onNext(date.copy())
                    cycleStartDate = date.copy()
                    date = date.plusRepeatInterval(repeatInterval)
                }
                emitter.onComplete()
            }.map {
                // Each section runs from its cycle start for the section interval's span, or for
                // one day when toTimeSpan returns null. Its ordinal comes from
                // daysCountTo(dateStart, start).
                SectionInfo(
                        it,
                        it.plusPeriod(sectionInterval.toTimeSpan() ?: (MonthSpan(0) + 1.days)),
                        daysCountTo(dateStart, it)
                )
            }.toList().blockingGet()

            // When nothing is emitted, the previous ordinal is kept. An open-ended schedule never
            // reports finished.
            return ScheduleResult(
                    sectionInfos,
                    sectionInfos.lastOrNull()?.dateCycleStartOrdinal ?: lastCycleOrdinal,
                    dateEnd?.isBeforeToday ?: false
            )
        }

        /**
         * Accepts a section interval only if, measured from now, it ends no later than one repeat
         * interval ahead, so a section fits inside one cycle.
         */
        override fun isSectionIntervalValid(sectionInterval: TodoSectionInterval): Boolean {
            return sectionInterval.calculateEndDate(DateTimeDate()) <= DateTimeDate().plusPeriod(repeatInterval.timeSpan)
        }
    }

    data class OneTime(override val sectionInterval: TodoSectionInterval = TodoSectionInterval(TodoIntervalType.NoSpecify),
                       override val dateStart: DateTimeDate = DateTimeDate(),
                       override val dateEnd: DateTimeDate? = null) : TodoSchedule(sectionInterval, dateStart, dateEnd) {
        /**
         * Always yields a single section from dateStart to the section interval's end, with
         * ordinal -1 and finished set to true.
         */
        override fun scheduleToNow(): ScheduleResult {
            return ScheduleResult(
                    listOf(SectionInfo(
                            dateStart,
                            sectionInterval.calculateEndDate(dateStart),
                            -1
                    )),
                    -1,
                    true
            )
        }

        override val todoType: TodoType
            get() = TodoType.OneTime

        override fun isSectionIntervalValid(sectionInterval: TodoSectionInterval): Boolean {
            return true
        }
    }

    abstract fun scheduleToNow(): ScheduleResult

    abstract val todoType: TodoType

    abstract fun isSectionIntervalValid(sectionInterval: TodoSectionInterval): Boolean

    /**
     * lastCycleStartOrdinal is the day offset from dateStart of the newest cycle start, or -1 when
     * there is none.
     */
    data class ScheduleResult(
            val sectionInfos: List<SectionInfo>,
            val lastCycleStartOrdinal: Int,
            val todoSchedulingFinished: Boolean
    )

    data class SectionInfo(
            val intervalStart: DateTimeDate,
            val intervalEnd: DateTimeDate?,
            val dateCycleStartOrdinal: Int
    )
}
