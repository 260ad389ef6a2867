/*
 * Sealed root type for Planner screen events; it declares no subtypes.
 */
package org.welvitra.diary.core.presentation.screen.planner

import org.welvitra.diary.core.component.architecture.Event

sealed class PlannerEvent: Event() {
}
