/*
 * Folds results into the about view state. The override only defers to the base class, so this
 * screen adds no result handling of its own.
 */
package org.welvitra.diary.screen.about

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class AboutResultComposer(viewState: AboutViewState) : BaseResultComposer<AboutViewState>(viewState) {

    override fun updateState(result: Result, state: AboutViewState): AboutViewState {
        return super.updateState(result, state)
    }
}
