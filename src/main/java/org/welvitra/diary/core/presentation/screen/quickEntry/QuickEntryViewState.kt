/*
 * Holds the quick-entry screen state: the child recent-medias controller id, and a
 * storage-permission flag that stays null until it is set.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

class QuickEntryViewState(val recentMediasViewId: ViewControllerId,
                          var hasStoragePermission: Boolean? = null) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Changes this same instance and returns it, so calls can be chained.
     */
    fun hasStoragePermission(hasPermission: Boolean): QuickEntryViewState {
        this.hasStoragePermission = hasPermission
        return this
    }
}
