/*
 * Mutable view state for one organizer's quick-access section. All four lists start as null.
 * gotData fills every list at once and requests a render, then returns the same instance so the
 * result composer can return it directly.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIEmbedding
import entity.support.ui.UIJIFile
import entity.support.ui.UINote
import org.welvitra.diary.core.component.architecture.ViewState
import ui.UIAttachment

class QuickAccessSectionViewState(
    organizer: Item<out Organizer>,
    var pinnedItems: List<UIEmbedding.QuickAccess>? = null,
    var attachments: List<UIAttachment>? = null,
    var notes: List<UINote>? = null,
    var files: List<UIJIFile>? = null
): ViewState() {
    val organizer: Item<Organizer> = organizer

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotData(
        pinnedItems: List<UIEmbedding.QuickAccess>,
        attachments: List<UIAttachment>,
        notes: List<UINote>,
        files: List<UIJIFile>,
    ): QuickAccessSectionViewState {
        this.pinnedItems = pinnedItems
        this.attachments = attachments
        this.notes = notes
        this.files = files
        // This runs only after all four assignments, so a render reads the complete new data and
        // never a mix of old and new lists.
        renderContent()
        return this
    }
}
