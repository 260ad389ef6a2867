/*
 * Converts task instances between entity and storing form, and in both directions the span is set
 * to one day whatever the source held.
 */
package data.storingEntity

import entity.TaskInstance
import entity.TaskInstanceSpan

import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.core.data.LocalDatabase

import value.SchedulingSpan

/**
 * The stored span is not read here; SchedulingSpan.oneDay() is passed in its place.
 */
fun TaskInstanceStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TaskInstance = TaskInstance(
        id,
        metaData.toEntityMetaData(),
        title,
        type,
        taskInfo,
        subTasks,
        startDate,
        SchedulingSpan.oneDay(),
        state,
        calculatedDate
)

/**
 * completableItems fill the stored sub-task slot, and the metadata is tagged with
 * TaskInstanceModel.
 */
fun TaskInstance.toStoringData(): TaskInstanceStoringData = TaskInstanceStoringData(
        id,
        metaData.toStoringEntityMetaData(TaskInstanceModel),
        title,
        type,
        taskInfo,
        completableItems,
        startDate,
        TaskInstanceSpan.fromDaysCount(1),
        state = state,
        calculatedDate = calculatedDate
)
