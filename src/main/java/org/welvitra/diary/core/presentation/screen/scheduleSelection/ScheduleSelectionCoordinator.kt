/*
 * Drives the schedule-selection screen by turning database changes into reload events. On
 * construction it starts event emission and, if autoLoad is set, loads the date from the view
 * state's initial value. load subscribes to updates of the day-item, scheduled-item and scheduler
 * models, and fires the refresh events once the updates settle.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import entity.support.dateScheduler.SchedulingDate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import presentation.screen.user.DoOnce
import serializable.toSerializable

class ScheduleSelectionCoordinator(
    autoLoad: Boolean,
    viewState: ScheduleSelectionViewState,
    eventComposer: ScheduleSelectionEventComposer,
    resultComposer: ScheduleSelectionResultComposer

): BaseCoordinator<ScheduleSelectionViewState, ScheduleSelectionEvent, ScheduleSelectionEventComposer>(
    "ScheduleSelection",
    viewState,
    eventComposer,
    resultComposer
) {
    private val loadOnce = DoOnce()

    init {
        startEventEmission()
        if (autoLoad) {
            loadOnce.doOnce {
                load(viewState.initialValue.date)
            }
        }
    }

    /**
     * The flow runs in coordinatorScope. debounce(300) waits for 300 ms of quiet, so a burst of
     * updates 100 ms apart yields one reload, and even the initial emit fires only after 300 ms.
     */
    fun load(date: SchedulingDate) {
        loadOnce.doOnce {
            EventBus.onDatabasesUpdatedFlow(DayItemModel, ScheduledItemModel, SchedulerModel)
                .onStart {
                    // Trigger an initial load without waiting for a database update
                    emit(Unit)
                }
                .debounce(300)
                .onEach {
                    // Every reload reuses the date captured by this call.
                    fireEvent(SetSelectedDateEvent(date.toSerializable()))
                    fireEvent(LoadAllBlocksAndThemesEvent)
                    fireEvent(LoadMoveOrDuplicateSuggestionEvent)

                }.launchIn(coordinatorScope)
        }
    }
}
