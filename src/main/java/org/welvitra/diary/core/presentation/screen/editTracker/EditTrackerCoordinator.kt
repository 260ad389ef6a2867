/*
 * Connects the tracker edit screen to the generic entity-editing coordinator and keeps its extra
 * data current. The base class gets the tracker model, a factory that builds tracker data from
 * new-item info and a parser that turns stored data back into tracker data. This class adds two
 * event-bus subscriptions that turn outside changes into screen events, and each subscription is
 * disposed when the coordinator is destroyed. Event emission starts after both subscriptions are
 * registered. Reminders load once when the entity first becomes ready and again after scheduler
 * database updates.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import com.badoo.reaktive.observable.startWithValue

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator

import entity.Tracker
import entity.entityData.TrackerData
import entity.support.toItem
import entity.support.ui.UIEntity

import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.kodein.di.DirectDI

import presentation.communication.ViewControllerId
import serializable.TrackerDataSerializable

class EditTrackerCoordinator(
        id: ViewControllerId,
        configs: EditEntityConfigs,
        repositories: Repositories,
        preferences: Preferences,
        injector: DirectDI,
        viewState: EditTrackerViewState,
        eventComposer: EditTrackerEventComposer,
        resultComposer: EditTrackerResultComposer
): EditEntityCoordinator<Tracker, EditTrackerViewState, EditTrackerEvent, EditTrackerEventComposer>(
        id = id,
        configs = configs,
        model = TrackerModel,
        repositories = repositories,
        preferences = preferences,
        injector = injector,
        viewType = "EditTracker",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer,
        newEntityData = {
            TrackerData.fromNewItemInfo(it)
        },
        parseEntityData = { parse(TrackerDataSerializable.serializer(), it).toTrackerData()!! }
) {

    // Both streams are debounced by 200 ms, so a burst of updates triggers one reload rather than
    // one per update.
    init {
        // Reload measure units once at start and whenever the "units" aiding item changes
        disposeOnDestroy(
                EventBus.onSingleItemUpdated("units".toItem(AidingModel)).debounceMillisMain(200)
                        .startWithValue(Any())
                        .subscribeThreadLocal {
                            fireEvent(LoadMeasureUnitsEvent)
                        }
        )

        disposeOnDestroy(
                EventBus.onDatabasesUpdated(DateSchedulerModel).debounceMillisMain(200)
                        .subscribeThreadLocal {
                            // Scheduler updates that arrive before the view state is initialized
                            // are ignored; onEntityReadyOnce performs the first reminder load
                            // instead.
                            if (viewState.initialized) {
                                fireEvent(LoadRemindersEvent(viewState.entityId))
                            }
                        }
        )

        startEventEmission()
    }

    // The base handler runs first, then reminders are requested for this tracker's id; this covers
    // the load that the scheduler subscription skips before initialization.
    override fun onEntityReadyOnce(ui: UIEntity<Tracker>) {
        super.onEntityReadyOnce(ui)
        fireEvent(LoadRemindersEvent(ui.entityId))
    }
}
