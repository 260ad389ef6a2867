/*
 * Converts a task instance between TaskInstanceStoringData and the Firebase record TaskInstanceFB.
 * On write, the title and sub-tasks go through the given Encryptor, and on read each step is
 * reversed with a Decryptor. The record carries no label or place maps and implements only
 * EntityFB. span and state have no defaults, so a record missing either cannot be deserialized.
 */
package data.firebaseEntity

import data.storingEntity.TaskInstanceStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toCompletableItemStoringDataSerializableList
import serializable.toSerializable
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.TaskInstance
import entity.TaskInstanceType
import serializable.CompletableItemStoringDataSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskInstanceStateSerializable
import serializable.toCompletableItemStoringDataList
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz

/**
 * Positional arguments must follow TaskInstanceFB's parameter order. The type enum is reduced to
 * its intValue, and startDate and calculatedDate to noTz millis, with a null calculatedDate
 * staying null. subTasks receive both this entity and the encryptor, and taskInfo is passed
 * through unchanged as a string.
 */
fun TaskInstanceStoringData.toTaskInstanceFB(encryptor: Encryptor): TaskInstanceFB =
        TaskInstanceFB(
                id,
                metaData.dateCreated.withTzMillis,
                metaData.dateCreated.noTzMillis,
                metaData.dateLastChanged.withTzMillis,
                metaData.dateLastChanged.noTzMillis,
                metaData.encryption,
                metaData.schema,
                EntityMapper.encryptIfNeeded(title, this, encryptor),
                type.intValue,
                taskInfo,
                subTasks.toCompletableItemStoringDataSerializableList(this, encryptor),
                startDate.noTzMillis,
                span.toSerializable(),
                span_intValue,
                state.toSerializable(),
                calculatedDate?.noTzMillis
        )

/**
 * Firebase form of a task instance (older generation), the fields toTaskInstanceFB writes in its order; dates are
 * stored as noTz millis.
 */
@Serializable
data class TaskInstanceFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val type: Int = 0,
        val taskInfo: String = "",
        val subTasks: List<CompletableItemStoringDataSerializable> = emptyList(),
        val startDate: Long = 0,
        val span: TaskInstanceSpanSerializable,
        val span_intValue: Int? = null,
        val state: TaskInstanceStateSerializable,
        val calculatedDate: Long? = null
) : EntityFB<TaskInstance> {
    // @Transient: the "taskInstances" tag is never part of the serialized record.
    @Transient
    override val modelType: String = "taskInstances"

    // Undoes each write step. TaskInstanceType.fromIntValue turns the stored int back into the
    // enum, and toDateTimeDateNoTz rebuilds both dates, so a record missing startDate reads back
    // from its default of 0 millis.
    override fun toStoringData(decryptor: Decryptor): TaskInstanceStoringData = TaskInstanceStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            type = TaskInstanceType.fromIntValue(type),
            taskInfo = taskInfo,
            subTasks = subTasks.toCompletableItemStoringDataList(this, decryptor),
            startDate = startDate.toDateTimeDateNoTz(),
            span = span.toTaskInstanceSpan(),
            span_intValue = span_intValue,
            state = state.toTaskInstanceState(),
            calculatedDate = calculatedDate?.toDateTimeDateNoTz()
    )

    // A null json falls back to JSON_NO_EXPLICIT_NULL.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
