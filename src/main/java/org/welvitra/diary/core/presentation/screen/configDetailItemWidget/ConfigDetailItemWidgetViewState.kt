/*
 * Holds the configuration screen's state: the linked organize view id, the widget being
 * configured, and a flag set once its config is saved.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import component.widget.WidgetIdentifier

import org.welvitra.diary.core.component.architecture.ViewState

import presentation.communication.ViewControllerId

class ConfigDetailItemWidgetViewState(val editLabelsViewId: ViewControllerId, val widgetId: WidgetIdentifier, var notifyWidgetCreated: Boolean = false) : ViewState() {
    override fun reset() {
        super.reset()
    }

    /**
     * Mutates this instance, requests a render and returns the same object.
     */
    fun widgetCreated(): ConfigDetailItemWidgetViewState {
        notifyWidgetCreated = true
        renderContent()
        return this
    }
}
