package org.welvitra.diary.screen.todo.view

import android.content.Context
import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.welvitra.diary.appcore.business.useCase.TodoMonthInfo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.ui.widget.BackgroundCircleSpan
import org.welvitra.diary.utils.extensionFunction.dpToPixel

class SectionDismissedDecorator(val context: Context, val monthInfo: TodoMonthInfo): DayViewDecorator {
    private val color: Int = Color.LTGRAY
    private val radius = dpToPixel(context, 16)
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // The +1 lines up a zero-based day.month with a one-based monthInfo.month; for March,
        // day.month is 2 and monthInfo.month is 3.
        return if (day.month + 1 == monthInfo.month) {
            // dayInfos is keyed by day of month, so a day with no section gets null and stays
            // plain.
            val dayInfo: TodoSection? = monthInfo.dayInfos[day.day]
            return if (dayInfo != null) {
                return dayInfo.state == SectionState.Dismissed
            }
            else false
        }
        else false
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BackgroundCircleSpan(radius, color))
    }
}
