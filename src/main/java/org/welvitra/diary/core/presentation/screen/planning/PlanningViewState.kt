/*
 * Planning screen state that adds no fields; reset only calls the base reset.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.architecture.ViewState

class PlanningViewState: ViewState() {

    override fun reset() {
        super.reset()
    }
}
