package org.welvitra.diary.entity

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeDate as AppcoreDateTimeDate
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Todo
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.utils.DateTimeFormatter
import org.welvitra.diary.utils.extensionFunction.daysCount
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.toDateTime
import org.joda.time.DateTime
import org.joda.time.Period

import timber.log.Timber

class TodoSectionEntity(val section: TodoSection, val todo: Todo) {

    constructor(entry: Entry): this(entry.todoSectionsLocal.first(), entry.todoSectionsLocal.first().todosLocal.first())
    constructor(section: TodoSection): this(section, section.todosLocal.first())

    val isDone by lazyFast { section.state == TodoSection.STATE_DONE }

    val type by lazyFast { TodoSectionType.fromIntValue(section.type) }

    /**
     * Unlike most neighbours, id is read once when the object is built.
     */
    val id: String = section.id

    val entry by lazyFast { section.entriesLocal.firstOrNull() }

    // intervalEnd values beyond this bound mean no end date was specified
    val isIntervalNoSpecify by lazyFast { section.intervalEnd > 8000000000000L }

    val container: TodosContainer? by lazyFast {
        if (!todo.isRealmValid()) throw IllegalArgumentException("todo is not realm valid, can't query for container")
        todo.progressesLocal.firstOrNull() ?: todo.activitiesLocal.firstOrNull()
    }
    val isTodoRepeatable get() = todo.type == TodoType.Repeatable.intValue

    val interval by lazyFast { TodoSectionInterval(IntervalType.fromInt(todo.sectionIntervalType), todo.sectionIntervalLength) }

    val intervalEnd by lazyFast {
        // Uses the same bound as isIntervalNoSpecify, so an unspecified end comes back as null.
        if (section.intervalEnd > 8000000000000L) null else DateTimeDate(section.intervalEnd)
    }

    val intervalStart by lazyFast { DateTimeDate(section.intervalStart) }

    val state get() = SectionState.fromIntValue(section.state)

    val todoTitle by lazyFast { todo.title!! }

    val displayDueTime get() = DateTimeFormatter.dueTime(AppcoreDateTimeDate(intervalStart.millis), intervalEnd?.let { AppcoreDateTimeDate(it.millis) })

    companion object {
        fun fromRealmSection(section: TodoSection): TodoSectionEntity {
            val sec = section.cloneWithPrimitiveFields()
            val todo = section.todosLocal.first()
            return TodoSectionEntity(sec, todo)
        }
    }

    /**
     * Start always moves to tomorrow. An unspecified end stays null, and an interval longer than
     * one day keeps its end if that end is after tomorrow's start. Otherwise the end becomes now
     * plus two days, e.g. now 10:00 Monday
     * gives Wednesday 10:00.
     */
    fun deferUntilTomorrowInterval(): Pair<DateTimeDate, DateTimeDate?> {
        return if (isIntervalNoSpecify) {
            Pair(DateTimeDate.tomorrow(), null)
        } else {
            // Both checks must pass: with tomorrow being Tuesday, an interval from Monday to
            // Friday keeps Friday, while one ending this evening falls through to now plus two
            // days.
            if (Period(section.intervalStart, section.intervalEnd).daysCount(section.intervalStart.toDateTime()) > 1
                    && section.intervalEnd > DateTimeDate.tomorrow().millis) {
                Pair(DateTimeDate.tomorrow(), DateTimeDate(section.intervalEnd))
            } else {
                Pair(DateTimeDate.tomorrow(), DateTimeDate(DateTime().plusDays(2)))
            }
        }.also {
            Timber.e("deferUntilTomorrowInterval ${it.first} \n${it.second}")
        }
    }
}
