/*
 * Holds the panel configs and their UI form. ui stays null until the first successful load.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs
import org.welvitra.diary.core.component.architecture.ViewState

class ViewPanelConfigsViewState(
    var data: PanelConfigs,
    var ui: UIPanelConfigs? = null
): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Mutates this instance in place, triggers a render and returns the same object, which the
     * result composer passes back as the updated state.
     */
    fun gotData(data: PanelConfigs, ui: UIPanelConfigs): ViewPanelConfigsViewState {
        this.ui = ui
        this.data = data
        renderContent()
        return this
    }
}
