/*
 * Maps a task instance between its domain storing form and a flat ObjectBox row. Sub-tasks, span
 * and state are kept as JSON strings. Span and state also get indexed integer columns, and the
 * end-of-state and calculated dates get indexed no-timezone millis columns, so queries can filter
 * without parsing JSON. toStoringData reads back only the JSON and plain columns, and
 * toTaskInstanceOB builds the row the other way.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TaskInstanceStoringData

import entity.CompletableItem
import entity.EntityOB
import entity.TaskInstance
import entity.TaskInstanceSpan
import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.CompletableItemSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskInstanceStateSerializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The NoTz date defaults are derived from the matching timezone millis, and the integer index
 * columns stay at -1 unless a value is passed.
 */
@Entity
data class TaskInstanceOB (
        @Id override var longId: Long = 0,
        @Index
        @Unique override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "", //json data of List<String>?
        override val title: String = "",

        val type: Int = TaskInstanceType.defaultValue().intValue,
        val taskInfo: String? = null,
        val subTasks: String? = null, //json data of List<CompletableItem>
        val startDate: Long = DateTimeDate().noTzMillis,
        val span: String? = null, //json data of TaskInstanceSpan
        @Index val span_intValue: Int = -1,
        val state: String? = null,  //json data of TaskInstanceState
        @Index val state_intValue: Int = -1,
        @Index val state_ended_date: Long? = null, //no-timezone millis value
        @Index val calculatedDate: Long? = null //no-timezone millis value
): EntityOB<TaskInstance> {

    override fun toStoringData(): TaskInstanceStoringData {

        // Missing values fall back rather than fail: a null taskInfo becomes "empty", null
        // subTasks an empty list, a null span or state its default value, and an unconvertible
        // startDate the current DateTimeDate. JSON that parses but whose conversion returns null
        // throws through the !! operator.
        return TaskInstanceStoringData(id,
                getMetaData(),
                title,
                TaskInstanceType.fromIntValueOrDefault(type),
                taskInfo ?: "empty",
                subTasks?.let { parse(JSON, CompletableItemSerializable.serializer().forList, it).map { it.toCompletableItem()!! } } ?: emptyList<CompletableItem>(),
                startDate.toDateTimeDateNoTz() ?: DateTimeDate(),
                span?.let { parse(TaskInstanceSpanSerializable.serializer(), it).toTaskInstanceSpan()!! } ?: TaskInstanceSpan.defaultValue(),
                state = state?.let { parse(TaskInstanceStateSerializable.serializer(), it).toTaskInstanceState()!! } ?: TaskInstanceState.defaultValue(),
                calculatedDate = calculatedDate?.toDateTimeDateNoTz()
        )
    }
}
