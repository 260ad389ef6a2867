/*
 * Root type for every event the schedule-selection coordinator fires.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import org.welvitra.diary.core.component.architecture.Event

sealed class ScheduleSelectionEvent: Event()
