@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.externalCalendar.GoogleCalendarApi
import org.kodein.type.TypeReference

/**
 * Captures the [GoogleCalendarApi] type for Kodein.
 */
class GoogleCalendarApiTypeRef: TypeReference<GoogleCalendarApi>()
