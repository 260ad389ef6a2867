package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Goal
import entity.entityData.GoalData
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.UIGoal
import entity.support.ui.UITask
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.UpdateEntityResult
import operation.join
import operation.goal.SaveGoal
import operation.organizing.TransferOrganizableToNewOrganizer
import operation.planningItem.DeleteTask
import operation.relationship.TransferRelationshipsToAnotherContainer
import operation.scheduledItem.GetDirectPlannerItemsOfOrganizer
import operation.scheduler.GetSchedulersOfOrganizer
import operation.scheduler.SaveScheduler
import operation.subtask.MoveSubtasksToAnotherParent
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PlannerUseCase {

    /**
     * Resolves a scheduling date to a concrete date, optionally relative to the given scheduler.
     */
    class FindValidDateOfSchedulingDate(
            val scheduler: String?,
            val schedulingDate: SchedulingDate,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Any exception from resolving the date becomes an Error result instead of escaping
            // the flow.
            return useCaseFlow(
                    { Error(it) },
                    { Success(schedulingDate.toConcreteDateOrNull(null, scheduler, repositories, null)) }
            )
        }

        /**
         * date is null when the scheduling date cannot be turned into a concrete date.
         */
        class Success(val date: DateTimeDate?): SuccessResult
        class Error(error: Throwable): component.architecture.ErrorResult(error)
    }

    class ConvertTaskToGoal(val task: String, val repositories: Repositories): UseCase() {

        // Creates a goal from the task, moves everything attached to the task over to it, then deletes the task
        private suspend fun convertToGoal(uiTask: UITask.Single): Goal {
            val goal = GoalData.fromTask(uiTask).toEntity(null, repositories)
            val saveGoalResult = SaveGoal(goal, null, repositories).run()

            //planner items organized by this task
            val plannerItems = GetDirectPlannerItemsOfOrganizer(taskItem, repositories).run(null)
            // The goal is added to the existing organizers rather than replacing them, so each
            // planner item keeps its other organizers.
            repositories.scheduledItems.save(plannerItems.map {
                it.update(repositories) {
                    organizers = organizers + listOf(goal.toItem())
                }
            })
            val plannerItemsResult = UpdateEntityResult.entities(plannerItems)

            //schedulers organized by this task
            val schedulersResult = GetSchedulersOfOrganizer(taskItem, repositories).run().map {
                // Each scheduler is saved separately, and join merges their results into one for
                // the notification below.
                SaveScheduler(it.update(repositories) {
                    organizers = organizers + listOf(goal.toItem())
                }, repositories).run()
            }.join()

            val relationshipsResult = TransferRelationshipsToAnotherContainer(
                    uiTask.entity.toItem(),
                    goal.toItem(),
                    repositories).run()
            val subtasksResult = MoveSubtasksToAnotherParent(
                    taskItem,
                    goal.toItem(),
                    repositories
            ).run()
            val organizablesResult = TransferOrganizableToNewOrganizer(
                    taskItem,
                    goal.toItem(),
                    repositories
            ).run()
            // Deletion runs last because every transfer above looks things up by the task, and
            // those lookups would find nothing once the task is gone.
            val deleteTaskResult = DeleteTask(task, repositories).run()

            // All partial results are summed so one database-changed notification covers the goal,
            // the moved links and the deleted task.
            notifyDatabaseChanged(
                    saveGoalResult + plannerItemsResult + schedulersResult + relationshipsResult +
                            subtasksResult + organizablesResult + deleteTaskResult
            )
            return goal
        }

        data object NeedToDeleteSnapshots: UseCaseResult
        class Success(val goal: UIGoal) : SuccessResult
        class Error(error: Throwable): component.architecture.ErrorResult(error)

    }
}
