/*
 * Sealed root of the events the days planner coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import org.welvitra.diary.core.component.architecture.Event

sealed class DaysPlannerEvent : Event()
