@file:JvmName("TodoKt")

package data.storingEntity

import data.StoringDataUtils
import entity.Todo
import entity.places
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.LocalDatabase
import utils.filterOutPlaces
import utils.toItems

@Suppress("UNCHECKED_CAST")
fun Todo.toStoringData(): TodoStoringData = TodoStoringData(
        id,
        metaData.toStoringEntityMetaData(TodoModel),
        title,
        organizers.filterOutPlaces(),
        places,
        medias.map { it.toItem(JIFileModel) },
        visibility,
        isEnd,
        template,
        noteItem,
        note,
        todoSectionType,
        schedule,
        timeOfDayFrom,
        timeOfDayTo,
        textNote,
        todoReminders
)

/**
 * Labels come before places, so the order of organizers after a round trip can differ from the
 * original entity. Medias go through photoAndVideoItemsToJIFileItems, only their ids are kept, and
 * the list is made mutable.
 */
fun TodoStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Todo = Todo(
        id,
        metaData.toEntityMetaData(),
        title,
        labels + places.toItems(PlaceModel),
        StoringDataUtils.photoAndVideoItemsToJIFileItems(medias).map { it.id }.toMutableList(),
        visibility,
        isEnd,
        template,
        noteItem,
        note,
        todoSectionType,
        schedule,
        timeOfDayFrom,
        timeOfDayTo,
        textNote,
        todoReminders
)

/**
 * The schedule always has a start date.
 */
val TodoStoringData.dateStart: DateTimeDate
    get() = schedule.dateStart

/**
 * This is null when the schedule has no end date.
 */
val TodoStoringData.dateEnd: DateTimeDate?
    get() = schedule.dateEnd
