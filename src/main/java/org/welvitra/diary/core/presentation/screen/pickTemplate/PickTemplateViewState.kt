/*
 * View state with no fields of its own; reset just runs the base reset.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.component.architecture.ViewState

class PickTemplateViewState : ViewState() {
    override fun reset() {
        super.reset()
    }
}
