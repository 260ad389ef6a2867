/*
 * Holds one habit's display data for a widget. success is true only when every slot is in the
 * Success state, and also when there are no slots.
 */
package component.widget

import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.Swatch

data class IOSHabitWidgetItem(
    val habit: String,
    val habitTitle: String,
    val swatch: Swatch,
    val slots: List<IOSHabitWidgetSlot>
) {
    val success: Boolean
        get() {
            if (slots.isEmpty()) return true
            slots.forEach {
                if (it.state != SlotState.Success) return false
            }
            return true
        }
}
