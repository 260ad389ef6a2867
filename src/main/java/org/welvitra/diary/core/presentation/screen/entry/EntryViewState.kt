/*
 * Holds the entry screen's state on top of the generic edit-entity state for TimelineRecord. The
 * mode switches and the place suggestion mutate this same instance and return it for chaining, not
 * a copy. The place suggestion is transient and is cleared by resetTransientState.
 */
package org.welvitra.diary.core.presentation.screen.entry

import component.architecture.editEntity.EditEntityViewState
import entity.Place
import entity.TimelineRecord
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel

data class EntryViewState(
    override val isNew: Boolean,
    var onEditing: Boolean,
    var suggestedPlaceFromCurrentLocation : UIItem.Valid<Place>? = null
) : EditEntityViewState<TimelineRecord>(isNew, TimelineRecordModel) {

    /**
     * Both ids are derived on each read from persistedUI, so they follow its current entity.
     */
    val entryId get() = persistedUI.entityId

    val entryItem get() = entryId.toItem(TimelineRecordModel)

    /**
     * The base reset runs first, then the suggestion and notification are dropped, so neither
     * survives past one render.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        suggestedPlaceFromCurrentLocation = null
        showInAppNotification = null
    }

    /**
     * Changes the mode flag before renderContent, so rendering sees the new mode.
     */
    fun switchToViewMode(): EntryViewState {
        onEditing = false
        renderContent()
        return this
    }

    fun switchToEditMode(): EntryViewState {
        onEditing = true
        renderContent()
        return this
    }

    fun suggestPlaceFromCurrentLocation(place: Place): EntryViewState {
        suggestedPlaceFromCurrentLocation = place.toUIItem()
        return this
    }
}
