/*
 * Translates Planning events into use cases for the coordinator to run.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class PlanningEventComposer(
    val viewState: PlanningViewState,
    val injector: DirectDI
) :
    EventComposer<PlanningEvent> {
    override fun toUseCase(event: PlanningEvent): List<UseCase> {
        // The only branch is else, so every event yields an empty list.
        return when (event) {
            else -> listOf()
        }
    }
}
