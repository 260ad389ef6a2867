package org.welvitra.diary.screen.todo.view

import android.content.Context
import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.welvitra.diary.appcore.business.useCase.TodoMonthInfo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.ui.widget.CalendarTodoSectionSpan
import org.welvitra.diary.utils.extensionFunction.dpToPixel

/**
 * Decorator for calendar day has section in OnDue state
 */
class SectionOnDueDecorator(val context: Context, val monthInfo: TodoMonthInfo): DayViewDecorator {
    /**
     * Four dp, a quarter of the sixteen dp used by the done and dismissed circles.
     */
    private val radius = dpToPixel(context, 4)
    private val color = Color.parseColor("#007db5") //dark blue
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // The one-based monthInfo.month is compared with the zero-based day.month plus one, so a
        // day from a neighbouring month shown in the grid is never marked.
        return if (day.month + 1 == monthInfo.month) {
            // Days with no section entry come back null and fall through to false.
            val dayInfo: TodoSection? = monthInfo.dayInfos[day.day]
            return if (dayInfo != null) {
                return dayInfo.state == SectionState.OnDue
            }
            else false
        }
        else false
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(CalendarTodoSectionSpan(radius, color))
    }

}
