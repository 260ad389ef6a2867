/*
 * Sets a stored task's stage: loads it by id, applies the new stage through update, and saves it
 * with SaveTask, passing null timeline info so the stage decides it. An unknown id returns an
 * empty result.
 */
package operation.planningItem

import entity.support.TaskStage
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SetTaskStateOperation(val task: String, val state: TaskStage, val repositories: Repositories) : Operation{
    suspend fun run(): UpdateEntityResult {
        return repositories.tasks.getItem(task)?.let {
            SaveTask(it.update(repositories) { stage = state }, null, repositories).run()
        } ?: UpdateEntityResult()
    } 
}
