/*
 * Base type for the events that the upcoming key planner items event composer handles.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import org.welvitra.diary.core.component.architecture.Event

sealed class UpcomingKeyPlannerItemsEvent : Event() { }
