/*
 * View state of the progress cards screen; reset only runs the base reset.
 */
package org.welvitra.diary.screen.progressCards

import org.welvitra.diary.base.architecture.ViewState

  class ProgressCardsViewState : ViewState() {

    override fun reset() {
        super.reset()
    }
}
