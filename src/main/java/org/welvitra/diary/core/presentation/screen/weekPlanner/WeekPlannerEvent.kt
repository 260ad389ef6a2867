/*
 * Sealed root of the week planner events, which lets a when over them be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import org.welvitra.diary.core.component.architecture.Event

sealed class WeekPlannerEvent: Event()
