/*
 * Converts goals to UI goals at the same time, with one async job per goal in the caller's scope.
 * The jobs are awaited together, so the result keeps the input order.
 */
package business.useCase

import entity.Goal
import entity.support.ui.UIGoal
import entity.support.ui.toUIGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class UiGoalsLoader(
        private val goals: List<Goal>,
        private val loadOnGoingGoals: GoalUseCase.LoadOnGoingGoals,
){
    suspend operator fun invoke(scope: CoroutineScope): List<UIGoal> =
            goals.map { goal ->
                scope.async { goal.toUIGoal(loadOnGoingGoals.repositories, false) }
            }.awaitAll()
}
