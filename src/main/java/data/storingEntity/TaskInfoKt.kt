/*
 * Maps a task between its stored record and its TaskInfo entity in both directions. Labels and
 * places are stored apart, merged into one organizers list on the entity, and split again on the
 * way back.
 */
@file:JvmName("TaskInfoKt")

package data.storingEntity

import data.StoringDataUtils

import entity.places
import entity.TaskInfo
import entity.TaskInstanceSpan
import entity.TimeOfDay
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.core.data.LocalDatabase

import utils.filterOutPlaces
import utils.toItems

import value.SchedulingSpan

/**
 * A null note becomes an empty string and a null timeOfDay becomes all-day. The instanceSpan is
 * always one day and repeat is always null, whatever was stored.
 */
fun TaskInfoStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TaskInfo {
    return TaskInfo(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            organizers = (labels + places.toItems(PlaceModel)),
            medias = StoringDataUtils.photoAndVideoItemsToJIFileItems(medias).map { it.id },
            state = state,
            textNote = textNote ?: "",
            baseInstanceStart = baseInstanceStart,
            instanceSpan = SchedulingSpan.oneDay(),
            repeat = null,
            subTasks = subTasks,
            timeOfDay = timeOfDay ?: TimeOfDay.allDay(),
            reminderTimes = reminderTimes,
            swatch = swatch
    )
}

/**
 * Organizers minus places become labels, places come from the entity's places extension, and
 * medias become JIFileModel items. The span is always stored as one day.
 */
fun TaskInfo.toStoringData(): TaskInfoStoringData {
    return TaskInfoStoringData(
            id = id,
            metaData = metaData.toStoringEntityMetaData(TaskInfoModel),
            title = title,
            labels = organizers.filterOutPlaces(),
            places = places,
            medias = medias.map { it.toItem(JIFileModel) },
            state = state,
            textNote = textNote,
            baseInstanceStart = baseInstanceStart,
            instanceSpan = TaskInstanceSpan.fromDaysCount(1),
            subTasks = subTasks,
            timeOfDay = timeOfDay,
            reminderTimes = reminderTimes,
            swatch = swatch
    )
}
