/*
 * Given a task, produces the UpdateData for one task instance. It pairs the instance's updated
 * comments with its timeline record and merges both with the task through TaskUpdateCombiner.
 */
package component.sync.migration

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.zip
import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TaskStoringData
import entity.EntityStoringData
import entity.TaskInstance
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

internal class TaskInstanceUpdateZip(
    private val migration: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask,
    private val taskInstance: EntityStoringData<TaskInstance>) : (TaskStoringData) -> Maybe<UpdateData> {
    override fun invoke(task: TaskStoringData): Maybe<UpdateData> {
        // Both sources are the migration's extension functions on the cast instance.
        // asSingleOfNullable turns the timeline result into a Single, so zip waits for both and
        // gives the combiner a possibly null record; asMaybe then wraps that single result.
        return zip(
            with(migration) { (taskInstance as TaskInstanceStoringData).updateComments() },
            with(migration) { (taskInstance as TaskInstanceStoringData).updateTimeline() }.asSingleOfNullable(),
            TaskUpdateCombiner(task)
        ).asMaybe()
    }


}
