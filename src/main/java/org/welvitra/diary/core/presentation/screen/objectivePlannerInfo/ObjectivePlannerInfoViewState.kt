/*
 * Holds the mutable state of the objective planner info screen, which starts with loading set to
 * true. Two update paths fill it in place: gotData stores the loaded objective data and clears
 * loading, and gotDateSchedulers stores schedulers for a focused month. They are independent, so
 * either can run without the other. Both call renderContent only after every field is assigned and
 * return the same instance.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import entity.Objective
import entity.Scheduler
import entity.support.Item
import entity.support.TimeSpent
import entity.support.ui.UICalendarSessionInfo
import entity.support.ui.UIRelationship
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * The data fields stay null until gotData assigns them, while schedulers and the anticipated-items
 * map start empty. focusedMonth has no default, so every construction must supply one.
 */
class ObjectivePlannerInfoViewState(
        parent: Item<Objective>,
        val detailed: Boolean,
        var timeSpent: TimeSpent? = null,
        var sessionsCount: Int? = null,
        var plannerItems: List<UIScheduledItem.Planner>? = null,
        var schedulers: List<Scheduler> = emptyList(),
        var draftSessions: List<UICalendarSessionInfo.Draft>? = null,
        var focusedMonth: DateTimeMonth,
        var focusedMonthAnticipatedItems: Map<DateTimeDate, List<UIScheduledItem.Planner>> = emptyMap(),
        var snapshots: List<UISnapshot.Objective>? = null,
        var snapshotCount: Int? = null,
        var childrenTask: List<UITask>? = null,
        var childrenTaskCount: Int? = null,
        var mentions: List<UIRelationship.Mention>? = null,
        var loading: Boolean = true
): ViewState() {
    /**
     * parent is declared as a var outside the constructor parameters so that both update methods
     * can replace it.
     */
    var parent: Item<Objective> = parent

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * timeSpent, snapshotCount and childrenTaskCount are non-null here even though the matching
     * fields are nullable, so after this call they always hold values.
     */
    fun gotData(
            parent: Item<Objective>,
            timeSpent:  TimeSpent,
            sessionsCount: Int?,
            plannerItems: List<UIScheduledItem.Planner>?,
            draftSessions: List<UICalendarSessionInfo.Draft>?,
            snapshots: List<UISnapshot.Objective>?,
            snapshotCount: Int,
            childrenTask: List<UITask>?,
            childrenTaskCount: Int,
            mentions: List<UIRelationship.Mention>?
    ): ObjectivePlannerInfoViewState {
        // Only this method sets loading to false; gotDateSchedulers never changes it.
        loading = false
        this.parent = parent
        this.timeSpent = timeSpent
        this.sessionsCount = sessionsCount
        this.plannerItems = plannerItems
        this.draftSessions = draftSessions
        this.snapshots = snapshots
        this.snapshotCount = snapshotCount
        this.childrenTask = childrenTask
        this.childrenTaskCount = childrenTaskCount
        this.mentions = mentions

        // This call comes after all assignments, so rendering sees the full set of new values at
        // once.
        renderContent()

        return this
    }

    /**
     * This method leaves loading and every field set by gotData untouched.
     */
    fun gotDateSchedulers(
            parent: Item<Objective>,
            schedulers: List<Scheduler>,
            month: DateTimeMonth,
            anticipatedItems: Map<DateTimeDate, List<UIScheduledItem.Planner>>
    ): ObjectivePlannerInfoViewState {
        this.parent = parent
        this.schedulers = schedulers
        // The month and its anticipated-items map are assigned together, so a month change always
        // replaces the map as well.
        this.focusedMonth = month
        this.focusedMonthAnticipatedItems = anticipatedItems

        renderContent()
        return this
    }

}
