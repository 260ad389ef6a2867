package org.welvitra.diary.business.factory

import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Todo
import org.welvitra.diary.utils.extensionFunction.formatISO
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object TodoFactory {

    /**
     * Takes the start as epoch milliseconds and stores it twice: as the raw number and as an ISO
     * string.
     */
    fun newOneTimeTodo(title: String, dateStart: Long, todoSectionType: TodoSectionType, sectionInterval: TodoSectionInterval): Todo {
        val todo = Todo().apply {
            this.title = title
            // 1 = one-time todo
            this.type = 1
            this.dateStarted = dateStart
            // Formats through the project's formatISO extension, while the repeatable builder
            // calls Joda's ISODateTimeFormat.dateTime() directly.
            this.dateStartedChar = DateTime(dateStarted).formatISO()
            this.sectionType = todoSectionType.intValue
            this.finishType = 1
            this.sectionIntervalType = sectionInterval.intervalType.intValue
            this.sectionIntervalLength = sectionInterval.length
            this.needCheckSync = true
            this.needSchedule = true
        }
        return todo
    }

    /**
     * dateEnd bounds the repetition, and repeatInterval is kept as a type code plus a length
     * beside the section interval.
     */
    fun newRepeatableTodo(title: String, dateStart: Long, dateEnd: Long, todoSectionType: TodoSectionType, sectionInterval: TodoSectionInterval, repeatInterval: RepeatableTodoInterval): Todo {
        val todo = Todo().apply {
            this.title = title
            // 2 = repeatable todo
            this.type = 2
            this.dateStarted = dateStart
            // DateTime(millis) uses the default time zone, so the stored ISO string carries that
            // zone's offset.
            this.dateStartedChar = DateTime(dateStarted).toString(ISODateTimeFormat.dateTime())
            this.dateEnded = dateEnd
            this.dateEndedChar = DateTime(dateEnded).toString(ISODateTimeFormat.dateTime())
            this.sectionType = todoSectionType.intValue
            this.finishType = 1
            this.sectionIntervalType = sectionInterval.intervalType.intValue
            this.sectionIntervalLength = sectionInterval.length
            this.repeatIntervalType = repeatInterval.intervalType.intValue
            this.repeatIntervalLength = repeatInterval.length
            this.needCheckSync = true
        }
        return todo
    }
}
