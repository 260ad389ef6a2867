package org.welvitra.diary.entity

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.models.Todo
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.toDateTimeDate
import org.welvitra.diary.utils.extensionFunction.toSameDateHereMidnight
import org.joda.time.DateTime

class RepeatableTodo(todo: Todo): TodoEntity(todo) {
    /**
     * Built anew on each access, unlike the lazy fields below.
     */
    val repeatInterval: RepeatableTodoInterval get() = RepeatableTodoInterval(IntervalType.fromInt(todo.repeatIntervalType), todo.repeatIntervalLength)
    val dateEnd: DateTimeDate? by lazyFast {
        if (todo.dateEnded != 0L) todo.dateEnded.toDateTimeDate() else null
    }
    val ended = todo.isEnd
    /**
     * lastCycleStartDate is dateStart moved forward by lastCycleOrdinal days, so an ordinal of 14
     * gives the date two weeks after the start; it is null when no ordinal is stored.
     */
    private val todoCycleData: TodoCycleData by lazyFast {
        TodoCycleData(
            interval = repeatInterval,
            dateStart = dateStart,
            dateEnd = dateEnd,
            lastCycleStartDate = todo.lastCycleOrdinal?.let { dateStart.plusDays(it) }
        )
    }

    private val todoScheduler: TodoScheduler by lazyFast { TodoScheduler(todoSectionType, todoCycleData, sectionInterval) }

    /**
     * Sends the count of local sections, the finish count, the finish type and the end date to the
     * scheduler. The end date is parsed from dateEndedChar and set to local midnight, and it is
     * null when dateEnded is 0 or less.
     */
    fun shouldFinish(): Boolean {
        with(todoScheduler) {
            return shouldFinish(
                occurrencesCount = todo.todoSectionsLocal.size,
                countToFinish = todo.countNeededToFinish,
                finishType = todo.finishType,
                dateEnd = if (todo.dateEnded > 0) DateTime.parse(todo.dateEndedChar).toSameDateHereMidnight() else null
            )
        }
    }

    fun scheduleToNow(): ScheduleResult {
        with(todoScheduler) {
            return scheduleToNow()
        }
    }
}
