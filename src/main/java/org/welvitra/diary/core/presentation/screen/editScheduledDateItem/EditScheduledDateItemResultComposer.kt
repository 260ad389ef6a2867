/*
 * Turns use-case results into new edit-screen view states: updateState starts from the given
 * state, picks a branch by result type and returns the state that branch produced. Loading, entity
 * loads, order and date suggestions, Google Calendar export, dismissal, saves, scheduler
 * preparation and media results each map onto a transition method of
 * EditScheduledDateItemViewState. Any result type not matched here goes to BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import business.useCase.DateSchedulerUseCase
import business.useCase.MediaUseCase
import business.useCase.PlannerUseCase
import business.useCase.ScheduledDateItemUseCase

import component.architecture.UseCaseResult

import entity.entityData.ScheduledDateItemData
import entity.support.dateScheduler.isAnticipated
import entity.support.toItem
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIScheduledDateItem
import entity.toItem

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EditScheduledDateItemResultComposer(viewState: EditScheduledDateItemViewState) : BaseResultComposer<EditScheduledDateItemViewState>(viewState) {
    /**
     * Each branch replaces changedState with the state its transition returns; branches that match
     * a result but no inner case leave it equal to the incoming state.
     */
    override fun updateState(result: UseCaseResult, state: EditScheduledDateItemViewState): EditScheduledDateItemViewState {
        var changedState = state
        when (result) {
            is Load.Success -> {
                // A successful Load hands over the data, identifier and ui together, so gotData
                // receives all three at once.
                changedState = changedState.gotData(result.data, result.identifier, result.ui)

            }
            is Load.NotFound -> changedState = changedState.notFound()

            is EntityUseCase.Load.Success -> {
                val ui = result.ui
                // Any other ui type falls through this when, and the state stays unchanged.
                when (ui) {
                    is UIDateScheduler.CalendarSession -> {
                        // A calendar-session scheduler with no repeat leaves the state as it was;
                        // only repeating schedulers are recorded.
                        if (ui.repeat != null)  changedState = changedState.gotRepeatingScheduler(ui)
                    }
                    is UIScheduledDateItem.CalendarSession -> {
                        // This cast throws ClassCastException if a CalendarSession ui arrives with
                        // data of another type.
                        val data = result.data as ScheduledDateItemData
                        // True here fills the same slot that the SaveEvent branch fills with its
                        // computed isAnticipated flag.
                        changedState = changedState.refreshEditingData(data, ui, true)
                    }
                }
            }

            is OrderUseCase.FindAppropriateOrderForNewCalendarSession.Success -> changedState = changedState.suggestOrder(result.order)
            is PlannerUseCase.FindValidDateOfSchedulingDate.Success -> changedState = changedState.gotFindValidDateResult(result.date)

            is ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar.Started -> changedState.showProgress()
            is ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar.Success -> {
                changedState = changedState.refreshEditingData(result.data, result.session, true)
                changedState.hideProgress()
            }

            is ScheduledDateItemUseCase.MarkAsDismissed.Success -> changedState = changedState.deletionDone()
            is EntityUseCase.Save.Success -> {

                // Save events other than NewTaskAsParentEvent and SaveEvent leave the state
                // unchanged.
                when (val event = result.event) {
                    is NewTaskAsParentEvent -> changedState = changedState.parentCreated(result.ui.entity.id.toItem(TaskModel))
                    is SaveEvent -> {


                        val data = result.data as ScheduledDateItemData
                        // Both casts throw if a SaveEvent save returns data or ui of another type.
                        val session = result.ui as UIScheduledDateItem.CalendarSession
                        val sessionInfoSerializable = event.data.scheduleInfo
                        val sessionInfo =
                            sessionInfoSerializable?.toScheduledDateItemSessionInfo()
                        // The flag is false when scheduleInfo is null or its conversion gives
                        // null. It is true only if the converted info reports isAnticipated(), for
                        // example when a non-null scheduleInfo converts to anticipated info.
                        val isAnticipated = sessionInfoSerializable != null && sessionInfo != null && sessionInfo.isAnticipated()

                        changedState = changedState.refreshEditingData(data, session, isAnticipated)
                    }
                }
            }
            is DateSchedulerUseCase.PrepareForCalendarSession.Success -> changedState = changedState.prepareDateSchedulerDone(
                result.dateScheduler, result.data, result.ui
            )
            is MediaUseCase.NewMedias.Started -> changedState.showProgress()
            is MediaUseCase.NewMedias.Done -> {
                changedState.addMedias(result.medias.map { it.entity.toItem()})
                changedState.hideProgress()
            }
            else -> changedState = super.updateState(result, state)
        }
        // Results that reached the else branch come back as whatever BaseResultComposer returned
        // for the original state.
        return changedState
    }

}
