/*
 * Sets up the linked subtask rotation screen by passing its view state, event composer and result
 * composer to the base coordinator. On creation it starts event emission, then fires LoadDataEvent
 * once at start and again after changes to the habit, embedding and scheduler databases. It also
 * listens for use case results and asks the user coordinator to show a "done" in-app notification
 * after a linked subtask advance.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import presentation.support.InAppNotification
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class LinkedSubtaskRotationCoordinator(
    viewState: LinkedSubtaskRotationViewState,
    eventComposer: LinkedSubtaskRotationEventComposer,
    resultComposer: LinkedSubtaskRotationResultComposer,
    private val userCoordinator: UserCoordinator
) : BaseCoordinator<LinkedSubtaskRotationViewState, LinkedSubtaskRotationEvent, LinkedSubtaskRotationEventComposer>(
    TAG, viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()
        // Reload whenever habits, embeddings or schedulers change, and once on start
        EventBus.onDatabasesUpdatedFlow(HabitModel, EmbeddingModel, SchedulerModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach { fireEvent(LoadDataEvent) }
            .launchIn(coordinatorScope)

        listenToResult { result ->
            when (result) {
                is HabitUseCase.AdvanceSlotLinkedSubtask.Success,
                is HabitUseCase.AdvanceSlotLinkedSubtask.NoSlotMatched -> {
                    // Success and NoSlotMatched both show the same notification, and every other
                    // result is ignored here. So rebinding or adding from a collection shows
                    // nothing through this listener.
                    userCoordinator.fireEvent(ShowInAppNotificationEvent(InAppNotification(DI.strings.done)))
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Tag passed to the base coordinator.
         */
        const val TAG = "LinkedSubtaskRotation"
    }
}
