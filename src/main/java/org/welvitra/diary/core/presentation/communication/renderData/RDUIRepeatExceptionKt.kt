/*
 * Converts a UIRepeatException into the matching RDUIRepeatException variant. Day lists are mapped
 * element by element with toRD, while the theme and block cases convert their single value with
 * toRDUIItem.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIRepeatException

fun UIRepeatException.toRD(): RDUIRepeatException = when (this) {
    is UIRepeatException.DaysOfWeek -> RDUIRepeatException.DaysOfWeek(this.daysOfWeek.map { it.toRD() })
    is UIRepeatException.DaysOfMonth -> RDUIRepeatException.DaysOfMonth(this.daysOfMonth.map { it.toRD() })
    is UIRepeatException.DaysOfTheme -> RDUIRepeatException.DaysOfTheme(dayTheme.toRDUIItem())
    is UIRepeatException.DaysWithBlock -> RDUIRepeatException.DaysWithBlock(dayBlock.toRDUIItem())
}
