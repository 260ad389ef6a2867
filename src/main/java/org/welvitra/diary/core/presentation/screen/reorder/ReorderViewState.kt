/*
 * Holds the reorder screen's state: the entity model, the query spec and the current list of
 * orderable UI items, which itemsUpdated replaces as a whole.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.UIOrderable
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.OldQuerySpec

class ReorderViewState(
        model: EntityModel<out Orderable>,
        val querySpec: OldQuerySpec,
        var items: List<UIOrderable<out Orderable>> = emptyList()
) : ViewState() {
    val model: EntityModel<Orderable> = model

    /**
     * Replaces the list on this same instance and calls renderContent() before returning it, so no
     * copy is made.
     */
    fun itemsUpdated(list: List<UIOrderable<out Orderable>>): ReorderViewState {
        items = list
        renderContent()
        return this
    }
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
