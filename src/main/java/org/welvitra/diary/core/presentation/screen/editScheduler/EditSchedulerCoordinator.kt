/*
 * Drives the scheduler edit screen on the generic edit-entity coordinator. It tells that
 * coordinator how to build new scheduler data from the configs JSON and how to parse saved
 * scheduler data. Once the entity is ready, after any database update, and after each successful
 * save, it fires LoadScheduledItemsEvent. The composer turns that event into a fetch of the
 * scheduler's scheduled items for the date range the view holds.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import component.architecture.EditEntityConfigs
import component.architecture.SaveEntitySuccess
import component.architecture.editEntity.EditEntityCoordinator
import entity.Scheduler
import entity.entityData.SchedulerData
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIEntity
import entity.support.ui.UIScheduler
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.screen.editScheduler.NewSchedulerConfigs
import presentation.support.InAppNotification
import serializable.NewSchedulerConfigsSerializable
import serializable.SchedulerDataSerializable
import serializable.toSerializable
import utils.toSchedulingDate

class EditSchedulerCoordinator(
	id: ViewControllerId,
	configs: EditEntityConfigs,
	repositories: Repositories,
	preferences: Preferences,
	injector: DirectDI,
	viewState: EditSchedulerViewState,
	eventComposer: EditSchedulerEventComposer,
	resultComposer: EditSchedulerResultComposer
): EditEntityCoordinator<Scheduler, EditSchedulerViewState, EditSchedulerEvent, EditSchedulerEventComposer>(
	id, configs, SchedulerModel, repositories, preferences, injector, "EditScheduler", viewState, eventComposer, resultComposer,
	{
		/**
		 * A new scheduler is built from the configs' JSON. The decoded NewSchedulerConfigs variant
		 * decides the initial data, and json must be non-null here.
		 */
		val parsedNewEntityInfo = parse(NewSchedulerConfigsSerializable.serializer(), it.json!!).toNewSchedulerConfigs()
		when (parsedNewEntityInfo) {
			is NewSchedulerConfigs.Theme -> {
				// A theme scheduler starts active as a single timeframe on tomorrow's date, with
				// no repeat.
				SchedulerData.theme(
					theme = parsedNewEntityInfo.theme,
					state = AutoSchedulingState.SingleTimeframe.Active(DateTimeDate.tomorrow().toSchedulingDate()),
					repeat = null
				)
			}
			is NewSchedulerConfigs.Reminder -> {
				// Reminder configs are not handled by this screen, so reaching this branch throws.
				throw IllegalStateException("Use addSchedulerView instead")
			}
		}
	},
	{ parse(SchedulerDataSerializable.serializer(), it).toSchedulerData() },
	getSavedNotification = { ui ->
		ui as UIScheduler
		InAppNotification.simple(DI.strings.notify_saved)
	}
		) {

	init {
		startEventEmission()
		// After each successful save, the persisted UI, when present, triggers a reload so the
		// scheduled items reflect the saved scheduler.
		listenToResult {
			if (it is SaveEntitySuccess<*>) {
				viewState.initializedPersistedUI?.let { uiSchedule ->
					loadScheduledDateItems(uiSchedule)
				}
			}
		}
	}

	override fun onEntityReadyOnce(ui: UIEntity<Scheduler>) {
		// Changes to scheduled items or schedulers are debounced by 300 ms, so a burst of updates
		// causes one reload. onStart emits once so the items load at once instead of waiting for a
		// change. The collection lives as long as coordinatorScope.
		EventBus.onDatabasesUpdatedFlow(ScheduledItemModel, SchedulerModel)
			.debounce(300)
			.onStart { emit(Unit) }
			.onEach {
				loadScheduledDateItems(ui)
			}.launchIn(coordinatorScope)
	}

	private fun loadScheduledDateItems(ui: UIEntity<out Scheduler>) {
		val entityId = ui.entityId
		// Reuses the range already loaded in the view state. Before anything has loaded, it falls
		// back to the date range of a default DateTimeMonth.
		val range = (viewState.scheduledDateItems?.range ?: DateTimeMonth().dateRange()).toSerializable()
		// The composer maps this event to ScheduledItemUseCase.GetScheduledItemsOfScheduler.
		fireEvent(LoadScheduledItemsEvent(entityId, range))
	}
}
