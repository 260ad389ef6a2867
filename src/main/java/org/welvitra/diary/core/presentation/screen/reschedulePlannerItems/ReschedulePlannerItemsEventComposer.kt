/*
 * Maps screen events to use cases for the coordinator; the when has only an else branch, so every
 * event yields an empty list and triggers no work.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class ReschedulePlannerItemsEventComposer(
        val viewState: ReschedulePlannerItemsViewState,
        val injector: DirectDI
) : EventComposer<ReschedulePlannerItemsEvent> {
    override fun toUseCase(event: ReschedulePlannerItemsEvent): List<UseCase> {
        return when (event) {
            else -> emptyList()
        }
    }
}
