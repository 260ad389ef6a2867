/*
 * Defines the UI form of a relative scheduling date: a minimum day offset, alone or tied to a day
 * theme or day block item.
 */
package entity.ui

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.UIItem

/**
 * Each subclass overrides the offset as its own constructor property, so data-class equality and
 * copy include it.
 */
sealed class UIRelativeSchedulingDate(open val afterAtLeastNumberOfDay: Int) {
    data class Exact(override val afterAtLeastNumberOfDay: Int) : UIRelativeSchedulingDate(afterAtLeastNumberOfDay)
    data class DateOfTheme(override val afterAtLeastNumberOfDay: Int, val theme: UIItem<DayThemeInfo>): UIRelativeSchedulingDate(afterAtLeastNumberOfDay)
    data class DateWithBlock(override val afterAtLeastNumberOfDay: Int, val block: UIItem<DayBlockInfo>): UIRelativeSchedulingDate(afterAtLeastNumberOfDay)
}
