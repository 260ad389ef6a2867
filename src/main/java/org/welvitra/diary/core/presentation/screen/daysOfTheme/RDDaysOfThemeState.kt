/*
 * Render-data form of the screen state, where dates is null while the view state has none.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState

data class RDDaysOfThemeState(
    val dates: List<RDDateTimeDate>?
) : RDState() {
}
