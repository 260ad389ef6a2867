/*
 * Identifies a scheduled item either by scheduler and date or by a custom id, and turns either one
 * into a single storing string used to build an item reference.
 */
package entity.support

import entity.ScheduledItem

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.DateTimeDate

import utils.appendWithDate

sealed class ScheduledItemIdentifier {
    data class Auto(val scheduler: String, val date: DateTimeDate): ScheduledItemIdentifier()
    data class Custom(val id: String): ScheduledItemIdentifier()
}

val ScheduledItemIdentifier.storingId: String
    get() {
        return when(this) {
            is ScheduledItemIdentifier.Auto -> {
                // The date is appended to the scheduler string, so one scheduler yields a
                // different id for each date.
                this.scheduler.appendWithDate(this.date)
            }
            is ScheduledItemIdentifier.Custom -> {
                this.id
            }
        }
    }

val ScheduledItemIdentifier.asItem: Item<ScheduledItem> get() = Item(ScheduledItemModel, this.storingId)
