/*
 * Builds starter data for a brand-new user, announcing it with TextDataStarted and TextDataDone.
 * It then syncs external calendars only when Google, Microsoft or Apple calendars are integrated.
 * It finishes by emitting a SyncDone state that carries the text-data summary, the calendar result
 * and the restore uid.
 */
package operation.sync

import component.sync.SyncResult
import component.sync.SyncState

import entity.support.NewUserConfigsData
import entity.support.integration.IntegrationProvider

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.getAppleCalendars
import org.welvitra.diary.core.data.integrationsForProvider

suspend fun SyncUserInfoAndDataNew.syncForNewUserFlow(collector: FlowCollector<SyncState>, newUserConfigsData: NewUserConfigsData) {
    // The two true flags mark a full sync that runs inside this flow.
    collector.emit(SyncState.Syncing.TextDataStarted(true, true))
    val generateUserData = GenerateNewUserData(
        newUserConfigsData, repositories, preferences, backend, DI.os
    )
    generateUserData.run()
    collector.emit(SyncState.Syncing.TextDataDone(null, true))

    val googleIntegrations = repositories.integrationsForProvider(IntegrationProvider.GoogleCalendar)
    val googleCalendarIntegrated = googleIntegrations.isNotEmpty()
    val microsoftIntegrations = repositories.integrationsForProvider(IntegrationProvider.MicrosoftCalendar)
    val microsoftCalendarIntegrated = microsoftIntegrations.isNotEmpty()
    // Apple calendars are read from preferences and not from repositories, so the value is read a
    // second time when it is passed to the calendar sync.
    val appleCalendarIntegrated = preferences.getAppleCalendars()

    // If any one provider is integrated, all three flags are passed on, so the sync receives even
    // the ones that are false.
    val externalCalendars = if (googleCalendarIntegrated || appleCalendarIntegrated || microsoftCalendarIntegrated) {
        SyncResult.ExternalCalendars(
            SyncExternalCalendars(repositories).run(googleCalendarIntegrated, preferences.getAppleCalendars(), microsoftCalendarIntegrated)
        )
    } else {
        // When nothing is integrated, the same result type is still sent with an empty list.
        SyncResult.ExternalCalendars(emptyList())
    }

    // The SyncDone fields come from checkSyncStatus().
    val userData = checkSyncStatus().run {
        // syncAll is always true on this path, and the slot between TextData and the calendars is
        // null.
        SyncState.SyncDone(
            true,
            SyncResult.TextData(
                syncAll = true,
                dateJoined = dateJoined,
                lastSync = lastSync,
                unSyncEntries = unSyncEntries
            ),
            null,
            externalCalendars,
            anonymousDataToRestoreWithUid
        )
    }

    collector.emit(userData)
}
