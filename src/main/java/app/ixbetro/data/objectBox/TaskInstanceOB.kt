/*
 * Converts a task instance between its domain storing form and a flat ObjectBox row. In the row,
 * sub-tasks, span and state are kept as JSON strings, and dates are kept as millisecond longs.
 * toTaskInstanceOB encodes these values on the way in, and TaskInstanceOB.toStoringData decodes
 * them on the way out, so both directions must use the same serializers. Span and state are also
 * copied into plain columns beside their JSON.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TaskInstanceStoringData

import entity.EntityOB
import entity.TaskInstance
import entity.TaskInstanceSpan
import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.metaData

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.CompletableItemStoringDataSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskInstanceStateSerializable
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Every field has a default, so a row can be built with no arguments. Each NoTz date defaults to a
 * value derived from its matching tz-aware millis, and startDate defaults to the current time.
 */
data class TaskInstanceOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",

    override val title: String = "",
    val type: Int = TaskInstanceType.defaultValue().intValue,
    val taskInfo: String? = null,
    val subTasks: String? = null,

    val startDate: Long = DateTimeDate().noTzMillis,
    val span: String? = null,
    val span_intValue: Int? = null,
    val state: String? = null,
    val state_intValue: Int = -1,
    val state_ended_date: Long? = null,
    val calculatedDate: Long? = null

): EntityOB<TaskInstance> {

    /**
     * Null columns fall back to defaults: taskInfo becomes "empty", subTasks an empty list, and
     * span and state their default values. startDate becomes a fresh DateTimeDate if its
     * conversion gives null. A span, state or sub-task whose JSON parses but converts to null
     * throws through !!. State is rebuilt from the JSON alone; state_intValue and state_ended_date
     * are not read here.
     */
    override fun toStoringData(): TaskInstanceStoringData = TaskInstanceStoringData(
        id = id,
        metaData = metaData,
        title = title,
        type = TaskInstanceType.fromIntValueOrDefault(type),
        taskInfo = taskInfo ?: "empty",
        subTasks = subTasks?.let { JSON.parse(CompletableItemStoringDataSerializable.serializer().forList, it).map { it.toCompletableItem(null)!! } } ?: listOf(),
        startDate = startDate.toDateTimeDateNoTz() ?: DateTimeDate(),
        span = span?.let { parse(TaskInstanceSpanSerializable.serializer(), it).toTaskInstanceSpan()!! } ?: TaskInstanceSpan.defaultValue(),
        span_intValue = span_intValue,
        state = state?.let { parse(TaskInstanceStateSerializable.serializer(), it).toTaskInstanceState()!! } ?: TaskInstanceState.defaultValue(),
        calculatedDate = calculatedDate?.toDateTimeDateNoTz()
    )
}

/**
 * longId comes from boxStore.findLongId for this data, and containers is not passed, so it keeps
 * its empty default. state_ended_date holds the start of the day of an Ended state's dateTime, and
 * null for any other state.
 */
fun TaskInstanceStoringData.toTaskInstanceOB(boxStore: BoxStore, needCheckSync: Boolean): TaskInstanceOB {
    return TaskInstanceOB(
        boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        type = type.intValue,
        taskInfo = taskInfo,
        subTasks = JSON.stringify(
            CompletableItemStoringDataSerializable.serializer().forList,
            subTasks.map { it.toStoringDataSerializable(null) }
        ),
        startDate = startDate.noTzMillis,
        span = span.toSerializable().stringify(),
        span_intValue = span_intValue,
        state = state.toSerializable().stringify(),
        state_intValue = state.intValue,
        state_ended_date = if (state is TaskInstanceState.Ended) (state as TaskInstanceState.Ended).dateTime.startOfDay.noTzMillis else null,
        calculatedDate = calculatedDate?.noTzMillis
    )
}
