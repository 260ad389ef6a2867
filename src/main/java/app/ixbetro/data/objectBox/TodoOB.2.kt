package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString

import data.storingEntity.TodoStoringData
import data.storingEntity.dateEnd
import data.storingEntity.dateStart

import entity.support.TodoSchedule

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Maps the storing data to its ObjectBox entity, splitting labels by kind into separate columns
 * and storing each date both with and without time zone millis. needCheckSync is copied into
 * needSyncCheck as given.
 */
fun TodoStoringData.toTodoOB(boxStore: BoxStore, needCheckSync: Boolean): TodoOB {
    return TodoOB(
        objectBoxId = findLongId(boxStore),
        id = id,
        dateCreatedWithTZMillis = metaData.dateCreated.withTzMillis,
        dateCreatedWithoutTZMillis = metaData.dateCreated.noTzMillis,
        dateLastChangedWithTZMillis = metaData.dateLastChanged.withTzMillis,
        dateLastChangedWithoutTZMillis = metaData.dateLastChanged.noTzMillis,
        needSyncCheck = needCheckSync,
        schema = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        projects = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        labels = labels.getLabels().toOBString(),
        areas = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        photos = OBUtils.photosFromMedias(medias),
        videos = OBUtils.videosFromMedias(medias),
        visibility = visibility.intValue,
        end = isEnd,
        template = template,
        noteItem = noteItem,
        note = note,
        sectionType = todoSectionType.intValue,
        todoType = schedule.todoType.intValue,
        dateStartWithTZMillis = dateStart.withTzMillis,
        dateStartWithoutTZMillis = dateStart.noTzMillis,
        dateStartString = dateStart.stringISO,
        dateEndWithTZMillis = (dateEnd ?: DateTimeDate.infinite()).withTzMillis,
        dateEndWithoutTZMillis = (dateEnd ?: DateTimeDate.infinite()).noTzMillis,
        dateEndString = dateEnd?.stringISO ?: DateTimeDate.infinite().stringISO,
        lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
        sectionIntervalType = schedule.sectionInterval.intervalType.intValue,
        sectionIntervalLength = schedule.sectionInterval.length,
        repeatTypeIntValue = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue ?: -1,
        repeatIntervalLength = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length ?: 1,
        timeFrom = timeOfDayFrom?.asString(),
        timeTo = timeOfDayTo?.asString(),
        textNote = textNote,
        todoReminders = todoReminders.map { it.asString() }.joinElements("/**/"),
    )
}
