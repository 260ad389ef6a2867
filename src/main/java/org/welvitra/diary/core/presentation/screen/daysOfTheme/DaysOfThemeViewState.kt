/*
 * Holds the state of the screen of a theme's days. The theme and range are fixed at construction,
 * and dates stays null until gotResult stores the loaded list and calls renderContent.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class DaysOfThemeViewState (
    val theme: String?,
    val range: DateRange,

    var dates: List<DateTimeDate>? = null

) : ViewState() {

    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun gotResult(dates: List<DateTimeDate>): DaysOfThemeViewState {
        this.dates = dates
        renderContent()
        return this
    }
}
