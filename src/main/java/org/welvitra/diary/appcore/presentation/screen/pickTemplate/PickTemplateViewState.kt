/*
 * View state with no fields of its own; reset just defers to the base class.
 */
package org.welvitra.diary.appcore.presentation.screen.pickTemplate

import org.welvitra.diary.appcore.architecture.ViewState

class PickTemplateViewState: ViewState() {
    override fun reset() {
        super.reset()
    }
}
