/*
 * View state for the about screen; reset only defers to the base.
 */
package org.welvitra.diary.screen.about

import org.welvitra.diary.appcore.architecture.ViewState

class AboutViewState: ViewState(){

    override fun reset() {
        super.reset()
    }

}
