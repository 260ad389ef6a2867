/*
 * Turns each screen event into the use cases that serve it. A LoadInfoEvent becomes one timeline
 * request for the options of adding to a past day.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class AddToDateEventComposer(
    val viewState: AddToDateViewState,
    val injector: DirectDI
) : EventComposer<AddToDateEvent> {

    override fun toUseCase(event: AddToDateEvent): List<UseCase> {
        return when (event) {
            is LoadInfoEvent -> {
                // Repositories are fetched from the injector again on every event and passed to
                // the use case together with the converted date.
                listOf(TimelineUseCase.LoadAddToPastDayOptions(
                    event.date.toDateTimeDate(),
                    getRepositories(injector)
                ))
            }
        }
    }
}
