/*
 * View state with no fields of its own; reset just defers to the base class.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.architecture.ViewState

class ProgressCardsViewState: ViewState() {
    override fun reset() {
        super.reset()
    }
}
