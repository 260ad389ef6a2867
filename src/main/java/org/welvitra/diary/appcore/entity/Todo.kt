/*
 * Models a diary to-do item as a mutable data class holding shared entity fields plus its
 * visibility, section type, schedule, time-of-day window and reminders. References to places,
 * tags, people and similar items are held as strings or string lists. Small query methods read the
 * schedule, section type and visibility so callers need not inspect them directly.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.NoteContainer
import org.welvitra.diary.core.entity.NoteItemContainer
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.entity.PlaceContainer
import org.welvitra.diary.core.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TemplateContainer
import org.joda.time.DateTime

/**
 * With all defaults, the schedule is one-time with an unspecified interval, a start of
 * DateTimeDate() and a null end, so getDateEnd reports infinite and both isOneTimeTodo and
 * isSectionIntervalNoSpecify return true.
 */
data class Todo(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var place: String? = null,
        override var progresses: MutableList<String> = mutableListOf(),
        override var activities: MutableList<String> = mutableListOf(),
        override var tags: MutableList<String> = mutableListOf(),
        override var categories: MutableList<String> = mutableListOf(),
        override var people: MutableList<String> = mutableListOf(),
        override var photos: MutableList<String> = mutableListOf(),
        override var template: String? = null,
        override var noteItem: String? = null,
        override var note: String? = null,
        var visibility: Visibility = Visibility.NoRestriction,
        var todoSectionType: TodoSectionType = CheckToFinish,
        var isEnd: Boolean = false,
        var schedule: TodoSchedule = TodoSchedule.OneTime(TodoSectionInterval(TodoIntervalType.NoSpecify), DateTimeDate(), null),
        var timeOfDayFrom: LocalTime? = null,
        var timeOfDayTo: LocalTime? = null,
        var textNote : String? = null,
        var todoReminders: MutableList<TodoReminder> = mutableListOf()
): Entity, ProgressesContainer, ActivitiesContainer, TagsContainer, PeopleContainer, CategoriesContainer, TemplateContainer, NoteItemContainer, NoteContainer, PlaceContainer, PhotosContainer, HasProgress, HasActivity, HasPlace, HasNote, HasNoteItem {

    fun cloneTodo(): Todo {
        return copy()
    }

    override fun clone(): Entity {
        return cloneTodo()
    }

    // A null schedule end means open-ended and becomes DateTimeDate.infinite(), so callers can
    // compare dates without null checks.
    fun getDateEnd(): DateTimeDate = schedule.dateEnd ?: DateTimeDate.infinite()
    fun getDateStart(): DateTimeDate = schedule.dateStart

    fun isToWrite(): Boolean {
        return todoSectionType is ToWrite
    }

    fun isOneTimeTodo(): Boolean {
        return schedule is TodoSchedule.OneTime
    }

    fun isSectionIntervalNoSpecify(): Boolean {
        return schedule.sectionInterval.isNoSpecify
    }

    // Only HiddenFromMain counts; NoRestriction gives false.
    fun getHideFromMain(): Boolean {
        return visibility == Visibility.HiddenFromMain
    }
}
