package org.welvitra.diary.appcore.presentation.screen.planningCalendar

import org.welvitra.diary.core.component.DateTimeDate

data class RangeChangedEvent(val from: DateTimeDate, val to: DateTimeDate): PlanningCalendarEvent()
