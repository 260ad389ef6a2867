/*
 * Holds what the entity view shows: the item reference, a loading flag, the UI entity and its
 * serialized data. Each transition method sets these fields in place, calls renderContent() and
 * returns the same instance.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import entity.Entity
import entity.support.Item
import entity.support.ui.UIEntity
import entity.toItem
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * loading starts true, and every transition below sets it false.
 */
class ViewEntityViewState(var item: Item<Entity>?, var loading: Boolean = true, var ui: UIEntity<Entity>? = null, var data: String? = null): ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun notFound(): ViewEntityViewState {
        loading = false
        ui = null
        data = null
        renderContent()
        return this
    }

    /**
     * Unlike notFound(), this also clears the item, so no entity reference remains.
     */
    fun asPlaceHolder(): ViewEntityViewState {
        loading = false
        ui = null
        data = null
        item = null
        renderContent()
        return this
    }
    fun gotData(ui: UIEntity<Entity>, data: String?): ViewEntityViewState {
        loading = false
        this.ui = ui
        this.data = data
        // The item is rebuilt from the loaded UI entity, replacing whatever reference the screen
        // was opened with.
        item = ui.entity.toItem()
        renderContent()
        return this
    }
}
