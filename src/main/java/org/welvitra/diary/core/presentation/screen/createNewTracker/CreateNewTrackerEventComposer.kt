/*
 * Maps this screen's events to use cases: a template-load event becomes a single
 * TrackerUseCase.LoadTemplates, built from the Strings instance and repositories taken from the
 * injector, and any other event yields an empty list.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import business.useCase.TrackerUseCase
import generated.Strings
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

class CreateNewTrackerEventComposer(val viewState: CreateNewTrackerViewState, val injector: DirectDI) : EventComposer<CreateNewTrackerEvent> {

    override fun toUseCase(event: CreateNewTrackerEvent): List<UseCase> = when (event) {
        is LoadTemplatesEvent -> listOf(TrackerUseCase.LoadTemplates(injector.instance<Strings>(), injector.getRepositories()))
        // Events of older versions of this screen that nothing fires any more.
        else -> emptyList()
    }
}
