/*
 * Holds the planner screen's state; its reset only defers to the base class.
 */
package org.welvitra.diary.core.presentation.screen.planner

import org.welvitra.diary.core.component.architecture.ViewState

class PlannerViewState: ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
