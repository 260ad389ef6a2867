package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.data.objectBox.toOBString

import io.objectbox.BoxStore

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.OBUtils
import utils.getActivities
import utils.getCategories
import utils.getPeople
import utils.getProgresses
import utils.getTags

fun Todo.toOB(boxStore: BoxStore, needCheckSync: Boolean): TodoOB = TodoOB(
    boxStore.findLongId(this),
    id,
    metaData.dateCreated.withTzMillis,
    metaData.dateCreated.noTzMillis,
    metaData.dateLastChanged.withTzMillis,
    metaData.dateLastChanged.noTzMillis,
    needCheckSync,
    metaData.schema,
    title,
    metaData.encryption,
    progresses = labels.getProgresses().toOBString(),
    tags = labels.getTags().toOBString(),
    people = labels.getPeople().toOBString(),
    categories = labels.getCategories().toOBString(),
    activities = labels.getActivities().toOBString(),
    place = place,
    mediaPhotos = OBUtils.photosFromMedias(medias),
    template = template,
    note = note,
    todoType = schedule.todoType.intValue,
    end = this.isEnd,
    dateStartWithTz = dateStart.withTzMillis,
    dateStartNoTz = dateStart.noTzMillis,
    dateStartStringISO = dateStart.stringISO,
    // A missing end date is stored as the infinite date
    dateEndWithTz = dateEnd?.withTzMillis ?: DateTimeDate.infinite().withTzMillis,
    dateEndNoTz = dateEnd?.noTzMillis ?: DateTimeDate.infinite().noTzMillis,
    dateEndStringISO = dateEnd?.stringISO ?: DateTimeDate.infinite().stringISO,
    sectionOfType = todoSectionType.intValue,
    repeat = schedule.sectionInterval.intervalType.intValue,
    repeatLength = schedule.sectionInterval.length,
    lastCycleOrdinal = (schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
    repeatIntervalType = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.typeIntValue ?: -1,
    repeatIntervalLength = (schedule as? TodoSchedule.Repeatable)?.repeatInterval?.length ?: 1,
    visibility = visibility.intValue,
    timeFrom = timeOfDayFrom?.asString(),
    timeTo = timeOfDayTo?.asString(),
    textNote = textNote,
    reminders = todoReminders.map { it.asString() }.joinElements("/**/"),
    noteItem = noteItem
)
