/*
 * Holds the MyDay screen's mutable state: the shown range, the scope, the days keyed by date and a
 * loading flag. startLoading and gotData change it in place, call renderContent and return the
 * same instance.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import entity.support.CalendarRange
import entity.support.MyDay
import entity.support.ui.UITimelineScope
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class MyDayViewState(
	var range: CalendarRange,
	var scope: UITimelineScope? = null,
	var days: Map<DateTimeDate, MyDay> = emptyMap(),
	var loading: Boolean = false
): ViewState() {
	override fun resetTransientState() {
		super.resetTransientState()
	}

	fun startLoading(): MyDayViewState {
		loading = true
		renderContent()
		return this
	}

	/**
	 * This clears loading in the same step that stores the result.
	 */
	fun gotData(days: Map<DateTimeDate, MyDay>, range: CalendarRange, scope: UITimelineScope): MyDayViewState {
		this.days = days
		this.range = range
		this.scope = scope
		this.loading = false
		renderContent()
		return this
	}
}
