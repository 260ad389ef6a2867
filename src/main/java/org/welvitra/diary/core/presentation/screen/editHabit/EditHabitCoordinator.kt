/*
 * Drives the habit edit screen on top of the generic edit-entity coordinator, adding
 * habit-specific reloading once the entity first becomes ready. Existing habits get month records
 * and heatmap data reloaded whenever habit, record or scheduled-item databases change. Every
 * habit, new or not, gets its subtask schedulers reloaded when the item itself or scheduler or
 * embedding data changes. Both streams emit once at start, are debounced, and live in
 * coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.Habit
import entity.entityData.HabitData
import entity.support.ui.UIEntity
import entity.toItem
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import serializable.HabitDataSerializable
import serializable.toSerializable

/**
 * Binds the generic coordinator to habits: JSON is decoded through HabitDataSerializable into
 * HabitData, and new habits come from HabitData.fromNewItemInfo.
 */
class EditHabitCoordinator(
    id: ViewControllerId,
    configs: EditEntityConfigs,
    injector: DirectDI,
    repositories: Repositories,
    viewState: EditHabitViewState,
    eventComposer: EditHabitEventComposer,
    resultComposer: EditHabitResultComposer
): EditEntityCoordinator<Habit, EditHabitViewState, EditHabitEvent, EditHabitEventComposer>(
    id = id,
    configs = configs,
    model = HabitModel,
    repositories = repositories,
    preferences = repositories.preferences,
    injector = injector,
    viewType = "EditHabit",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    newEntityData = HabitData::fromNewItemInfo,
    parseEntityData = {
        json-> parse(HabitDataSerializable.serializer(), json).toHabitData()
    }
) {

    init {
        startEventEmission()
    }
    
    override fun onEntityReadyOnce(ui: UIEntity<Habit>) {
        super.onEntityReadyOnce(ui)
        // Records and heatmap are loaded only for habits that already exist.
        if (!configs.isNew) {
            fireEvent(LoadRecordsOfMonthEvent(ui.entityId, DateTimeMonth().toSerializable()))
            // Bursts of updates within 300 ms collapse into one reload; onStart sits after
            // debounce, so its first emission fires at once.
            EventBus.onDatabasesUpdatedFlow(HabitModel, HabitRecordModel, TimelineRecordModel, TrackingRecordModel, ScheduledItemModel)
                .debounce(300)
                .onStart { emit(Unit) }
                .onEach {
                    // Uses the month the user is viewing, falling back to the current month when
                    // none is focused.
                    fireEvent(LoadRecordsOfMonthEvent(ui.entityId, (viewState.focusedMonth ?: DateTimeMonth()).toSerializable()))
                    fireEvent(LoadRecordsForHeatmapEvent(ui.entityId))
                }
                .launchIn(coordinatorScope)
        }
    
        // Bursts within 500 ms collapse into one scheduler reload.
        merge(
            EventBus.onSingleItemUpdatedFlow(ui.entity.toItem()),
            EventBus.onDatabasesUpdatedFlow(SchedulerModel, EmbeddingModel))
            .debounce(500)
            .onStart { emit(Unit) }
            .onEach {
                processUseCase(OrganizerUseCase.LoadSubtaskSchedulers(ui.entity.toItem(), repositories))
            }
            .launchIn(coordinatorScope)
        
    }
}
