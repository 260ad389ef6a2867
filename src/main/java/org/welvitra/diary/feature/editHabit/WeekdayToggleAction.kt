package org.welvitra.diary.feature.editHabit

import android.widget.CheckBox
import org.welvitra.diary.appcore.entity.habit.WeekDay

class WeekdayToggleAction(
    private val weekday: Int,
    private val controller: EditHabitViewController
) : () -> Unit {

    override fun invoke() {
        toggleWeekday()
    }

    /**
     * weekday indexes both the controller's weekdays and WeekDay.fromInt. The event is fired
     * before the box's checked state flips.
     */
    fun toggleWeekday() {
        val box: CheckBox = controller.weekdays[weekday]
        controller.fireEvent(ToggleWeekdayEvent(WeekDay.fromInt(weekday)))
        box.isChecked = !box.isChecked
    }
}
