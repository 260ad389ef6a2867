/*
 * Holds the widget id being configured and a one-shot created flag that reset clears.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.appcore.architecture.ViewState

class NoteWidgetConfigViewState(val widgetId: Int, var widgetCreated: Boolean = false): ViewState() {

    override fun reset() {
        super.reset()
        widgetCreated = false
    }

    fun widgetCreated(): NoteWidgetConfigViewState {
        widgetCreated = true
        return this
    }
}
