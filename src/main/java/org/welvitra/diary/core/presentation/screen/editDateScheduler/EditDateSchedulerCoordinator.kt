/*
 * Runs the edit screen for a date scheduler on top of the generic entity-editing coordinator,
 * supplying how new scheduler data is built from JSON configs, how stored data is parsed and which
 * notification follows a save. Once the entity is ready, it keeps the scheduled date items in step
 * with database changes, and after each successful save it reloads them as well. A reload only
 * fires a load event for the current or fallback date range, leaving the actual fetching to
 * whatever handles that event.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import com.badoo.reaktive.observable.startWithValue
import component.architecture.EditEntityConfigs
import component.architecture.SaveEntitySuccess
import component.architecture.editEntity.EditEntityCoordinator
import entity.DateScheduler
import component.schedule.Repeat
import entity.entityData.DateSchedulerData
import entity.support.calendarPin.AutoSchedulingState
import entity.support.ui.UIDateScheduler
import entity.support.ui.UIEntity
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.screen.editDateScheduler.NewDateSchedulerConfigs
import presentation.support.InAppNotification
import serializable.DateSchedulerDataSerializable
import serializable.NewDateSchedulerConfigsSerializable
import serializable.toSerializable
import utils.toSchedulingDate

class EditDateSchedulerCoordinator(
        id: ViewControllerId,
        configs: EditEntityConfigs,
        repositories: Repositories,
        preferences: Preferences,
        injector: DirectDI,
        viewState: EditDateSchedulerViewState,
        eventComposer: EditDateSchedulerEventComposer,
        resultComposer: EditDateSchedulerResultComposer,
): EditEntityCoordinator<DateScheduler, EditDateSchedulerViewState, EditDateSchedulerEvent, EditDateSchedulerEventComposer>(
        id,
        configs,
        DateSchedulerModel,
        repositories,
        preferences,
        injector,
        "EditDateScheduler",
        viewState,
        eventComposer,
        resultComposer,
        newEntityData = {
            val configs = parse(NewDateSchedulerConfigsSerializable.serializer(), it.json!!)
            when (val t = configs.toNewDateSchedulerConfigs()) {
                is NewDateSchedulerConfigs.Theme -> {
                    // New theme schedulers start auto-scheduling from tomorrow rather than today,
                    // with no repeat yet.
                    DateSchedulerData.theme(
                            theme = t.theme,
                            state = AutoSchedulingState.SingleTimeframe.Active(DateTimeDate.tomorrow().toSchedulingDate()),
                            repeat = null
                    )
                }
                is NewDateSchedulerConfigs.Reminder -> {
                    // Reminder schedulers start out repeating every single day.
                    DateSchedulerData.reminder(t.forEntity, Repeat.ExactDays.EveryNumberOfDays(1))
                }
            }
        },
        parseEntityData = {
            parse(DateSchedulerDataSerializable.serializer(), it).toDateSchedulerData()
        },
        getSavedNotification = { ui ->
            ui as UIDateScheduler
            InAppNotification.simple(text = DI.strings.notify_saved)
        },
) {

    // Starts event emission and, on every successful save, requests the scheduled items again for
    // the persisted UI.
    init {
        startEventEmission()
        listenToResult {
            if (it is SaveEntitySuccess<*>) {
                // While initializedPersistedUI is still null, a successful save triggers no
                // reload.
                viewState.initializedPersistedUI?.also { ui ->
                    loadScheduledDateItems(ui)
                }
            }
        }
    }

    // Subscribes to database updates for scheduled items and schedulers; updates within 300 ms
    // collapse into one reload, and the startWithValue seed causes an immediate first load. The
    // subscription is disposed when the coordinator is destroyed.
    override fun onEntityReadyOnce(ui: UIEntity<DateScheduler>) {
        disposeOnDestroy(
                EventBus.onDatabasesUpdated(ScheduledDateItemModel, DateSchedulerModel)
                        .debounceMillisMain(300)
                        .startWithValue(Any())
                        .subscribeThreadLocal {
                            // Uses the ui passed in at readiness, not any later saved copy.
                            loadScheduledDateItems(ui)
                        }
        )
    }

    // Reuses the range already held in the view state, so reloads keep the items currently shown.
    // With no items loaded yet, it falls back to the date range of a default-constructed
    // DateTimeMonth.
    private fun loadScheduledDateItems(ui: UIEntity<DateScheduler>) {
        val id = ui.entityId
        val range = viewState.scheduledDateItems?.range ?: DateTimeMonth().dateRange()
        val dateRange = range.toSerializable()
        fireEvent(LoadScheduledDateItemsEvent(id, dateRange))
    }
}
