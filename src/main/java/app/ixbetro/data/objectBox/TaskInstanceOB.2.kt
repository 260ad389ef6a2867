package app.ixbetro.data.objectBox

import data.storingEntity.TaskInstanceStoringData

import entity.TaskInstanceState

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Maps the storing data to its ObjectBox row. Each date is kept twice, with and without time zone
 * millis. endDateNoTz is set only for an Ended state, truncated to the start of that day, and is
 * null for every other state.
 */
fun TaskInstanceStoringData.toTaskInstanceOB(boxStore: BoxStore, needCheckSync: Boolean): TaskInstanceOB {
    // An empty subTasks list is still stored as a JSON array string.
    return TaskInstanceOB(
        boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        type = type.intValue,
        taskInfo = taskInfo,
        subTasks = JSON.stringify(
            CompletableItemStoringDataSerializable.serializer().forList,
            subTasks.map { it.toStoringDataSerializable(null) }
        ),
        startDateNoTz = startDate.noTzMillis,
        spanString = span.toSerializable().stringify(),
        span_intValue = span_intValue,
        stateString = state.toSerializable().stringify(),
        state_intValue = state.intValue,
        endDateNoTz = if (state is TaskInstanceState.Ended) (state as TaskInstanceState.Ended).dateTime.startOfDay.noTzMillis else null,
        calculatedDateNoTz = calculatedDate?.noTzMillis
    )
}
