/*
 * Applies a requested state to a stored goal and saves it. The invoke method returns null if the
 * goal is missing or already has that state. It takes a snapshot for single goals that are not
 * being finalized, saves the goal, reports each write through notifyDatabaseChanged, and returns
 * the goal in UI form.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Goal
import entity.support.objective.GoalState
import entity.support.ui.toUIGoal
import operation.goal.SaveGoal
import operation.goal.TakeAndSaveSingleGoalSnapshot
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal class SetGoalStateExecution(
        private val setGoalState: GoalUseCase.SetGoalState
){
    suspend operator fun invoke(): UseCaseResult? {
        val repositories = setGoalState.repositories
        val goal: Goal = repositories.goals.getItem(setGoalState.goal)?: return null
        // An unchanged state means no snapshot and no save.
        if (goal.state == setGoalState.state) return null
        // The old state is kept before the update so the snapshot can record the change.
        val oldState = goal.state
        val newGoal = goal.update(repositories) {
            state = setGoalState.state
        }
        if (newGoal is Goal.Single && newGoal.state !is GoalState.Single.Finalized) {
            val snapshotOperation = TakeAndSaveSingleGoalSnapshot(newGoal, oldState, repositories)
            notifyDatabaseChanged(snapshotOperation.run().second)
        }
        val derivedModified = SaveGoal(newGoal, null, repositories).run()
        notifyDatabaseChanged(derivedModified)

        val uiGoal = newGoal.toUIGoal(repositories, true)
        return GoalUseCase.SetGoalState.Success(uiGoal)
    }

}
