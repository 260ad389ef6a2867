/*
 * Holds the configuration screen's state: the notes list controller id, the widget id, and a flag
 * signalling that the widget was created.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import component.widget.WidgetIdentifier
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

class ConfigNoteWidgetViewState(
        val notesListViewId: ViewControllerId,
        val widgetId: WidgetIdentifier,
        var notifyWidgetCreated: Boolean = false
): ViewState() {
    override fun reset() {
        super.reset()
        // The flag is cleared on `reset`, so it only reaches one render.
        notifyWidgetCreated = false
    }

    fun widgetCreated(): ConfigNoteWidgetViewState {
        // `widgetCreated` sets the flag, then requests a content render.
        notifyWidgetCreated = true
        renderContent()
        return this
    }
}
