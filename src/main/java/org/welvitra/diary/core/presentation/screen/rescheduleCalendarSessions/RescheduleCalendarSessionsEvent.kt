package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed root of the rescheduling screen's events, consumed by its event composer.
 */
sealed class RescheduleCalendarSessionsEvent: Event()
