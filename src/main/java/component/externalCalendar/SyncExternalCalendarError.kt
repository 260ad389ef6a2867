/*
 * Integration error tagged with either one failing external calendar or the whole provider.
 */
package component.externalCalendar

import component.sync.ThirdPartyIntegrationError

import entity.Scheduler

/**
 * Each subclass overrides error and passes it to the base constructor.
 */
sealed class SyncExternalCalendarError(open val error: ThirdPartyIntegrationError) {
    data class ForCalendar(val calendar: Scheduler.ExternalCalendar, override val error: ThirdPartyIntegrationError) : SyncExternalCalendarError(error)
    data class ForProvider(override val error: ThirdPartyIntegrationError) : SyncExternalCalendarError(error)
}
