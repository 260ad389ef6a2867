/*
 * Builds the ObjectBox row for a task instance from its storing data, passing arguments in the
 * entity's constructor order. Nested values become JSON strings, and span and state also copy
 * their integer values into indexed columns.
 */
@file:JvmName("TaskInstanceOBKt")

package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TaskInstanceStoringData

import entity.TaskInstanceState

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemSerializable
import serializable.toSerializable

fun TaskInstanceStoringData.toTaskInstanceOB (boxStore: BoxStore, needCheckSync: Boolean) = TaskInstanceOB (
        boxStore.findLongId(this),
        id,
        metaData.dateCreated.withTzMillis,
        metaData.dateCreated.noTzMillis,
        metaData.dateLastChanged.withTzMillis,
        metaData.dateLastChanged.noTzMillis,
        needCheckSync,
        metaData.schema,
        metaData.encryption,
        "",

        title,
        type.intValue,
        taskInfo,
        stringify(JSON, CompletableItemSerializable.serializer().forList, subTasks.map {
            // state_ended_date is filled only for an Ended state, with the no-timezone millis of
            // the start of the end day, so every task ended on one day shares one value. Any other
            // state stores null.
            it.toSerializable()}),
        startDate.noTzMillis,
        span.toSerializable().stringify(),
        span.intValue,
        state.toSerializable().stringify(),
        state.intValue,
        when (state) {
            is TaskInstanceState.Ended -> (this.state as TaskInstanceState.Ended).dateTime.startOfDay.noTzMillis
            else -> null
        },
        calculatedDate?.noTzMillis
)
