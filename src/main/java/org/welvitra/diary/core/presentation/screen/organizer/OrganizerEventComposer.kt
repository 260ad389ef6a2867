/*
 * Turns organizer screen events into use cases, building each from the organizer held in the view
 * state and the repositories looked up through the injector.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.repositories

class OrganizerEventComposer(val viewState: OrganizerViewState, val injector: DirectDI) :
    EventComposer<OrganizerEvent> {

    /**
     * Returns one use case per event, wrapped in a list; the organizer is read at call time, so
     * later events see view state changes.
     */
    override fun toUseCase(event: OrganizerEvent): List<UseCase> {
        return with(injector) {
            // This when is used as a value, so it must cover every OrganizerEvent subtype, and a
            // new subtype needs a branch here.
            when (event) {
                is FindChildrenEvent -> listOf(OrganizerUseCase.LoadContent(viewState.organizer, repositories))
                is LoadContentSummaryEvent -> listOf(OrganizerUseCase.GetContentSummary(viewState.organizer, repositories))
                is LoadSubtaskSchedulersEvent -> listOf(OrganizerUseCase.LoadSubtaskSchedulers(viewState.organizer, repositories))
                is DeleteEvent -> listOf(EntityUseCase.Delete(viewState.organizer, repositories))
            }
        }
    }
}
