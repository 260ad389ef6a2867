/*
 * Sealed root of the external calendars events, so every when over it must cover each subclass.
 */
package org.welvitra.diary.core.presentation.screen.externalCalendars

import org.welvitra.diary.core.component.architecture.Event

sealed class ExternalCalendarsEvent : Event()
