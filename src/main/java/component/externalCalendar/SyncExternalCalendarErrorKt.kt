/*
 * Exposes the provider of any sync error, read from its wrapped integration error.
 */
@file:JvmName("SyncExternalCalendarErrorKt")

package component.externalCalendar

import component.sync.ThirdPartyProvider

val SyncExternalCalendarError.provider: ThirdPartyProvider
    get() = this.error.provider
