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

class SectionDoneDecorator(val context: Context, val monthInfo: TodoMonthInfo): DayViewDecorator {
    private val color: Int = Color.parseColor("#6856ace7")
    private val radius = dpToPixel(context, 16)
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // day.month counts from zero and monthInfo.month from one, so June passes as 5 + 1 == 6.
        return if (day.month + 1 == monthInfo.month) {
            // A missing entry in dayInfos yields null, so that day is not decorated.
            val dayInfo: TodoSection? = monthInfo.dayInfos[day.day]
            return if (dayInfo != null) {
                return dayInfo.state == SectionState.Done
            }
            else false
        }
        else false
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BackgroundCircleSpan(radius, color))
    }
}
