/*
 * Holds a key planner item manager view's filters in display form, together with its JSON text.
 */
package ui

import component.UIBlockFilter
import entity.support.CompletableItemState
import entity.support.Priority
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.core.component.DateRange

data class UIKeyPlannerItemManagerView(
    val organizer: UIOrganizerFilter?,
    val state: List<CompletableItemState>?,
    val range: DateRange? = null,
    val priority: List<Priority>? = null,
    val block: List<UIBlockFilter>? = null,
    val jsonString: String
)
