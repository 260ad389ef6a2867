/*
 * Holds the panel's embedding plus its loaded configs and snapshots, which both stay null until
 * gotSnapshots fills them.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import entity.support.ui.UIPanelConfigs

import org.welvitra.diary.core.component.architecture.ViewState

import ui.UICompletableItemKPISnapshot

class KPIsPanelViewState(
        val embedding: String,
        var uiConfigs: UIPanelConfigs.KPIs? = null,
        var snapshots: List<UICompletableItemKPISnapshot>? = null
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Mutates this instance, requests a render, and returns this so the result composer hands back
     * the same object.
     */
    fun gotSnapshots(uiConfigs: UIPanelConfigs.KPIs, snapshots: List<UICompletableItemKPISnapshot>): KPIsPanelViewState {
        this.uiConfigs = uiConfigs
        this.snapshots = snapshots
        renderContent()
        return this
    }

}
