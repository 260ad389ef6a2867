package data.firebaseEntity

import data.storingEntity.TodoStoringData
import data.storingEntity.dateEnd
import data.storingEntity.dateStart

import entity.support.TodoSchedule
import entity.support.TodoType

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.*

fun TodoStoringData.toTodoFB(encryptor: Encryptor): TodoFB = TodoFB(
    id = id,
    dateCreatedWithTz = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    projects = labels.projects.toFBMap(),
    activities = labels.activities.toFBMap(),
    labels = labels.labels.toFBMap(),
    areas = labels.areas.toFBMap(),
    people = labels.people.toFBMap(),
    otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
    places = places.toFBMap(),
    topMediaImages = medias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    topMediaVideos = medias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    isImportant = visibility.intValue,
    isEnd = isEnd,
    template = template.toFBMap(),
    note = noteItem.toFBMap(),
    todoSection = note.toFBMap(),
    type = todoSectionType.intValue,
    todoType = when (schedule) {
        is TodoSchedule.OneTime -> TodoType.OneTime.intValue
        is TodoSchedule.Repeatable -> TodoType.Repeatable.intValue
    },
    dateStartWithTz = dateStart.withTzMillis,
    dateStartNoTz = dateStart.noTzMillis,
    dateEndWithTz = dateEnd?.withTzMillis,
    dateEndNoTz = dateEnd?.noTzMillis,
    timeOfDayFrom = timeOfDayFrom?.asString(),
    timeOfDayTo = timeOfDayTo?.asString(),
    dateEndLocal = dateEnd?.stringISO,
    dateStartLocal = dateStart.stringISO,
    lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
    repeatIntervalType = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue,
    repeatIntervalOrder = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length,
    todoIntervalType = schedule.sectionInterval.intervalType.intValue,
    todoIntervalOrder = schedule.sectionInterval.length
)
