/*
 * Builds and saves the task that an auto base session anticipates, but only when nothing is stored
 * under the task id derived from the session's storing id. The lookup continues only on a null
 * result, then loads the scheduler, keeps it only if it has task info, builds an active
 * in-progress task and saves it through SaveTask. Whenever a step ends empty, for example because
 * the task exists or the scheduler lacks task info, switchIfEmpty makes the result null.
 */
package operation.planningItem

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.factory.TaskFactory

import entity.Task
import entity.entityData.TaskData
import entity.support.ScheduledDateItemIdentifier
import entity.support.TaskStage
import entity.support.storingId
import entity.taskInfoOrNull

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class PersistAnticipatedTaskIfThereIs(val baseSession: ScheduledDateItemIdentifier.Base.Auto, val scheduler: String,val repositories: Repositories): Operation {
    fun run(): Single<Task?> {
        return singleOf(TaskFactory.idFromBaseSession(baseSession.storingId))
            .flatMapMaybe { task ->
                singleFromCoroutine { repositories.tasks.getItem(task) }.notNull().asSingleOfNullable()
                    // only create the task when it isn't stored yet
                    .filter { it == null }
                    .flatMap {
                        // The lambda's scheduler shadows the scheduler id field, and the filter
                        // here means the !! below cannot fail. The emitted value is the built task
                        // itself, not the save result.
                        repositories.dateSchedulers.getItem(scheduler).filter { it.taskInfoOrNull != null }.flatMapSingle { scheduler ->
                            singleOf(TaskFactory.fromData(TaskData.fromDateScheduler(scheduler.taskInfoOrNull!!, scheduler.id, TaskStage.Active.InProgress(null), false), task, repositories.shouldEncrypt)).flatMap { planningItem ->
                                singleFromCoroutine { SaveTask(planningItem, null, repositories).run() }.map { planningItem}
                            }
                        }
                    }
            }
            .switchIfEmpty(singleOf(null))
    }
}
