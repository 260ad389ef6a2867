/*
 * Holds the selected organizer plus its loaded content info, which stays null until gotData runs.
 */
package org.welvitra.diary.core.presentation.screen.organizerContentInfo

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.architecture.ViewState
import ui.OrganizerContentInfo

class OrganizerContentInfoViewState(
        val organizer: Item<Organizer>,
        var contentInfo: OrganizerContentInfo? = null
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Stores the loaded info and flags content for rendering, then returns this same instance so
     * calls can be chained.
     */
    fun gotData(contentInfo: OrganizerContentInfo): OrganizerContentInfoViewState {
        this.contentInfo = contentInfo
        this.renderContent()
        return this
    }
}
