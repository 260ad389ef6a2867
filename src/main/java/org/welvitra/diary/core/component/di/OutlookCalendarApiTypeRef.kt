@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.externalCalendar.OutlookCalendarApi
import org.kodein.type.TypeReference

/**
 * Captures the [OutlookCalendarApi] type for Kodein.
 */
class OutlookCalendarApiTypeRef: TypeReference<OutlookCalendarApi>()
