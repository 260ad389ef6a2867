/*
 * Sealed base of month planner events, keeping the composer's when exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import org.welvitra.diary.core.component.architecture.Event

sealed class MonthPlannerEvent: Event()
