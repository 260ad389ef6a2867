/*
 * Drives the edit screen for a scheduled item, whether new or existing. On construction it starts
 * emitting events, runs the initial Load use case and, for an existing item only, subscribes to
 * bus updates that trigger reloads. It then reacts to results. A successful load can chain
 * follow-up events and use cases. A failed calendar export shows an error notification. Events
 * fired here are turned into use cases by EditScheduledItemEventComposer.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import business.useCase.MediaUseCase
import business.useCase.ScheduledItemUseCase

import component.architecture.ToHideLoadingIndicator

import entity.support.dateScheduler.SchedulingDate
import entity.support.storingId
import entity.support.toItem

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

import presentation.communication.ViewControllerId
import presentation.screen.editScheduledItem.EditScheduledItemConfigs
import presentation.support.InAppNotification

import serializable.toSerializable

class EditScheduledItemCoordinator(
        val viewControllerId: ViewControllerId,
        val configs: EditScheduledItemConfigs,
        repositories: Repositories,
        val userCoordinator: UserCoordinator,
        viewState: EditScheduledItemViewState,
        eventComposer: EditScheduledItemEventComposer,
        resultComposer: EditScheduledItemResultComposer
) : BaseCoordinator<EditScheduledItemViewState, EditScheduledItemEvent, EditScheduledItemEventComposer>(
        "EditScheduledItem", viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()
        // The initial load takes the raw configs, so a New config still yields a Load.Success
        // handled below.
        processUseCase(Load(configs, repositories))

        // Bus subscriptions are set up only for an Existing config. A coordinator built from a New
        // config never subscribes, even after its item is saved.
        when (configs) {
            is EditScheduledItemConfigs.Existing -> {
                // Each debounce(300) keeps only the last update from a burst arriving within 300
                // ms, so a rapid series of changes causes one reload instead of many.
                EventBus.onSingleItemUpdatedFlow(configs.identifier.storingId.toItem(ScheduledItemModel))
                        .debounce(300)
                        .onEach {
                            fireEvent(DataChangedElsewhereEvent(configs.identifier.storingId))
                        }
                        .launchIn(coordinatorScope)

                // Updates to the embedding model's databases fire the same reload event for this
                // item's id, just like direct updates to the item.
                EventBus.onDatabasesUpdatedFlow(EmbeddingModel)
                        .debounce(300)
                        .onEach {
                            fireEvent(DataChangedElsewhereEvent(configs.identifier.storingId))
                        }
                        .launchIn(coordinatorScope)
            }
            is EditScheduledItemConfigs.New -> {}
        }


        listenToResult { result ->
            when (result) {
                is Load.Success -> {
                    val instanceInfo = result.data.instanceInfo
                    // The scheduler is loaded only when the loaded item has instance info with a
                    // scheduler set. Otherwise nothing is fired.
                    instanceInfo?.scheduler?. let { schedulerData ->
                        fireEvent(LoadSchedulerEvent(schedulerData))
                    }

                    when (val scheduledConfigs = configs) {
                        is EditScheduledItemConfigs.New -> {
                            // An order lookup fires only when the new item has a time of day and
                            // its start date is an Exact date. Any other date kind, or a missing
                            // time, skips it.
                            scheduledConfigs.newItemInfo.timeOfDay?. let { timeOfDay ->
                                when (val date = scheduledConfigs.newItemInfo.dateStart) {
                                    is SchedulingDate.Date.Exact -> {
                                        fireEvent(FindAppropriateOrderEvent(scheduledConfigs.type.toSerializable(), date.date.toSerializable(), timeOfDay.toSerializable()))
                                    }
                                    else -> {}
                                }
                            }

                            // takeIf turns an empty file list into null, so the media use case
                            // runs only when at least one file was attached.
                            scheduledConfigs.newItemInfo.files.takeIf { it.isNotEmpty() }?.let { files ->
                                processUseCase(MediaUseCase.NewMedias(files, lastPreviousMedia = null, repositories = repositories))
                            }

                            // After a new item loads, the view controller is re-registered under
                            // the loaded item's storingId. Its configs are also stored as an
                            // Existing config, serialized to a string, so later lookups see an
                            // existing item.
                            AppCoordinator.getInstance()
                                    .updateViewControllerInfo(viewControllerId, ViewControllerId(viewType, result.ui.identifier.storingId), mutableMapOf(
                                            "configs" to EditScheduledItemConfigs.Existing(result.ui.identifier).toSerializable().stringify()
                                    ))
                        }
                        else -> {}
                    }

                }
                is ScheduledItemUseCase.SaveAndExportSessionToGoogleCalendar.Unsuccessful -> {
                    // This is the only failure result handled here. It reports the message through
                    // the user coordinator and also fires ToHideLoadingIndicator. All other
                    // results are ignored by this listener.
                    userCoordinator.fireEvent(ShowInAppNotificationEvent(InAppNotification.error(result.message)))
                    fireResult(ToHideLoadingIndicator)
                }
            }
        }
    }
}
