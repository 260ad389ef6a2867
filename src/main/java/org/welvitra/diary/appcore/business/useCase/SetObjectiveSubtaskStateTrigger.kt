/*
 * Runs the habit rotation trigger for a subtask whose state changed. It passes the subtask id, the
 * repositories, and the old and new states as one transition.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.support.CompletableItemState
import kotlinx.coroutines.CoroutineScope
import operation.habit.DetectAndFireHabitRotationTrigger

internal suspend fun CoroutineScope.runSetObjectiveSubtaskStateTrigger(
    state: EmbeddingUseCase.SetObjectiveSubtaskState,
    previousState: CompletableItemState
) {
    // Failures of the habit rotation trigger are captured and ignored
    try {
        // The transition is built with the previous state first, so the trigger sees the change
        // from previousState to state.newState.
        val detectAndFireHabitRotationTrigger = DetectAndFireHabitRotationTrigger(
            state.subtaskId,
            DetectAndFireHabitRotationTrigger.Transition(
                previousState,
                state.newState
            ),
            state.repositories
        )
        detectAndFireHabitRotationTrigger.run()
    } catch (e: Throwable) {
        Result.failure<Unit>(e)
    }
}
