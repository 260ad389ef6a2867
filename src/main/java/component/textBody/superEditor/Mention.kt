/*
 * Models what a mention points at as a closed hierarchy: either a referenced item, or a view of a
 * calendar date or of a bounded statistics range.
 */
package component.textBody.superEditor

import entity.support.Item
import entity.support.StatisticsRange

import org.welvitra.diary.core.component.DateTimeDate

sealed class Mention {
    data class Entity(val item: Item<*>): Mention()
    sealed class View: Mention() {
        data class Date(val date: DateTimeDate): View()
        data class Statistics(val range: StatisticsRange.Bounded): View()
    }
}
