/*
 * Holds the mutable state of the scheduled-item editing screen, changed by handler methods that
 * each return this same instance so calls can be chained. It keeps three copies of the item: the
 * first data loaded, the last persisted data and the data being edited, each with its UI form
 * except the first. One-shot signals such as orderToSet, newParentCreated and
 * mediasFromDragDropToAdd are cleared back to defaults by resetTransientState. Long-lived fields
 * like loading, deleted, identifier and the data copies survive that reset.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import entity.Objective
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class EditScheduledItemViewState(
        var initialData: ScheduledItemData? = null,
        var persistedData: ScheduledItemData? = null,
        var persistedUI: UIScheduledItem? = null,
        var editingData: ScheduledItemData? = null,
        var editingUI: UIScheduledItem? = null,
        var identifier: ScheduledItemIdentifier? = null,
        var repeatingDateScheduler: UIScheduler? = null,
        var findValidDateDone: Boolean = false,
        var findValidDateResult: DateTimeDate? = null,
        var toRefreshEditingData: Boolean = false, //true when persisted data has changed from outside the view
        var notifyExportedToGoogleCalendar: Boolean = false,
        var orderToSet: Double? = null,
        var newParentCreated: Item<Objective>? = null,
        var loading: Boolean = true,
        var deleted: Boolean = false,
        var donePreparingScheduler: Scheduler? = null,
        var mediasFromDragDropToAdd: List<String> = emptyList()

) : ViewState() {
    /**
     * Clears only the one-shot signals; findValidDateResult, repeatingDateScheduler, loading,
     * deleted and all data copies keep their values across a reset.
     */
    override fun resetTransientState() {
        findValidDateDone = false
        notifyExportedToGoogleCalendar = false
        orderToSet = null
        newParentCreated = null
        donePreparingScheduler = null
        toRefreshEditingData = false
        mediasFromDragDropToAdd = emptyList()
        super.resetTransientState()
    }
    
    fun gotData(data: ScheduledItemData, identifier: ScheduledItemIdentifier, ui: UIScheduledItem): EditScheduledItemViewState {
        // Only the first delivery seeds initialData and the editing copy, so later deliveries
        // update the persisted fields without overwriting the user's edits.
        if (initialData == null) {
            initialData = data
            editingData = data
            editingUI = ui
        }
        loading = false
        // On the first call persistedData is still null, so rendering always happens; later, an
        // identical delivery (equal by equals) skips renderContent.
        if (persistedData != data)  {
            renderContent()
        }
        persistedData = data
        persistedUI = ui
        this.identifier = identifier
        
        return this
    }
    
    fun refreshEditingDataIfNeeded(data: ScheduledItemData, ui: UIScheduledItem, notifyView: Boolean): EditScheduledItemViewState {
        if (persistedData != data) {
            // The flag is set only when the incoming data differs from the persisted copy, and it
            // takes notifyView's value; the editing copy below is overwritten in every case.
            toRefreshEditingData = notifyView  //just notify, not refresh right now
        }
        editingData = data
        // persistedData gets the result of copy() while editingData keeps the passed object, so
        // the two fields hold different instances.
        persistedData = data.copy()
        editingUI = ui
        persistedUI = ui
        renderContent()
        return this
    }
    
    fun notFound(): EditScheduledItemViewState {
        // Only ends loading; the data fields stay as they were, null if nothing was ever
        // delivered.
        loading = false
        return this
    }
    
    fun deletionDone(): EditScheduledItemViewState {
        // Stays true afterwards, since resetTransientState does not clear deleted.
        deleted = true
        finishView()
        return this
    }
    
    fun suggestOrder(order: Double):EditScheduledItemViewState {
        orderToSet = order
        return this
    }
    
    fun gotRepeatingScheduler(scheduler: UIScheduler): EditScheduledItemViewState {
        // Throws IllegalArgumentException when the scheduler has no repeat value, so a stored
        // repeatingDateScheduler always has one.
        require(scheduler.repeat != null)
        repeatingDateScheduler = scheduler
        return this
    }
    
    fun gotFindValidDateResult(date: DateTimeDate?): EditScheduledItemViewState {
        // Marked done even when the result is null, so a null result still counts as a finished
        // lookup.
        findValidDateDone = true
        findValidDateResult = date
        return this
    }
    
    fun parentCreated(objective: Item<Objective>): EditScheduledItemViewState {
        newParentCreated = objective
        return this
    }
    
    fun prepareDateSchedulerDone(scheduler: Scheduler, data: ScheduledItemData, ui: UIScheduledItem): EditScheduledItemViewState{
        // Passing true means differing data raises toRefreshEditingData; renderContent then runs
        // again after donePreparingScheduler is set.
        refreshEditingDataIfNeeded(data, ui, true)
        donePreparingScheduler = scheduler
        renderContent()
        return this
    }
    
    fun addMedias(medias: List<String>): EditScheduledItemViewState {
        // Replaces any pending list rather than appending to it.
        mediasFromDragDropToAdd = medias
        return this
    }
}
