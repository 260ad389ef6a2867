/*
 * Drives main-screen startup. On construction it fires the permission and what's-new checks,
 * requests a sync and applies the initial configs. It keeps the inbox count current by running the
 * count use case at start and after inbox database updates. Configs that arrive later through
 * NewConfigsEvent take the same handleConfigs path. That path sends navigation to this
 * coordinator's own events, and sends file sharing, remote actions and widget refresh to the user
 * coordinator.
 */
package org.welvitra.diary.core.presentation.screen.main

import business.useCase.InboxUseCase

import entity.support.asMediaType

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.user.ClearLocalNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.core.presentation.screen.user.RefreshWidgetDataEvent
import org.welvitra.diary.core.presentation.screen.user.ShareFilesToAppEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.di.DirectDI

import presentation.NavigationCommand
import presentation.newItemInfoOrNull
import presentation.screen.main.MainViewConfigs

import serializable.MainViewConfigsSerializable
import serializable.toSerializable

import utils.getRepositories
import utils.isMainView

class MainCoordinator(
    val injector: DirectDI,
    configs: MainViewConfigs,
    val userCoordinator: UserCoordinator,
    viewState: MainViewState,
    eventComposer: MainEventComposer,
    resultComposer: MainResultComposer
) : BaseCoordinator<MainViewState, MainEvent, MainEventComposer>("Main", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        // Only a successful premium status check gets a reaction here: it re-fires the prompt
        // check, and every other result is ignored.
        listenToResult {
            when (it) {
                is PurchaseUseCase.CheckAndUpdatePremiumStatus.Success -> {
                    fireEvent(CheckShouldPromptFacebookGroupAndDesktopVersionEvent)
                }
            }
        }

        fireEvent(CheckHasNotificationPermissionEvent)
        userCoordinator.requestSync(null)

        fireEvent(CheckWhatNewEvent)
        handleConfigs(configs)

        // onStart emits once so the count runs immediately rather than only after the first
        // update, and debounce merges updates that arrive within 1000 ms into a single count.
        EventBus.onDatabasesUpdatedFlow(InboxItemModel)
            .debounce(1000L)
            .onStart {
                emit(Unit)
            }
            .onEach {
                processUseCase(InboxUseCase.Count(getRepositories(injector)))
            }
            .launchIn(coordinatorScope)

        // Later configs are converted and re-applied through handleConfigs, and every other event
        // is ignored by this listener.
        listenToEvent {
            when (it) {
                is NewConfigsEvent -> {
                    handleConfigs(it.configs.toMainViewConfigs())
                }
                else -> {}
            }
        }
    }

    /**
     * The parts of the configs are handled independently, so one call may navigate, refresh
     * widgets, run a remote action and show a popup.
     */
    private fun handleConfigs(configs: MainViewConfigs) {
        loge { "MainCoordinator handleConfigs: configs: $configs" }
        configs.navigationCommand?.let { navigationCommand ->
            val newItemInfo = navigationCommand.newItemInfoOrNull

            if (newItemInfo != null) {
                val files = newItemInfo.files
                // all() on an empty list is true, so a new item with no files is forwarded as
                // navigation. A single file without a media type sends every file to the user
                // coordinator to be shared instead.
                val isAllFilesOfMediaType = files.all { it.fileType?.asMediaType !=null}
                if (isAllFilesOfMediaType) {
                    fireEvent(GotNavigationCommandEvent(navigationCommand.toSerializable()))
                } else {
                    userCoordinator.fireEvent(ShareFilesToAppEvent(files.map { it.toSerializable() }))
                }
            } else {
                // A ShowView that targets the main view is unwrapped and its embedded main configs
                // are handled recursively. If no such configs are found, nothing happens.
                if (navigationCommand is NavigationCommand.ShowView && navigationCommand.info.isMainView()) {
                    navigationCommand.info.getConfigsOrNull(MainViewConfigsSerializable.serializer())?.toMainViewConfigs()
                        ?.let {
                            handleConfigs(it)
                        }
                } else {
                    fireEvent(GotNavigationCommandEvent(navigationCommand.toSerializable()))
                }
            }
        }
        if (configs.refreshWidgetData) {
            userCoordinator.fireEvent(RefreshWidgetDataEvent)
        }
        configs.handleRemoteAction?.let {
            userCoordinator.fireEvent(HandleRemoteActionEvent(it.action.toSerializable()))
            // The local notification is cleared only when the remote action came with one.
            it.fromNotification?.let { fromNotification ->
                userCoordinator.fireEvent(
                    ClearLocalNotificationEvent(
                        fromNotification
                    )
                )
            }
        }
        configs.handlePopupDialog?.let {
            fireResult(ToHandlePopupDialog(it))
        }
    }
}
