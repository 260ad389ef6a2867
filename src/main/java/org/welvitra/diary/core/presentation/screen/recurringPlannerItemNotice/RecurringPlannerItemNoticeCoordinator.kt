/*
 * Drives the recurring planner item notice screen. It fires LoadDataEvent once at start and again
 * after changes to the habit, embedding or scheduler databases. It also turns selected use-case
 * results into actions on the user coordinator. Advancing a slot-linked subtask or stopping a
 * scheduler shows an in-app notification, and an edit-navigation result is forwarded as a
 * navigation event. Everything is wired up in the constructor, and the database flow is launched
 * in coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.user.NavigateToViewEvent
import org.welvitra.diary.core.presentation.screen.user.ShowInAppNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import presentation.support.InAppNotification

class RecurringPlannerItemNoticeCoordinator(
    viewState: RecurringPlannerItemNoticeViewState,
    eventComposer: RecurringPlannerItemNoticeEventComposer,
    resultComposer: RecurringPlannerItemNoticeResultComposer,
    private val userCoordinator: UserCoordinator,
) :
    BaseCoordinator<
            RecurringPlannerItemNoticeViewState,
            RecurringPlannerItemNoticeEvent,
            RecurringPlannerItemNoticeEventComposer
            >(
        viewType = "RecurringPlannerItemNotice",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
    ) {
    init {
        // Called first, so event emission has started before the flow below fires its first
        // LoadDataEvent.
        startEventEmission()
        // debounce(300) collapses updates that arrive within 300 ms of each other into one reload.
        // onStart sits after the debounce, so its Unit triggers an immediate load without waiting
        // for any database change.
        EventBus.onDatabasesUpdatedFlow(HabitModel, EmbeddingModel, SchedulerModel)
            .debounce(300)
            .onStart { emit(Unit) }
            .onEach {
                fireEvent(LoadDataEvent)
            }
            .launchIn(coordinatorScope)
        listenToResult {
            // The when has no else branch, so result types not listed here are ignored.
            when (it) {
                is HabitUseCase.AdvanceSlotLinkedSubtask.Success,
                is HabitUseCase.AdvanceSlotLinkedSubtask.NoSlotMatched,
                    -> {
                    // Success and NoSlotMatched both show the same done message.
                    userCoordinator.fireEvent(
                        ShowInAppNotificationEvent(
                            InAppNotification(DI.strings.done)
                        )
                    )
                }

                is HabitUseCase.StopSingleScheduler.Success -> {
                    userCoordinator.fireEvent(
                        ShowInAppNotificationEvent(
                            InAppNotification(DI.strings.scheduler_repeats_stopped)
                        )
                    )
                }

                is NavigateToScheduledItemEditResult -> {
                    // Navigation is delegated to the user coordinator, passing the info carried by
                    // the result.
                    userCoordinator.fireEvent(NavigateToViewEvent(it.info))
                }
            }
        }
    }


}
