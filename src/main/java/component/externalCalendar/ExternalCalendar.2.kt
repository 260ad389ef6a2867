package component.externalCalendar

import component.auth.SignInProvider
import component.factory.SchedulerFactory
import value.ScheduledItemInfo

/**
 * Outlook calendars map to the Microsoft sign-in provider.
 */
val ExternalCalendar.provider get(): SignInProvider = when (this) {
    is ExternalCalendar.Google -> SignInProvider.Google
    is ExternalCalendar.Apple -> SignInProvider.Apple
    is ExternalCalendar.Outlook -> SignInProvider.Microsoft
}

/**
 * Apple calendars derive their key from title, source and type; Google and Outlook reuse their id.
 */
val ExternalCalendar.stableCalendarId: String get() = when (this) {
    is ExternalCalendar.Google -> id
    is ExternalCalendar.Apple -> ScheduledItemInfo.Planner.ExternalCalendar.Apple.getPersistentId(title, source, type)
    is ExternalCalendar.Outlook -> id
}

val ExternalCalendar.dateSchedulerId: String get() = SchedulerFactory.idForExternalCalendar(stableCalendarId)
