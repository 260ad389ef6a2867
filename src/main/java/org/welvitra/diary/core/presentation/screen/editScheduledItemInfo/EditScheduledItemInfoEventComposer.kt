/*
 * Maps screen events to use cases: a load event yields one scheduler use case that loads the item
 * info with repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import business.useCase.SchedulerUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class EditScheduledItemInfoEventComposer(val viewState: EditScheduledItemInfoViewState, val injector: DirectDI) :
        EventComposer<EditScheduledItemInfoEvent> {
    override fun toUseCase(event: EditScheduledItemInfoEvent): List<UseCase> {
        // Since the event type is sealed and this when is used as an expression, any new event
        // subclass must be handled here for the code to compile.
        return when(event) {
            is LoadEvent -> {
                listOf(SchedulerUseCase.LoadScheduledItemInfo(event.data.toScheduledItemInfo(), injector.getRepositories()))
            }
        }
    }
}
