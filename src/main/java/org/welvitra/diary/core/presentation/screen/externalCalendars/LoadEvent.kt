package org.welvitra.diary.core.presentation.screen.externalCalendars

import kotlinx.serialization.Serializable

/** Request the calendar list. */
@Serializable
object LoadEvent : ExternalCalendarsEvent()
