/*
 * Resolves the tasks that sit under an objective and can also turn them into UI models. run
 * decides by the objective's model, and runUI converts each task that run returns.
 */
package operation.objective

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import data.repository.QuerySpec
import entity.Objective
import entity.Relationship
import entity.Task
import entity.support.Item
import entity.support.ui.UITask
import entity.support.ui.toUITask
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.ObjectiveModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetChildrenTasksOfObjective(objective: Item<out Objective>, val repositories: Repositories): Operation {
    val objective: Item<Objective> = objective
    fun run(): Single<List<Task>> {
        return when(objective.model as ObjectiveModel<*>) {
            // A task-model objective always gives an empty list and never queries the
            // repositories.
            TaskModel -> {
                singleOf(emptyList())
            }
            GoalModel -> {
                // For a goal, the task-parent relationships are queried by the goal's id, and the
                // task each one names is then loaded.
                singleFromCoroutine { repositories.relationships
                        .queryCast<Relationship.TaskParent>(QuerySpec.taskParentRelationshipsOfGoal(objective.id)) }
                        .flatMap {
                            it.flatMapMaybeEach {
                                // notNull turns a null lookup into an empty Maybe rather than an
                                // error.
                                singleFromCoroutine { repositories.tasks.getItem(it.task) }.notNull()
                            }
                        }
            }
        }
    }
    /**
     * The detailed flag goes unchanged to toUITask for every task.
     */
    fun runUI(detailed: Boolean = false): Single<List<UITask>> {
        return run()
                .flatMap {
                    it.flatMapSingleEach { singleFromCoroutine { it.toUITask(repositories, detailed) } }
                }
    }
}
