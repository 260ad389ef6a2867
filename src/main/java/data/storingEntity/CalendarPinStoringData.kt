/*
 * Holds the stored form of a calendar pin: an immutable record tied to CalendarPinModel, whose
 * metadata is replaced by producing a new copy rather than by mutation.
 */
package data.storingEntity

import co.touchlab.stately.freeze
import entity.CalendarPin
import entity.Entity
import entity.EntityStoringData
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import org.welvitra.diary.appcore.entity.support.CalendarPinModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.DateTimeDate

data class CalendarPinStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val item: Item<Entity>,
        val date: DateTimeDate,
        val state: CalendarItemState
) : EntityStoringData<CalendarPin> {
    /**
     * Freezes each instance with Stately as soon as it is constructed; copy() runs this block too,
     * so every copy from updateMetadata is frozen as well.
     */
    init {
        freeze()
    }
    override val model: EntityModel<CalendarPin>
        get() = CalendarPinModel

    override fun updateMetadata(metaData: StoringEntityMetaData): CalendarPinStoringData =
            this.copy(metaData = metaData)
}
