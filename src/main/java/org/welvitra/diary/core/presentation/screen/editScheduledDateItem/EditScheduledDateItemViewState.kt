/*
 * Holds the state of a screen that edits one scheduled date item: the first-loaded data, the last
 * persisted data with its UI form, and a separate editing copy the user changes. Each result
 * method records its outcome in fields and returns this, so calls can be chained. Several fields
 * act as one-shot signals, such as a found valid date, a suggested order or medias to add. reset
 * clears those signals but leaves the loaded data and the loading and deleted flags as they are.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import entity.DateScheduler
import entity.Media
import entity.Objective
import entity.entityData.ScheduledDateItemData
import entity.support.Item
import entity.support.ScheduledDateItemIdentifier
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * Starts with loading true and every data field null until gotData or notFound runs.
 */
class EditScheduledDateItemViewState(
    var initialData: ScheduledDateItemData? = null,
    var persistedData: ScheduledDateItemData? = null,
    var persistedUI: UIScheduledDateItem.CalendarSession? = null,
    var editingData: ScheduledDateItemData? = null,
    var editingUI: UIScheduledDateItem.CalendarSession? = null,
    var identifier: ScheduledDateItemIdentifier? = null,
    var repeatingDateScheduler: UIDateScheduler? = null,
    var findValidDateDone: Boolean = false,
    var findValidDateResult: DateTimeDate? = null,
    var toRefreshEditingData: Boolean = false,
    var notifyExportedToGoogleCalendar: Boolean = false,
    var orderToSet: Double? = null,
    var newParentCreated: Item<Objective>? = null,
    var loading: Boolean = true,
    var deleted: Boolean = false,
    var donePreparingDateScheduler: DateScheduler? = null,
    var mediasFromDragDropToAdd: List<Item<Media>> = emptyList()


) : ViewState() {
    /**
     * Clears only the one-shot signals so a consumed result is not acted on twice;
     * findValidDateResult and repeatingDateScheduler keep their last values.
     */
    override fun reset() {
        findValidDateDone = false
        notifyExportedToGoogleCalendar = false
        orderToSet = null
        newParentCreated = null
        donePreparingDateScheduler = null
        toRefreshEditingData = false
        mediasFromDragDropToAdd = emptyList()

        super.reset()
    }

    fun gotData(
        data: ScheduledDateItemData,
        identifier: ScheduledDateItemIdentifier,
        ui: UIScheduledDateItem.CalendarSession
    ): EditScheduledDateItemViewState {
        // Only the first load seeds initialData and the editing pair; later loads refresh the
        // persisted pair without discarding the user's unsaved edits.
        if (initialData == null) {
            initialData = data
            editingData = data
            editingUI = ui
        }
        loading = false
        this.persistedData = data
        this.persistedUI = ui
        this.identifier = identifier
        renderContent()
        return this
    }

    fun refreshEditingData(
        data: ScheduledDateItemData,
        ui: UIScheduledDateItem.CalendarSession,
        notifyView: Boolean
    ): EditScheduledDateItemViewState {
        editingData = data
        // persisted data is kept as a separate copy of the editing data
        persistedData = data.copy()
        editingUI = ui
        persistedUI = ui
        // The view is told to reload its inputs only when notifyView is true.
        toRefreshEditingData = notifyView
        renderContent()

        return this
    }


    fun notFound(): EditScheduledDateItemViewState {
        loading = false
        return this
    }

    fun deletionDone(): EditScheduledDateItemViewState {
        deleted = true
        finishView()
        return this
    }

    fun suggestOrder(order: Double): EditScheduledDateItemViewState {
        orderToSet = order
        return this
    }

    fun gotRepeatingScheduler(scheduler: UIDateScheduler.CalendarSession): EditScheduledDateItemViewState {
        // Throws IllegalArgumentException when the scheduler has no repeat rule, so this method
        // never stores a non-repeating scheduler.
        require(scheduler.repeat != null)
        repeatingDateScheduler = scheduler
        return this
    }

    /**
     * A null date still marks the search done, letting the view tell a search that found nothing
     * from one not yet run.
     */
    fun gotFindValidDateResult(date: DateTimeDate?): EditScheduledDateItemViewState {
        findValidDateDone = true
        findValidDateResult = date
        return this
    }

    fun parentCreated(objective: Item<Objective>): EditScheduledDateItemViewState {
        newParentCreated = objective
        return this
    }

    fun prepareDateSchedulerDone(dateScheduler: DateScheduler, data: ScheduledDateItemData, ui: UIScheduledDateItem.CalendarSession): EditScheduledDateItemViewState {
        // Passing true makes the view reload the refreshed editing data alongside the prepared
        // scheduler.
        refreshEditingData(data, ui, true)
        donePreparingDateScheduler = dateScheduler
        renderContent()
        return this
    }

    fun addMedias(medias: List<Item<Media>>): EditScheduledDateItemViewState {
        mediasFromDragDropToAdd = medias
        return this
    }
}
