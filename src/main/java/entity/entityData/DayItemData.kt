/*
 * Holds a day item's creation time, date and optional day structure. Every field has a default, so
 * DayItemData() needs no arguments.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.DayItem
import entity.support.DayStructure
import entity.support.EntityData

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class DayItemData(override var dateCreated: DateTime = dateTimeNow(),
                       var date: DateTimeDate = DateTimeDate(),
                       var dayStructure: DayStructure?= null
) : EntityData<DayItem> {
    override fun copy_() = copy()
    companion object {
        // Builds data for a structured day, with dateCreated left at its default of the current
        // time.
        fun dayStructure(dayStructure: DayStructure, date: DateTimeDate) = DayItemData(date = date, dayStructure = dayStructure)
    }
}
