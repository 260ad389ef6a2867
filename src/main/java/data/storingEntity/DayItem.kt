/*
 * Converts stored day item records into DayItem entities across schema versions, and back again.
 * Records with schema 0 or 1 are first rebuilt as DayItemSchema1 objects and then migrated.
 * Structures become DayItem.Structure, while pins are saved as pinned scheduled items and yield
 * null. Schema 2 records map straight to DayItem.Structure. toStoringData leaves type and item
 * null, so reading depends on the metadata schema.
 */
package data.storingEntity

import component.factory.DayItemFactory
import entity.DayItem
import entity.EntityMetaData
import entity.ScheduledItem
import entity.TimeOfDay
import entity.support.DayStructure
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.LocalDatabase
import utils.toSchedulingDate
import value.SchedulingSpan

/**
 * A null result means a legacy pin was moved into a scheduled item, not that reading failed.
 * encryptionShouldEncrypt only sets the migrated item's metadata.
 */
suspend fun DayItemStoringData.toEntity(
    localDatabase: LocalDatabase,
    encryptionShouldEncrypt: Boolean
): DayItem? {
    return when (val schema = metaData.schema) {
        0, 1 -> {
            val type = DayItemTypeSchema1.fromIntValueOrDefault(this.type)
            val schema2 = when (type) {
                // A legacy pin must carry an item; a null item throws here.
                DayItemTypeSchema1.PIN -> {
                    DayItemSchema1.Pin(
                        id,
                        metaData.toEntityMetaData(),
                        date,
                        item!!
                    )
                }
                DayItemTypeSchema1.STRUCTURE -> {
                    // A legacy structure with no day structure is handled as a pin and migrated
                    // too. If item is also null, it falls back to an empty timeline record item.
                    if (dayStructure != null)
                        DayItemSchema1.Structure(
                            id,
                            metaData.toEntityMetaData(),
                            date,
                            dayStructure
                        )
                    else
                        DayItemSchema1.Pin(
                            id,
                            metaData.toEntityMetaData(),
                            date,
                            this.item ?: Item.empty(TimelineRecordModel)
                        )
                }
            }
            schema2.toSchema2(localDatabase, encryptionShouldEncrypt)
        }
        2 -> {
            // A date encoded in the id wins over the stored date field, which is used only when
            // the id yields null.
            val dayId = DayItemFactory.dateFromDayStructureId(this.id)
            val theDate = dayId ?: this.date
            // A missing day structure becomes an empty one, so schema 2 records never return null.
            val theDayStructure = this.dayStructure ?: DayStructure.empty()
            DayItem.Structure(id, metaData.toEntityMetaData(), theDate, theDayStructure)
        }
        else -> throw IllegalStateException("DayItem, Unknown schema $schema")
    }
}

// Old pins are migrated into pinned scheduled items and produce no day item
private suspend fun DayItemSchema1.toSchema2(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): DayItem.Structure? {
    return when (this) {
        is DayItemSchema1.Structure -> {
            val dayId = DayItemFactory.dateFromDayStructureId(this.id)
            val theDate = dayId ?: this.date
            DayItem.Structure(id, metaData, theDate, dayStructure)
        }
        is DayItemSchema1.Pin -> {
            // The pinned item's id is the pin id plus "_mg", so "abc" becomes "abc_mg". It covers
            // one all-day date at the pin's date and gets fresh metadata.
            localDatabase.save(
                listOf(
                    ScheduledItem.Planner.PinnedItem(
                        id = this.id + "_mg",
                        metaData = EntityMetaData.newEntity(encryptionShouldEncrypt),
                        order = 0.0,
                        doneUpTo = null,
                        state = CalendarItemState.InEffect,
                        date = this.date,
                        schedulingDate = this.date.toSchedulingDate(),
                        span = SchedulingSpan.oneDay(),
                        instanceInfo = null,
                        skippingDates = emptyList(),
                        timeOfDay = TimeOfDay.allDay(),
                        content = this.item
                    ).toStoringData()
                ),
                ScheduledItemModel,
                true
            )
            // Returning null drops the pin from the day item results once it is saved.
            null
        }
    }
}

/**
 * Only DayItem.Structure keeps its day structure. Title is empty, and type and item are written as
 * null.
 */
fun DayItem.toStoringData(): DayItemStoringData {
    return DayItemStoringData(
        id,
        metaData.toStoringEntityMetaData(DayItemModel),
        "",
        date,
        null,
        null,
        (this as? DayItem.Structure)?.dayStructure
    )
}

/**
 * The ordinal is the stored int, so reordering the enum constants changes the value written for
 * each type.
 */
val DayItemTypeSchema1.intValue: Int
    get() = ordinal
