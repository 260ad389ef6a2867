/*
 * Holds the stored form of one task instance as an immutable data class. It is tied to
 * TaskInstanceModel and lets callers swap in new metadata through a copy, with every other field
 * kept as it was.
 */
package data.storingEntity

import entity.CompletableItem
import entity.EntityStoringData
import entity.TaskInstance
import entity.TaskInstanceSpan
import entity.TaskInstanceState
import entity.TaskInstanceType

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.core.component.DateTimeDate

data class TaskInstanceStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val type: TaskInstanceType,
        val taskInfo: String,
        val subTasks: List<CompletableItem>,
        val startDate: DateTimeDate,
        val span: TaskInstanceSpan,
        val span_intValue: Int? = null,
        val state: TaskInstanceState,
        val calculatedDate: DateTimeDate? = null
): EntityStoringData<TaskInstance> {
    /**
     * Declared in the class body rather than the constructor, so it plays no part in equals,
     * hashCode or copy, and each read returns the shared TaskInstanceModel object.
     */
    override val model: EntityModel<TaskInstance>
        get() = TaskInstanceModel

    override fun updateMetadata(metaData: StoringEntityMetaData): TaskInstanceStoringData {
        // The original instance stays unchanged, and the returned one differs only in its
        // metadata.
        return copy(metaData = metaData)
    }
}
