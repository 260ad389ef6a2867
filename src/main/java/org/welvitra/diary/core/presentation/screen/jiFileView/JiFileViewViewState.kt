/*
 * Holds the file-view screen's mutable state and two load outcomes; each mutates this instance,
 * calls renderContent, and returns itself.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import entity.JIFile
import entity.support.Item
import entity.support.ui.UIJIFile
import entity.toItem
import org.welvitra.diary.core.component.architecture.ViewState

class JiFileViewViewState(
    var item: Item<JIFile>? = null,
    var loading: Boolean = true,
    var ui: UIJIFile? = null
) : ViewState() {


    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun notFound(): JiFileViewViewState {
        loading = false
        // Item is left untouched, so the id set at construction survives a failed load.
        ui = null
        renderContent()
        return this
    }

    fun gotData(ui: UIJIFile): JiFileViewViewState {
        loading = false
        this.ui = ui
        // Replaces the id-only item from construction with one derived from the loaded entity.
        this.item = ui.entity.toItem()
        renderContent()
        return this
    }
}
