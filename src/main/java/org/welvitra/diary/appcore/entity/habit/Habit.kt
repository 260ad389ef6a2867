/*
 * Holds one habit record: its schedule, state, color and optional pause range, alongside the
 * shared id, timestamps, title, encryption flag, order and the id lists linking progresses,
 * activities, tags, categories, people and place. The start date is read from the schedule rather
 * than stored here. Range checks compare timezone-adjusted millis of a date against that start and
 * against the end policy's end date. markAsFinished and markAsNotFinished keep state and dateEnded
 * paired: Ended with a newly built date, or OnGoing with an infinite date.
 */
package org.welvitra.diary.appcore.entity.habit

import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PlaceContainer
import org.welvitra.diary.core.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.joda.time.DateTime

data class Habit(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var progresses: MutableList<String> = mutableListOf(),
        override var activities: MutableList<String> = mutableListOf(),
        override var tags: MutableList<String> = mutableListOf(),
        override var categories: MutableList<String> = mutableListOf(),
        override var people: MutableList<String> = mutableListOf(),
        override var place: String? = null,
        override var order: Double = 0.0,
        var schedule: HabitSchedule = HabitSchedule.EveryNumberOfDays(),
        var archived: Boolean = false,
        var state: HabitState = HabitState.OnGoing,
        var dateEnded: DateTimeDate = DateTimeDate.infinite(),
        var color: Color = Color.default(),
        var pauseRange: DateTimeRange? = null
) : Entity, PlaceContainer, ProgressesContainer, TagsContainer, CategoriesContainer, ActivitiesContainer, PeopleContainer, Orderable, org.welvitra.diary.appcore.entity.HasProgress, org.welvitra.diary.appcore.entity.HasActivity, org.welvitra.diary.appcore.entity.HasPlace {

    val dateStart: DateTimeDate get() = schedule.dateStart

    fun checkDateInRange(date: DateTimeDate): Boolean {
        // Both bounds are inclusive: a date equal to the start or the end date passes, since only
        // strictly earlier or strictly later dates return false.
        if (date.getWithTzMillis() < dateStart.getWithTzMillis()) return false
        // Only ByEndDate with a non-null endDate sets an upper bound; any other policy leaves
        // every date from the start onward in range.
        schedule.endPolicy.let {
            if (it is HabitEndPolicy.ByEndDate) {
                it.endDate?.let { endDate ->
                    if (endDate.getWithTzMillis() < date.getWithTzMillis()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun checkInPauseRange(date: DateTimeDate): Boolean {
        // With no pause range set, no date counts as paused.
        pauseRange?.let {
            if (it.checkIncluded(date)) {
                return true
            }
        }
        return false
    }

    override fun clone(): Habit {
        // Data class copy is shallow, so the clone shares the same mutable id lists as this habit.
        return copy()
    }


    /**
     * Looks only at state, not at dateEnded.
     */
    val isFinished: Boolean get() = state == HabitState.Ended

    fun isPausedToday(): Boolean {
        pauseRange?.let {
            if (it.todayIncluded) {
                return true
            }
        }
        return false
    }

    fun markAsFinished() {
        state = HabitState.Ended
        dateEnded = DateTimeDate()

    }

    fun markAsNotFinished() {
        state = HabitState.OnGoing
        dateEnded = DateTimeDate.infinite()
    }
}
