/*
 * Holds the storable fields of a TaskInstance and offers copies that persist it. fromEntity builds
 * a record from the entity. persist turns an Anticipated type into Persisted.Auto, and the two
 * persistWith variants call persist first and then replace the schedule or the state. Each method
 * returns a new copy and leaves the receiver unchanged.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.CompletableItem
import entity.TaskInstance
import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.support.EntityData
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.SchedulingSpan

data class TaskInstanceData(
        val type: TaskInstanceType = TaskInstanceType.Persisted.Auto,
        var title: String = "",
        override var dateCreated: DateTime = dateTimeNow(),
        val taskInfo: String = "empty",
        val completableItems: List<CompletableItem> = emptyList(),
        val startDate: DateTimeDate = DateTimeDate(),
        val span: SchedulingSpan = SchedulingSpan.UntilDone,
        val state: TaskInstanceState = TaskInstanceState.OnDue,
        val calculatedDate: DateTimeDate = DateTimeDate()
) : EntityData<TaskInstance> {
    /**
     * Exposes the data class copy through the EntityData interface; like any data class copy, it
     * is shallow.
     */
    override fun copy_(): EntityData<TaskInstance> = copy()

    /**
     * For example, type Anticipated yields Persisted.Auto, while Persisted.Auto or any other type
     * is copied unchanged.
     */
    fun persist(): TaskInstanceData {
        return  copy(
                type = if (type == TaskInstanceType.Anticipated) TaskInstanceType.Persisted.Auto else type
        )
    }

    /**
     * Because persist runs first, an anticipated instance is both promoted and rescheduled in one
     * step.
     */
    fun persistWithUpdatedSchedule(startDate: DateTimeDate, span: SchedulingSpan): TaskInstanceData {
        return persist().copy(startDate = startDate, span = span)
    }

    fun persistWithState(state: TaskInstanceState): TaskInstanceData {
        return persist().copy(state = state)
    }


    companion object {
        /**
         * A null calculatedDate on the entity becomes a fresh DateTimeDate(), because the field
         * here is non-null.
         */
        fun fromEntity(entity: TaskInstance): TaskInstanceData {
            return TaskInstanceData(
                    type = entity.type,
                    dateCreated = entity.metaData.dateCreated,
                    taskInfo = entity.taskInfo,
                    completableItems = entity.completableItems,
                    startDate = entity.startDate ,
                    span = entity.span,
                    state = entity.state,
                    calculatedDate = entity.calculatedDate ?: DateTimeDate()
            )
        }
    }
}
