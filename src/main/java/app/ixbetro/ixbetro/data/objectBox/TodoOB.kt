package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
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
import utils.getPeople
import utils.getProjects
import utils.getTags

/**
 * The numeric ObjectBox id comes from boxStore.findLongId on this data, while the string id goes
 * to idString; needCheckSync is stored unchanged as the Firebase sync flag, so the caller decides
 * whether this row gets checked for syncing.
 */
fun TodoStoringData.toTodoOB(boxStore: BoxStore, needCheckSync: Boolean): TodoOB {
    return TodoOB(
        id = boxStore.findLongId(this),
        idString = this.id,
        dateCreatedWithTzMillis = this.metaData.dateCreated.withTzMillis,
        dateCreatedNoTzMillis = this.metaData.dateCreated.noTzMillis,
        dateLastChangedWithTzMillis = this.metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTzMillis = this.metaData.dateLastChanged.noTzMillis,
        needCheckToSyncToFirebase = needCheckSync,
        schema = this.metaData.schema,
        isEncrypted = this.metaData.encryption,
        title = this.title,
        projects = this.labels.getProjects().toOBString(),
        activities = this.labels.getActivities().toOBString(),
        tags = this.labels.getTags().toOBString(),
        areas = this.labels.getAreas().toOBString(),
        people = this.labels.getPeople().toOBString(),
        places = this.places.toOBString(),
        photos = OBUtils.photosFromMedias(this.medias),
        videos = OBUtils.videosFromMedias(this.medias),
        visibility = this.visibility.intValue,
        isEnd = this.isEnd,
        isTemplate = this.template,
        noteItem = this.noteItem,
        note = this.note,
        sectionType = this.todoSectionType.intValue,
        todoType = this.schedule.getTodoType().intValue,
        dateStartWithTzMillis = this.dateStart.withTzMillis,
        dateStartNoTzMillis = this.dateStart.noTzMillis,
        dateStartISO = this.dateStart.stringISO,
        dateEndWithTzMillis = this.dateEnd?.withTzMillis ?: DateTimeDate.infinite().withTzMillis,
        dateEndNoTzMillis = this.dateEnd?.noTzMillis ?: DateTimeDate.infinite().noTzMillis,
        dateEndISO = this.dateEnd?.stringISO ?: DateTimeDate.infinite().stringISO,
        sectionIntervalType = this.schedule.sectionInterval.intervalType.intValue,
        sectionIntervalLength = this.schedule.sectionInterval.length,
        lastCycleOrdinal = (this.schedule as? TodoSchedule.Repeatable)?.lastCycleOrdinal,
        repeatIntervalType = ((this.schedule as? TodoSchedule.Repeatable)?.repeatInterval)?.typeIntValue ?: -1,
        repeatIntervalLength = ((this.schedule as? TodoSchedule.Repeatable)?.repeatInterval)?.length ?: 1,
        timeOfDayFrom = this.timeOfDayFrom?.asString(),
        timeOfDayTo = this.timeOfDayTo?.asString(),
        textNote = this.textNote,
        reminders = this.todoReminders.map { it.asString() }.joinElements("/**/"),
        )
}
