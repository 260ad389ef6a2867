package org.welvitra.diary.screen.calendar

import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.welvitra.diary.appcore.business.useCase.MonthInfo
import org.welvitra.diary.ui.widget.BackgroundCircleSpan

class HasEntryDecorator(private val radius: Float, private val monthInfo: MonthInfo) : DayViewDecorator {
    /**
     * Eight hex digits are parsed as alpha first, so this circle is translucent.
     */
    val color = Color.parseColor("#6856ace7")
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // The +1 aligns CalendarDay.month, counted from 0 here, with DateTimeMonth.month, counted from 1.
        // Only days of monthInfo's month with at least one entry are circled.
        return day.month + 1 == monthInfo.month.month && (monthInfo.entriesCountOfDays.get(day.day) ?: 0) > 0
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BackgroundCircleSpan(radius, color))
    }
}
