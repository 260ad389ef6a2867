/*
 * Turns each use-case result reaching the edit-scheduled-item screen into the next
 * EditScheduledItemViewState, leaving the actual change to methods of the state. Results are
 * matched by type in order, the first match wins, and any result type not listed falls through to
 * the base composer. Most branches return what a state method gives back, while the progress and
 * media branches call the state's methods and then return the same state object.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import business.useCase.MediaUseCase
import business.useCase.PlannerUseCase
import business.useCase.ScheduledItemUseCase
import business.useCase.SchedulerUseCase

import component.architecture.UseCaseResult

import entity.HasId
import entity.entityData.ScheduledItemData
import entity.support.toItem
import entity.support.dateScheduler.isAnticipated
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditScheduledItemResultComposer(viewState: EditScheduledItemViewState): BaseResultComposer<EditScheduledItemViewState>(viewState) {
    override fun updateState(
        result: UseCaseResult,
        state: EditScheduledItemViewState
    ): EditScheduledItemViewState {
        return when (result) {
            is Load.Success -> {
                state.gotData(result.data,result.identifier,result.ui)
            }
            is Load.NotFound -> {
                state.notFound()
            }
            is EntityUseCase.Load.Success -> {
                // The branch depends only on the type of the loaded UI model; a UIScheduler
                // without a repeat value, or any other UI type, leaves the state unchanged.
                when (val ui = result.ui) {
                    is UIScheduler -> {
                        when {
                            ui.repeat != null -> state.gotRepeatingScheduler(ui)
                            else -> state
                        }
                    }
                    is UIScheduledItem -> {
                        // Assumes the loaded data is a ScheduledItemData, so any other type throws
                        // a ClassCastException here; the last argument is always true on load.
                        state.refreshEditingDataIfNeeded(result.data as ScheduledItemData, ui, true)
                    }
                    else -> state
                }
            }
            is OrderUseCase.FindAppropriateOrderForNewScheduledItem.Success -> {
                state.suggestOrder(result.order)
            }
            is PlannerUseCase.FindValidDateOfSchedulingDate.Success -> {
                state.gotFindValidDateResult(result.date)
            }
            is ScheduledItemUseCase.SaveAndExportSessionToGoogleCalendar.Started -> {
                // The return value of showProgress is not used, so the incoming state instance is
                // returned as it is.
                state.showProgress()
                state
            }
            is ScheduledItemUseCase.SaveAndExportSessionToGoogleCalendar.Success -> {
                // hideProgress runs on the state returned by refreshEditingDataIfNeeded, not on
                // the incoming one.
                state.refreshEditingDataIfNeeded(result.data, result.item, true).apply {
                    hideProgress()
                }
            }
            is ScheduledItemUseCase.Deactivate.Success -> {
                state.deletionDone()
            }
            is EntityUseCase.Save.Success -> {
                when (val event = result.event) {
                    is NewTaskAsParentEvent -> {
                        // The saved entity must implement HasId, and its id is wrapped as a
                        // TaskModel item to become the new parent.
                        state.parentCreated((result.ui.entity as HasId).id.toItem(TaskModel))
                    }
                    is SaveEvent -> {
                        // The flag is true only when the event carries instance info whose
                        // scheduler form is anticipated; missing instance info or a null
                        // conversion gives false.
                        state.refreshEditingDataIfNeeded(
                            result.data as ScheduledItemData,
                            result.ui as UIScheduledItem,
                            event.data.instanceInfo?.toSchedulerInstanceInfo()?.isAnticipated == true)
                    }
                    else -> state
                }
            }
            is SchedulerUseCase.PrepareForScheduledItem.Success -> {
                state.prepareDateSchedulerDone(result.scheduler, result.data, result.ui)
            }
            is MediaUseCase.NewMedias.Started -> {
                state.showProgress()
                state
            }
            is MediaUseCase.NewMedias.Done -> {
                // Only the entity ids of the new medias are passed on, and progress is then hidden
                // on the same state.
                state.addMedias(result.medias.map { it.entityId })
                state.hideProgress()
                state
            }
            else -> {
                super.updateState(result, state)
            }
        }
    }
}
