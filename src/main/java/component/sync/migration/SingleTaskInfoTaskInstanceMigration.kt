/*
 * Maps one task instance of a task info to the update data its migration needs, chosen by start
 * date and state. Each result then gets the instance's own update appended. Instances that start
 * after today, and deleted ones, add nothing but that appended update.
 */
package component.sync.migration

import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData

import entity.EntityStoringData
import entity.TaskInstance
import entity.TaskInstanceState

import org.welvitra.diary.core.extensionFunction.loge

internal class SingleTaskInfoTaskInstanceMigration(val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask,
                                                  private val taskInfo: TaskInfoStoringData) : (EntityStoringData<TaskInstance>) -> Single<UpdateData> {

    override fun invoke(taskInstance: EntityStoringData<TaskInstance>): Single<UpdateData> {
        loge(TaskInstanceLogMessage(taskInstance))
        // Unchecked smart cast: any other EntityStoringData implementation throws
        // ClassCastException here.
        taskInstance as TaskInstanceStoringData
        // Branches are tested in order, so a start date after today wins over every state,
        // including an on-due one.
        return when {
            taskInstance.startDate.isAfterToday -> {
                singleOf(UpdateData())
            }
            taskInstance.state == TaskInstanceState.OnDue -> {
                with(task) { taskInstance.toOnDueScheduledDateItem(taskInfo) }.map(UpdateDataForScheduledItem)
            }
            taskInstance.state == TaskInstanceState.Deleted -> {
                singleOf(UpdateData())
            }
            taskInstance.state is TaskInstanceState.Ended -> {
                // An empty Maybe from the zip falls back to empty update data, so the Single still
                // emits a value.
                with(task) { taskInstance.toTask(taskInfo) }.flatMapMaybe(TaskInstanceUpdateZip(task, taskInstance))
                        .switchIfEmpty(singleOf(UpdateData()))
            }

            else -> {
                // Any state other than OnDue, Deleted or Ended throws right away, before any
                // Single is returned.
                throw IllegalStateException()
            }

        }.map(AppendTaskInstanceUpdate(taskInstance))
    }
}
