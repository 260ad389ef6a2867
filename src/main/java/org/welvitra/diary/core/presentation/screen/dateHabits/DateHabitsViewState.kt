/*
 * Holds the changeable state of the date habits screen: the date, the filter, the loading mode,
 * and the scheduled and unscheduled planner items. gotData overwrites all of these in one call,
 * renders, and hands back the same instance. initialScheduled is filled only the first time
 * gotData runs.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import business.data.search.OrganizerFilter

import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIScheduledItem

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class DateHabitsViewState(
    var date: DateTimeDate,
    var isToday: Boolean,
    var filter: OrganizerFilter?,
    var loadAll: Boolean,
    scheduled: List<UIScheduledItem.Planner>? = null,
    notScheduled: List<UIScheduledItem.Planner>? = null

): ViewState() {



    var scheduled = scheduled

    var notScheduled = notScheduled

    /**
     * Stays null until the first gotData call supplies data.
     */
    var scheduledHabitIds: List<String>? = null

    var initialScheduled: List<ScheduledItemIdentifier>? = null


    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(
        date: DateTimeDate,
        scheduled: List<UIScheduledItem.Planner>,
        notScheduled: List<UIScheduledItem.Planner>,
        scheduledHabitIds: List<String>,
        filter: OrganizerFilter?,
        loadAll: Boolean
    ): DateHabitsViewState {

        // Remember the first scheduled set so later changes can be compared against it
        if (initialScheduled == null) {
            // Only identifiers are kept, and because of the null check later calls never replace
            // this snapshot.
            initialScheduled = scheduled.map { it.identifier }
        }

        this.date = date
        // isToday is worked out from the new date instead of being passed in, so the two cannot
        // disagree.
        this.isToday = date.isToday
        this.filter = filter
        this.loadAll = loadAll
        this.scheduled = scheduled
        this.notScheduled = notScheduled
        this.scheduledHabitIds = scheduledHabitIds

        renderContent()

        // Returns this same mutated object, not a copy.
        return this

    }


}
