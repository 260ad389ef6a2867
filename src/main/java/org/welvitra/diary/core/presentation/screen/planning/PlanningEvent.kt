/*
 * Sealed base type for every event of the Planning screen.
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.architecture.Event

sealed class PlanningEvent : Event()
