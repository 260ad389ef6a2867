package data.firebaseEntity

import data.storingEntity.TaskInstanceStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toCompletableItemStoringDataSerializableList
import serializable.toSerializable

/**
 * Arguments are positional in TaskInstanceFB constructor order. The title is always passed through
 * encryptIfNeeded. Both type and span are stored as int values, and span is also serialized.
 * calculatedDate stays null when absent.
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
