/*
 * Sealed base for planner history events, which the event composer maps to use cases.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import org.welvitra.diary.core.component.architecture.Event

sealed class PlannerHistoryEvent : Event() {

}
