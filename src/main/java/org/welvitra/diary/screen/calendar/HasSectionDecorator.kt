package org.welvitra.diary.screen.calendar

import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.welvitra.diary.appcore.business.useCase.MonthInfo
import org.welvitra.diary.ui.widget.CalendarTodoSectionSpan

class HasSectionDecorator(val radius: Float, private val monthInfo: MonthInfo) : DayViewDecorator {
    val color = Color.parseColor("#007db5")

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Example: for month 3, a day whose month field is 2 and that has one occurrence is
        // decorated; a day missing from occurrencesOfDays counts as 0 and is not.
        return day.month + 1 == monthInfo.month.month && (monthInfo.occurrencesOfDays.get(day.day) ?: 0) > 0
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(CalendarTodoSectionSpan(radius, color))
    }
}
