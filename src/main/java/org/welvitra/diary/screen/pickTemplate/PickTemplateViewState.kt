/*
 * View state of the pick template screen; reset only runs the base reset.
 */
package org.welvitra.diary.screen.pickTemplate

import org.welvitra.diary.base.architecture.ViewState

  class PickTemplateViewState : ViewState() {

    override fun reset() {
        super.reset()
    }
}
