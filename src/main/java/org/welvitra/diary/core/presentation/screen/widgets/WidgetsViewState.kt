/*
 * Holds the widgets screen state; resetting transient state only defers to the base ViewState.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import org.welvitra.diary.core.component.architecture.ViewState

class WidgetsViewState : ViewState(){
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
