/*
 * Edit-screen state built on EditEntityViewState, adding the scheduler's scheduled date items and
 * a loading flag for them. Each transition changes this object in place, calls renderContent and
 * returns the same instance, so callers can chain it.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import component.architecture.editEntity.EditEntityViewState
import entity.DateScheduler
import entity.ui.ScheduledDateItemsOfScheduler
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel

class EditDateSchedulerViewState (
        isNew: Boolean,
        var scheduledDateItems: ScheduledDateItemsOfScheduler? = null,
        var loadingScheduledDateItem: Boolean = false
) : EditEntityViewState<DateScheduler>(
        isNew = isNew,
        model = DateSchedulerModel
){
    override fun reset() {
        super.reset()
    }

    /**
     * Previously loaded items stay in scheduledDateItems while loading, until gotUpcomingSessions
     * replaces them.
     */
    fun loadScheduledDateItemsStarted(): EditDateSchedulerViewState {
        loadingScheduledDateItem = true
        renderContent()
        return this
    }

    /**
     * Clears the loading flag and swaps in the new items before rendering, so no render shows both
     * at once.
     */
    fun gotUpcomingSessions(upcomingScheduledDateItems: ScheduledDateItemsOfScheduler): EditDateSchedulerViewState {
        loadingScheduledDateItem = false
        this.scheduledDateItems = upcomingScheduledDateItems
        renderContent()
        return this
    }
}
