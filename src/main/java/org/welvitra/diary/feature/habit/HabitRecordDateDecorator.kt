/*
 * Marks calendar days whose habit record satisfies a caller-supplied predicate with a colored
 * background circle. The calendar asks shouldDecorate for each day, and decorate adds the span to
 * the days that match.
 */
package org.welvitra.diary.feature.habit

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.ui.widget.BackgroundCircleSpan

class HabitRecordDateDecorator(
        val color: Int,
        val month: DateTimeMonth,
        val dayOfMonthHabitRecords: Map<Int, HabitRecord>,
        val shoudDecorate: (HabitRecord) ->Boolean
): DayViewDecorator {
    /**
     * Converts 16 dp to pixels once for each decorator.
     */
    private val pixelSize = Android.dpToPixel(16)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // CalendarDay months are zero-based
        if (day.month + 1 == month.monthOfYear){
            // The map is keyed by day of month. For example, March 5 arrives as month 2, day 5,
            // and looks up key 5 when month.monthOfYear is 3.
            val habitRecord = dayOfMonthHabitRecords[day.day]
            return if (habitRecord != null) shoudDecorate.invoke(habitRecord)
            else false
        } else {
            return false
        }
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BackgroundCircleSpan(pixelSize.toFloat(), color))
    }

}
