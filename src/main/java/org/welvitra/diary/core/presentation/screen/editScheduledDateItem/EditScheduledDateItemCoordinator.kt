/*
 * Drives the edit screen for a scheduled date item: on construction it starts event emission, runs
 * the Load use case with the configs and repositories, and reacts to the results. For an existing
 * item it also watches updates to that stored item and fires DataChangedElsewhereEvent. When
 * loading succeeds it forwards any scheduler, and for a new item it may request an order lookup,
 * import attached photos and register a differentiator id with AppCoordinator. A failed
 * save-and-export result becomes an error notification sent through userCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import business.useCase.MediaUseCase
import business.useCase.ScheduledDateItemUseCase

import component.architecture.ToHideLoadingIndicator

import entity.support.storingId
import entity.support.toItem
import entity.support.dateScheduler.SchedulingDate

import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

import presentation.communication.ViewControllerId
import presentation.screen.editScheduledDateItem.EditCalendarSessionConfigs
import presentation.support.InAppNotification

import serializable.toSerializable

class EditScheduledDateItemCoordinator(
    val viewControllerId: ViewControllerId,
    val configs: EditCalendarSessionConfigs,
    repositories: Repositories,
    val userCoordinator: UserCoordinator,
    viewState: EditScheduledDateItemViewState,
    eventComposer: EditScheduledDateItemEventComposer,
    resultComposer: EditScheduledDateItemResultComposer
) : BaseCoordinator<EditScheduledDateItemViewState, EditScheduledDateItemEvent, EditScheduledDateItemEventComposer>(
    viewType = "EditScheduledDateItem",
    viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()
        processUseCase(Load(configs, repositories))

        // Only existing items subscribe to updates; a New config does nothing here.
        when (configs) {
            is EditCalendarSessionConfigs.Existing -> {
                // Updates are debounced by 200 ms, and the subscription is handed to
                // disposeOnDestroy so it does not outlive the coordinator.
                disposeOnDestroy(EventBus.onSingleItemUpdated(configs.identifier.storingId.toItem(ScheduledDateItemModel)).debounceMillisMain(200L)
                    .subscribeThreadLocal { fireEvent(DataChangedElsewhereEvent(configs.identifier.storingId)) })
            }
            is EditCalendarSessionConfigs.New -> Unit
        }

        listenToResult {
            when (it) {
                is Load.Success -> {
                    // The scheduler is forwarded only when both sessionInfo and its scheduler are
                    // non-null.
                    it.data.sessionInfo?.scheduler?.let {
                        fireEvent(LoadSchedulerEvent(it))
                    }
                    when (configs) {
                        is EditCalendarSessionConfigs.New -> {
                            // The order lookup needs both a time of day and an Exact start date;
                            // for example, a new item whose start date is not Exact fires no
                            // FindAppropriateOrderEvent.
                            configs.newItemInfo.timeOfDay?.let { time ->
                                (configs.newItemInfo.dateStart as? SchedulingDate.Date.Exact)?.let { exactDate ->
                                    fireEvent(FindAppropriateOrderEvent(
                                        exactDate.date.toSerializable(),
                                        time.toSerializable()
                                    ))
                                }

                            }
                            (configs.newItemInfo.photos.takeIf { it.isNotEmpty() })?.let {
                                // Attached photos are imported as device medias only when the list
                                // is non-empty.
                                processUseCase(MediaUseCase.NewMedias(it.map { it.toDeviceMedia() }, null, repositories, null))
                            }

                            // Maps this controller's id to an id built from the view type and the
                            // loaded item's storing id.
                            AppCoordinator.getInstance().addToDifferentiatorMap(viewControllerId, ViewControllerId(
                                viewType, it.ui.identifier.storingId
                            )
                            )
                        }
                        is EditCalendarSessionConfigs.Existing -> Unit
                    }
                }
                is ScheduledDateItemUseCase.SaveAndExportSessionToGoogleCalendar.Unsuccessful -> {
                    // The error is shown and the loading indicator is hidden, so the screen does
                    // not stay in a loading state after a failed export.
                    userCoordinator.fireEvent(ShowInAppNotificationEvent(InAppNotification.error(it.message)))
                    fireResult(ToHideLoadingIndicator)
                }
            }

        }
    }



}
