/*
 * Maps each screen event to the use cases that serve it. The parent item is rebuilt from its
 * serializable form, and repositories come from the injector.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import business.useCase.ObjectiveUseCase
import business.useCase.SchedulerUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class ObjectivePlannerInfoEventComposer(
    val viewState: ObjectivePlannerInfoViewState,
    val injector: DirectDI
): EventComposer<ObjectivePlannerInfoEvent> {

    override fun toUseCase(event: ObjectivePlannerInfoEvent): List<UseCase> {
        // The when has no else branch, so a new event subtype needs a case here. LoadEvent takes
        // its detailed flag from viewState, not from the event.
        return when (event) {
            is LoadEvent -> listOf(ObjectiveUseCase.LoadMetadata(event.parent.toItem(), viewState.detailed, injector.getRepositories()))
            is LoadDateSchedulersEvent -> listOf(SchedulerUseCase.GetSchedulersAndAnticipatedMonthPlanOfParent(event.parent.toItem(), event.focusedMonth.toDateTimeMonth(), injector.getRepositories()))
        }
    }
}
