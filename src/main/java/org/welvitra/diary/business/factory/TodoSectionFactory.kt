package org.welvitra.diary.business.factory

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.SectionState
import org.welvitra.diary.entity.TodoCycleData
import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.utils.extensionFunction.dateStringFormatISO
import org.welvitra.diary.utils.extensionFunction.daysCount
import org.welvitra.diary.utils.extensionFunction.formatISO
import org.welvitra.diary.utils.extensionFunction.toDateTimeDate
import org.joda.time.Period

import timber.log.Timber

object TodoSectionFactory {

    /**
     * state is taken as a raw int. The end is found by converting intervalStart back to a
     * DateTimeDate and adding sectionInterval. For example, a cycle starting on day D with a
     * one-day interval ends at day D+1's millis.
     */
    fun forRepeatableTodo(state: Int, cycleStart: DateTimeDate, todoSectionType: TodoSectionType, todoCycleData: TodoCycleData, sectionInterval: TodoSectionInterval): TodoSection {
        val section = TodoSection().apply {
            this.id = "null"
            this.title = ""
            this.type = todoSectionType.intValue
            this.state = state
            this.intervalStart = cycleStart.millis
            // The start string comes from the midnight of cycleStart, not from its exact millis.
            this.intervalStartChar = cycleStart.dateMidNight.formatISO()
            this.intervalEnd = intervalStart.toDateTimeDate().plusInterval(sectionInterval).millis
            this.intervalEndChar = intervalEnd.dateStringFormatISO()
            // Number of days between the cycle data start and this cycle's start
            this.dateCycleStartOrdinal = Period(todoCycleData.dateStart.dateMidNight, cycleStart.dateMidNight).daysCount(todoCycleData.dateStart.dateMidNight)
            // Logs at error level on every call, which reports the computed day gap rather than a
            // failure.
            Timber.e("forRepeatableTodo from ${todoCycleData.dateStart.dateMidNight} to ${cycleStart.dateMidNight} is ${this.dateCycleStartOrdinal} days")
        }
        return section
    }

    /**
     * Always starts in STATE_ON_DUE. Its end comes from sectionInterval.calculateEndDate rather
     * than plusInterval, and dateCycleStartOrdinal is left at its default.
     */
    fun forOneTimeTodo(todoSectionType: TodoSectionType, dateStart: DateTimeDate, sectionInterval: TodoSectionInterval): TodoSection {
        val section = TodoSection().apply {
            this.id = "null"
            this.title = ""
            this.type = todoSectionType.intValue
            this.state = TodoSection.STATE_ON_DUE
            this.intervalStart = dateStart.millis
            this.intervalStartChar = intervalStart.dateStringFormatISO()
            this.intervalEnd = sectionInterval.calculateEndDate(dateStart).millis
            this.intervalEndChar = intervalEnd.dateStringFormatISO()
        }
        return section
    }

    /**
     * Covers exactly one day. A consumption on day D spans D's millis to D+1's millis. The ordinal
     * of -1 marks the section as outside any cycle count.
     */
    fun consumedSection(sectionState: SectionState, todoSectionType: TodoSectionType, dateConsumed: DateTimeDate): TodoSection {
        val section = TodoSection().apply {
            this.id = "null"
            this.title = ""
            this.type = todoSectionType.intValue
            this.state = sectionState.intValue
            this.dateCycleStartOrdinal = -1
            this.intervalStart = dateConsumed.millis
            // Reuses dateConsumed's own string instead of reformatting the millis as the end bound
            // does.
            this.intervalStartChar = dateConsumed.string
            this.intervalEnd = dateConsumed.plusDays(1).millis
            this.intervalEndChar = intervalEnd.dateStringFormatISO()
        }
        return section
    }
}
