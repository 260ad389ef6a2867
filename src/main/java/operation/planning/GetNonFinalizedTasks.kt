/*
 * Loads every task in a non-finalized stage, optionally narrowed by an organizer filter, converts
 * each to a UI task, and splits the results into four stage buckets. The stage list is checked and
 * turned into a non-empty list before the query, then the conversions run concurrently.
 */
package operation.planning

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.support.TaskStage
import entity.support.TaskStageType
import entity.support.ui.UITask
import entity.support.ui.toUITask
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.NonEmptyList

data class GetNonFinalizedTasks(
    val filter: OrganizerFilter?,
    val detailed: Boolean,
    val repositories: Repositories
): Operation {
    suspend fun run(): GetNonFinalizedTasksResult {
        val tasksRepository = repositories.tasks
        val stageTypes = TaskStageType.nonFinalizedTasks()
        // The query spec takes a non-empty list of stage types, so an empty stage list is rejected
        // here before the list is built.
        if (stageTypes.isEmpty()) throw IllegalArgumentException("List is empty")
        val spec = QuerySpec.tasks(
            NonEmptyList.of(stageTypes.first(), *stageTypes.drop(1).toTypedArray()),
            filter
        )
        val taskEntities = tasksRepository.query(spec)
        // Each entity is converted in its own coroutine, and awaitAll keeps the input order. The
        // coroutine scope waits for all conversions, so one failure cancels the rest and is
        // rethrown.
        val uiTasks: List<UITask> = coroutineScope {
            taskEntities.map {
                async {
                    it.toUITask(repositories, detailed)
                }
            }.awaitAll()
        }
        // A task whose stage matches none of the four types is left out of every bucket.
        val ideas = uiTasks.filter { it.stage is TaskStage.Single.Maybe.Idea }
        val toDo = uiTasks.filter { it.stage is TaskStage.Single.Maybe.ToDo }
        val inProgress = uiTasks.filter { it.stage is TaskStage.Single.Started.Active }
        val pending = uiTasks.filter { it.stage is TaskStage.Single.Started.Pending }
        return GetNonFinalizedTasksResult(ideas, toDo, inProgress, pending)
    }
}
