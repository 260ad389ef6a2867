package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.ui.UIGoal
import entity.support.ui.UITask
import entity.support.ui.getItem
import entity.support.ui.toUIGoal
import entity.support.ui.toUITask
import kotlinx.coroutines.flow.Flow
import operation.snapshot.GetSnapshotsOfParent
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTask

class PlannerUseCase {
    class ConvertTaskToGoal(val task: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ ErrorResult(it) }) {
            val t = repositories.getTask(task)
            t?.let {
                val uiTask = t.toUITask(repositories, true)
                require(uiTask is UITask.Single)
                val snapshots = GetSnapshotsOfParent(uiTask.getItem(), repositories).run()
                // A task that still has snapshots cannot be converted until they are deleted
                if (snapshots.any()) return@useCaseFlow NeedToDeleteSnapshots
                else {
                    val goal = convertToGoal(uiTask)
                    val uiGoal = goal.toUIGoal(repositories)
                    return@useCaseFlow Success(uiGoal)
                }
            }
            null
        }

        data object NeedToDeleteSnapshots: UseCaseResult
        class Success(val goal: UIGoal): SuccessResult
    }
}
