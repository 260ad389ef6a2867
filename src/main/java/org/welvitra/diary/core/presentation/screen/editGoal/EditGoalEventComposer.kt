/*
 * Maps each edit-goal event to the use cases that carry it out. Each use case targets the entity
 * id or item held in the view state, and repositories are fetched from the injector on every call.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import business.useCase.GoalUseCase
import business.useCase.ObjectiveUseCase
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class EditGoalEventComposer(val viewState: EditGoalViewState, val injector: DirectDI) : EventComposer<EditGoalEvent> {
    /**
     * The when is used as an expression over a sealed type, so it must cover every event subclass;
     * each branch returns a one-element list.
     */
    override fun toUseCase(event: EditGoalEvent): List<UseCase> {
        return when (event) {
            is SaveEvent -> {
                // Saves under the view state's entity id; doneEditing is passed as both notifyChanged
                // and done.
                listOf(EntityUseCase.Save(
                    data = event.data.toGoalData(),
                    model = GoalModel,
                    entityId = viewState.entityId,
                    repositories = injector.getRepositories(),
                    notifyChanged = event.doneEditing,
                    done = event.doneEditing,
                    event = event
                ))
            }
            is SetStateEvent -> {
                // The event's state is converted with toGoalState and applied by entity id, not by
                // item.
                listOf(GoalUseCase.SetGoalState(viewState.entityId, event.state.toGoalState(), injector.getRepositories()))
            }
            is DeleteEvent -> {
                listOf(EntityUseCase.Delete(viewState.entityItem, injector.getRepositories()))
            }
            is FinalizeCurrentRangeOfRepeatableGoalEvent -> {
                // Like delete, this acts on the whole item from the view state rather than on its
                // id.
                listOf(ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective(viewState.entityItem, injector.getRepositories()))
            }
        }
    }
}
