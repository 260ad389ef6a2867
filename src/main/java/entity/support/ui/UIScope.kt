/*
 * Scope paired with its filter already converted for display, plus name, date range and sort
 * direction.
 */
package entity.support.ui

import component.architecture.Scope
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.core.component.DateRange

data class UIScope(
    val scope: Scope,
    val name: String?,
    val filter: UIOrganizerFilter?,
    val range: DateRange?,
    val dateAscending: Boolean
)
