/*
 * Models a mention in UI form: either an entity item or a view, the latter being a date or a
 * bounded statistics range.
 */
package ui

import entity.support.StatisticsRange
import entity.support.UIItem
import org.welvitra.diary.core.component.DateTimeDate

sealed class UIMention {
    data class Entity(val item: UIItem<*>) : UIMention()
    sealed class View : UIMention() {
        data class Date(val date: DateTimeDate) : View()
        data class Statistics(val range: StatisticsRange.Bounded) : View()
    }
}
