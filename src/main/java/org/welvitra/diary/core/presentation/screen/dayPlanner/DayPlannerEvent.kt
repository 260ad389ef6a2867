/*
 * Sealed base of day planner events; subclasses must share its package and module.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import org.welvitra.diary.core.component.architecture.Event

sealed class DayPlannerEvent: Event() {

}
