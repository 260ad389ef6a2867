/*
 * Maps dashboard events to use cases. The composer returns an empty list for every event, so here
 * only the coordinator's own subscription starts any work.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class DashboardEventComposer(
    val viewState: DashboardViewState,
    val injector: DirectDI
) : EventComposer<DashboardEvent> {

    override fun toUseCase(event: DashboardEvent): List<UseCase> {
        return listOf()


    }
}
