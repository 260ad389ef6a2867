/*
 * A diary to-do section entity that holds a date interval, a state and a type, with helpers that
 * decide whether the section applies today and build a deferral interval. A null intervalEnd marks
 * an open-ended interval, and isIntervalNoSpecify, isForToday and deferUntilTomorrowInterval each
 * branch on it. Dates come from DateTimeDate helpers (today, tomorrow, yesterday) and the current
 * clock. Cloning uses the data class copy, so the mutable objects held in fields are shared
 * between the original and the clone.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.EntryContainer
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.TodoContainer
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.appcore.extensionFunction.daysCountFrom
import org.joda.time.DateTime
import org.joda.time.Period
import kotlin.Pair

data class TodoSection(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var entry: String? = null,
        override var todo: String? = null,
        override var moodAndFeels: MoodAndFeels? = null,
        var type: TodoSectionType = CheckToFinish,
        var state: TodoSectionState = TodoSectionState.OnDue,
        var intervalStart: DateTimeDate = DateTimeDate(),
        var intervalEnd: DateTimeDate? = null,
        var dateConsumed: DateTime? = null,
        var dateCycleStartOrdinal: Int = -1
) : Entity, EntryContainer, TodoContainer, Commentable, HasMood, TimelineItem, HasEntry, HasTodo {
    fun cloneSection(): TodoSection {
        return copy()
    }

    /**
     * Callers that only know the Entity interface get the same shallow copy as cloneSection.
     */
    override fun clone(): Entity {
        return cloneSection()
    }

    /**
     * return (tomorrow, INTERVAL_NO_SPECIFY_END) if the interval has no end
     * return (tomorrow, intervalEnd) if current endDate is more than 1 day ahead of now
     * return (tomorrow, now plus 2 days) otherwise
     */
    fun deferUntilTomorrowInterval(): Pair<DateTimeDate, DateTimeDate> {
        return if (isIntervalNoSpecify()) {
            DateTimeDate.tomorrow() to DateTimeDate(INTERVAL_NO_SPECIFY_END)
        } else {
            val zero = Period.ZERO
            // The non-null assertion holds because this branch runs only after the null check on
            // intervalEnd. Only a days count above 1 keeps the existing end; a count of exactly 1
            // falls through to the two-day default.
            if (Period(currentTime(), this.intervalEnd!!.getWithTzMillis()).daysCountFrom(DateTime().withTimeAtStartOfDay()) > 1) {
                DateTimeDate.tomorrow() to this.intervalEnd!!
            } else {
                DateTimeDate.tomorrow() to DateTimeDate(DateTime().plusDays(2))
            }
        }
    }

    fun latestDayOfInterval(): DateTimeDate {
        // A start of today or later is returned unchanged. A start of three days ago fails the
        // isAfter(yesterday) test, so a freshly constructed DateTimeDate is returned instead.
        return if (this.intervalStart.isAfter(DateTimeDate.yesterday())) {
            this.intervalStart
        } else {
            DateTimeDate()
        }
    }

    fun isForToday(): Boolean {
        return if (this.intervalStart.isTodayOrEarlier) {
            // An open-ended interval counts for every day from its start. Otherwise the end must
            // be after today by isAfter.
            this.intervalEnd == null || this.intervalEnd!!.isAfter(DateTimeDate.today())
        } else {
            false
        }
    }

    fun isDone(): Boolean {
        return state == TodoSectionState.Done
    }

    fun isIntervalNoSpecify(): Boolean {
        return this.intervalEnd == null
    }

    companion object {
        const val STATE_ON_DUE = 1
        const val STATE_DONE = 2
        const val STATE_DISMISSED = 3
        const val STATE_INCOMPLETE = 4
        /**
         * deferUntilTomorrowInterval wraps this value as the end date when intervalEnd is null.
         */
        const val INTERVAL_NO_SPECIFY_END = 9000000000000
    }
}
