/*
 * Extends the shared entity-edit view state with the scheduler's scheduled items and a loading
 * flag: starting a load sets the flag, arriving results clear it, and each step asks for a
 * re-render.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import component.architecture.editEntity.EditEntityViewState
import entity.Scheduler
import entity.ui.ScheduledItemsOfScheduler
import org.welvitra.diary.appcore.entity.support.SchedulerModel

class EditSchedulerViewState (
    isNew: Boolean,
    var scheduledDateItems: ScheduledItemsOfScheduler? = null,
    var loadingScheduledDateItem: Boolean = false

) : EditEntityViewState<Scheduler>(isNew, SchedulerModel) {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun loadScheduledDateItemsStarted(): EditSchedulerViewState {
        loadingScheduledDateItem = true
        renderContent()
        return this
    }

    /**
     * Replaces any earlier items rather than merging them, and returns the same instance so calls
     * can be chained.
     */
    fun gotUpcomingSessions(upcomingScheduledDateItems: ScheduledItemsOfScheduler): EditSchedulerViewState {
        loadingScheduledDateItem = false
        scheduledDateItems = upcomingScheduledDateItems
        renderContent()
        return this
    }
}
