/*
 * Sealed root of planner section events, so each `when` over them is exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import org.welvitra.diary.core.component.architecture.Event

sealed class PlannerSectionEvent: Event()
