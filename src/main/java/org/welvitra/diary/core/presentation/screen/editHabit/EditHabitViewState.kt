/*
 * Holds the mutable state of the habit editing screen on top of the generic entity edit state. Its
 * data is split into fields for the focused calendar month and records for a heatmap. Both update
 * methods replace their fields wholesale, call renderContent and return the same instance, so
 * callers can chain calls or pass it on.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import component.architecture.editEntity.EditEntityViewState
import component.pastFutureCalendar.PastFutureCalendarDate
import entity.Habit
import entity.HabitRecord
import entity.Scheduler
import entity.support.ui.UIHabitRecord
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

class EditHabitViewState(
    override val isNew: Boolean, var focusedMonth: DateTimeMonth? = null,
    //displaying records, scheduled and records
    var recordsOfFocusedMonth: Map<DateTimeDate, UIHabitRecord> = mapOf(),
    var monthContent: List<PastFutureCalendarDate.Organizers> = listOf(),
    var monthAnticipatedContent: Map<DateTimeDate, List<UIScheduledItem>> = mapOf(),
    var schedulers: List<Scheduler> = listOf(),
    //for heatmap, no scheduled items, only records
    var recordsForHeatmap: Map<DateTimeDate, HabitRecord> = mapOf()
) : EditEntityViewState<Habit>(isNew, HabitModel) {
    /**
     * Replaces rather than merges the heatmap map. The focused-month fields are left as they were.
     */
    fun gotHeatmapRecords(records: Map<DateTimeDate, HabitRecord>): EditHabitViewState {
        recordsForHeatmap = records
        renderContent()
        return this
    }

    fun gotRecords(
        month: DateTimeMonth,
        records: Map<DateTimeDate, UIHabitRecord>,
        monthContent: List<PastFutureCalendarDate.Organizers>,
        monthAnticipatedContent: Map<DateTimeDate, List<UIScheduledItem>>,
        schedulers: List<Scheduler>
    ): EditHabitViewState {
        // All five month fields are assigned before renderContent, so a render never pairs a new
        // month with the previous month's records or schedulers.
        this.focusedMonth = month
        this.recordsOfFocusedMonth = records
        this.monthContent = monthContent
        this.monthAnticipatedContent = monthAnticipatedContent
        this.schedulers = schedulers
        renderContent()
        return this
    }

}
