/*
 * Holds the dashboard's embedding parent and its panels, which stay null until loaded. gotPanels
 * stores the loaded list, triggers renderContent and returns this state for chaining.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState

class DashboardViewState(
    val parent: EmbeddingParent,
    var panels: List<UIEmbedding.Panel>? = null//null when loading
): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotPanels(panels: List<UIEmbedding.Panel>): DashboardViewState {
        this.panels = panels
        renderContent()
        return this
    }
}
