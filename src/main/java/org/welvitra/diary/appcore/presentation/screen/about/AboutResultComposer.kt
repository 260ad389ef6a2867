/*
 * Folds results into the About view state; the override adds no cases of its own, so every result
 * goes to the base composer's handling.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

@Suppress("UNUSED_PARAMETER")
class AboutResultComposer(viewState: AboutViewState) : BaseResultComposer<AboutViewState>(viewState) {

    override fun updateState(result: Result, state: AboutViewState): AboutViewState {
        return super.updateState(result, state)
    }

}
