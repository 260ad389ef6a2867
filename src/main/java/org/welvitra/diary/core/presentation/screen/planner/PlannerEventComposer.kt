/*
 * Maps Planner events to use cases, but every event maps to an empty list, so no event starts any
 * work.
 */
package org.welvitra.diary.core.presentation.screen.planner

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class PlannerEventComposer(
    val viewState: PlannerViewState,
    val injector: DirectDI
): EventComposer<PlannerEvent> {
    override fun toUseCase(event: PlannerEvent): List<UseCase> {
        return emptyList()
    }
}
