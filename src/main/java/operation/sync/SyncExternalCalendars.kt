/*
 * Reads the calendar lists from Google, Apple and Microsoft (Outlook) and reconciles them with
 * local date schedulers, then syncs each scheduler's items over the default range. Google and
 * Outlook loop over every connected account: a successful listing clears that account's reauth
 * flag, creates or updates schedulers and syncs items, while each failure kind is mapped to a
 * SyncExternalCalendarError and, for auth-type failures, marks the account for reauth. Apple needs
 * events access, then runs the missing-calendar grace check before the same create/update and item
 * sync. Calendar-list failures come back as returned error values, not exceptions, and all state
 * lives in the scheduler repository and preferences.
 */
package operation.sync

import component.ApiResult
import component.auth.SignInProvider
import component.externalCalendar.ExternalCalendar
import component.externalCalendar.SyncExternalCalendarError
import component.externalCalendar.apple.AppleCalendarEntityType
import component.externalCalendar.dateSchedulerId
import component.externalCalendar.stableCalendarId
import component.factory.SchedulerFactory
import component.sync.ThirdPartyIntegrationError
import component.sync.ThirdPartyProvider
import component.sync.calendarApiStatusIsAccessBlocked
import component.sync.calendarApiStatusNeedsReauth
import data.repository.QuerySpec
import entity.Scheduler
import entity.entityData.SchedulerData
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import operation.externalCalendar.GetSchedulerOfExternalCalendar
import operation.externalCalendar.HandlePlannerItemsNeedUpdateToExternalCalendars
import operation.scheduler.DeleteScheduler
import operation.scheduler.DeleteUpcomingCalendarEventsOfExternalCalendar
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.appleCalendarMissingSinceMillis
import org.welvitra.diary.core.component.clearAppleCalendarMissingSince
import org.welvitra.diary.core.component.clearIntegrationReauthRequired
import org.welvitra.diary.core.component.markAppleCalendarMissingSince
import org.welvitra.diary.core.component.markIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.integrationsForProvider
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import utils.mapToStringJoinByCommaNewLine
import value.ScheduledItemInfo
import value.checkNeedUpdateScheduler
import value.effectiveIntegrationId
import value.calendarIdForThisDevice
import value.update

/**
 * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which is the same two-day span as the literal compared
 * against in autoDisconnectMissingAppleSchedulers.
 */
private const val APPLE_CALENDAR_MISSING_GRACE_MILLIS = 2L * 24 * 60 * 60 * 1000

/**
 * Holds nothing but the repositories, so every path reads and writes schedulers and preferences
 * through them and the instance keeps no state between runs.
 */
class SyncExternalCalendars(val repositories: Repositories) : Operation {
    /**
     * Google and Apple run together inside coroutineScope, so an exception in either cancels the
     * other; Outlook starts only after both finish and its errors go last. Example: google = true,
     * apple = false, outlook = true gives Google errors followed by Outlook errors.
     */
    suspend fun run(google: Boolean, apple: Boolean, outlook: Boolean = false): List<SyncExternalCalendarError> {
        val errors = coroutineScope {
            val googleErrors = async { if (google) syncGoogleCalendars() else emptyList() }
            val appleErrors = async { if (apple) syncAppleCalendars() else emptyList() }
            googleErrors.await() + appleErrors.await()
        }
        // outlook defaults to false, so callers passing just the first two flags never reach the
        // Outlook path.
        if (!outlook) return errors
        return errors + syncOutlookCalendars()
    }

    private suspend fun syncOutlookCalendars(): List<SyncExternalCalendarError> {
        loge { "SyncExternalCalendars syncOutlookCalendars: start: ${dateTimeNow()}" }
        val provider = IntegrationProvider.MicrosoftCalendar
        val integrations = repositories.integrationsForProvider(provider)
        // With no connected Microsoft account there is nothing to list and no error to report.
        if (integrations.isEmpty()) return emptyList()

        val businessErrors = mutableListOf<SyncExternalCalendarError>()
        // Each account is handled on its own; a failure is recorded and the loop moves on to the
        // next account.
        for (integration in integrations) {
            when (val apiResult = repositories.outlookCalendarApi.getCalendars(integration.id)) {
                is ApiResult.Success -> {
                    // A successful listing means the account's credentials work, so a reauth flag
                    // left by an earlier failure is cleared before syncing.
                    clearReauthForAccount(integration.id, provider)
                    val calendars = apiResult.result
                    // Schedulers for newly seen calendars must exist before the query below, or
                    // their items would not sync in this pass.
                    createNewOrUpdateDateSchedulers(calendars, integrationId = integration.id)
                    // Only Outlook date schedulers whose effectiveIntegrationId is this account
                    // are synced, keeping other accounts' calendars out of this pass.
                    val calendarSchedulers = repositories.schedulers
                        .query(QuerySpec.externalCalendarSchedulers(onlyDate = true))
                        .filterIsInstance<Scheduler.ExternalCalendar>()
                        .filter { it.itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Outlook }
                        .filter { it.effectiveIntegrationId() == integration.id }
                    for (calendarScheduler in calendarSchedulers) {
                        val error = SyncExternalCalendarItemsToScheduler(
                            calendarScheduler,
                            Scheduler.defaultExternalCalendarSyncRange(),
                            repositories
                        ).run()
                        // A failing scheduler adds its error and the remaining schedulers still
                        // sync.
                        if (error != null) businessErrors += error
                    }
                }
                is ApiResult.Error.Connection -> businessErrors += SyncExternalCalendarError.ForProvider(
                    ThirdPartyIntegrationError.Connection(ThirdPartyProvider.Integration(provider))
                )
                is ApiResult.Error.Authentication -> {
                    // The account is flagged for reauth, and the provider-wide flag too if it is
                    // the legacy account, before the error is added.
                    markReauthForAccount(integration.id, provider)
                    businessErrors += SyncExternalCalendarError.ForProvider(
                        ThirdPartyIntegrationError.Authentication(ThirdPartyProvider.Integration(provider))
                    )
                }
                is ApiResult.Error.Internal -> {
                    // Internal errors are sorted by status code: codes accepted by
                    // calendarApiStatusNeedsReauth are handled like an authentication failure,
                    // blocked-access codes become WorkspaceBlocked, and anything else becomes
                    // Other with the message.
                    when {
                        calendarApiStatusNeedsReauth(apiResult.statusCode) -> {
                            markReauthForAccount(integration.id, provider)
                            businessErrors += SyncExternalCalendarError.ForProvider(
                                ThirdPartyIntegrationError.Authentication(ThirdPartyProvider.Integration(provider))
                            )
                        }
                        calendarApiStatusIsAccessBlocked(apiResult.statusCode) -> businessErrors += SyncExternalCalendarError.ForProvider(
                            ThirdPartyIntegrationError.WorkspaceBlocked(ThirdPartyProvider.Integration(provider))
                        )
                        else -> businessErrors += SyncExternalCalendarError.ForProvider(
                            ThirdPartyIntegrationError.Other(
                                ThirdPartyProvider.Integration(provider),
                                apiResult.message
                            )
                        )
                    }
                }
                is ApiResult.Error.Other -> businessErrors += SyncExternalCalendarError.ForProvider(
                    ThirdPartyIntegrationError.Other(
                        ThirdPartyProvider.Integration(provider),
                        apiResult.message,
                        apiResult.error
                    )
                )
            }
        }
        return businessErrors
    }

    internal suspend fun syncAppleCalendars(): List<SyncExternalCalendarError> {
        val appleCalendarsAndReminders = repositories.appleCalendarsAndReminders
        // Reminders access is read here only to feed the missing-calendar check below.
        val hasEventsAccess = appleCalendarsAndReminders.hasAccessToEvents()
        val hasRemindersAccess = appleCalendarsAndReminders.hasAccessToReminders()
        if (!hasEventsAccess) return emptyList() // Don't sync if not having permission
        val calendarsResult = appleCalendarsAndReminders.getCalendars()
        // A failed listing ends the Apple sync with a single Other error under the Apple sign-in
        // provider, using an empty message when the exception has none; no scheduler is touched.
        calendarsResult.onFailure {
            return listOf(SyncExternalCalendarError.ForProvider(
                ThirdPartyIntegrationError.Other(
                    ThirdPartyProvider.SignIn(SignInProvider.Apple),
                    it.message ?: ""
                )
            ))
        }
        // Cannot throw here, because the failure case has already returned above.
        val calendars = calendarsResult.getOrThrow()
        loge { "SyncExternalCalendars syncAppleCalendars: calendars: ${calendars.mapToStringJoinByCommaNewLine { "${it.title} - ${it.id}" }}" }
        // Runs before create/update and item sync, so visible calendars clear their missing
        // markers and long-missing ones are switched off first.
        autoDisconnectMissingAppleSchedulers(calendars, hasEventsAccess, hasRemindersAccess)
        // Apple calendars need no integration id, so it stays null, which is allowed only for this
        // provider.
        createNewOrUpdateDateSchedulers(calendars)
        val businessErrors = mutableListOf<SyncExternalCalendarError>()
        // Unlike the Google and Outlook paths there is no per-account filter: every Apple date
        // scheduler is synced.
        val calendarSchedulers = repositories.schedulers.query(QuerySpec.externalCalendarSchedulers(onlyDate = true))
            .filterIsInstance<Scheduler.ExternalCalendar>()
            .filter { it.itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Apple }
        for (calendarScheduler in calendarSchedulers) {
            val error = SyncExternalCalendarItemsToScheduler(
                calendarScheduler,
                Scheduler.defaultExternalCalendarSyncRange(),
                repositories
            ).run()
            if (error != null) businessErrors += error
        }

        // Runs once, after all Apple schedulers have synced; its outcome is not added to the
        // returned errors.
        HandlePlannerItemsNeedUpdateToExternalCalendars(repositories).run()
        return businessErrors
    }

    /**
     * Calendars the API reports as deleted get their local schedulers removed; the others are
     * created or updated and their items synced.
     */
    internal suspend fun syncGoogleCalendars(): List<SyncExternalCalendarError> {
        loge { "SyncExternalCalendar run: start: ${dateTimeNow()}" }
        val provider = IntegrationProvider.GoogleCalendar
        val integrations = repositories.integrationsForProvider(provider)
        // No connected Google account means nothing to list and no errors.
        if (integrations.isEmpty()) return emptyList()

        val businessErrors = mutableListOf<SyncExternalCalendarError>()
        for (integration in integrations) {
            when (val apiResult = repositories.googleCalendarApi.getCalendars(integration.id)) {
                is ApiResult.Success -> {
                    clearReauthForAccount(integration.id, provider)
                    val apiCalendars = apiResult.result
                    // partition puts deleted = true rows first. Example: A (deleted), B and C from
                    // the API prunes A and creates or updates B and C.
                    val (deletedRemote, calendars) = apiCalendars.partition { it.deleted }
                    // Pruning before the scheduler query below keeps deleted calendars out of the
                    // item sync.
                    pruneDeletedGoogleSchedulers(deletedRemote, integration.id)
                    // Google needs the account id both to find existing schedulers and to build
                    // new ones.
                    createNewOrUpdateDateSchedulers(calendars, integrationId = integration.id)
                    // Only Google date schedulers whose effectiveIntegrationId is this account are
                    // synced.
                    val calendarSchedulers = repositories.schedulers
                        .query(QuerySpec.externalCalendarSchedulers(onlyDate = true))
                        .filterIsInstance<Scheduler.ExternalCalendar>()
                        .filter { it.itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Google }
                        .filter { it.effectiveIntegrationId() == integration.id }
                    for (calendarScheduler in calendarSchedulers) {
                        val error = SyncExternalCalendarItemsToScheduler(
                            calendarScheduler,
                            Scheduler.defaultExternalCalendarSyncRange(),
                            repositories
                        ).run()
                        // A failing scheduler adds its error and the rest still sync.
                        if (error != null) businessErrors += error
                    }
                }
                is ApiResult.Error.Connection -> businessErrors += SyncExternalCalendarError.ForProvider(
                    ThirdPartyIntegrationError.Connection(ThirdPartyProvider.Integration(provider))
                )
                is ApiResult.Error.Authentication -> {
                    markReauthForAccount(integration.id, provider)
                    businessErrors += SyncExternalCalendarError.ForProvider(
                        ThirdPartyIntegrationError.Authentication(ThirdPartyProvider.Integration(provider))
                    )
                }
                is ApiResult.Error.Internal -> {
                    when {
                        calendarApiStatusNeedsReauth(apiResult.statusCode) -> {
                            markReauthForAccount(integration.id, provider)
                            businessErrors += SyncExternalCalendarError.ForProvider(
                                ThirdPartyIntegrationError.Authentication(ThirdPartyProvider.Integration(provider))
                            )
                        }
                        calendarApiStatusIsAccessBlocked(apiResult.statusCode) -> businessErrors += SyncExternalCalendarError.ForProvider(
                            ThirdPartyIntegrationError.WorkspaceBlocked(ThirdPartyProvider.Integration(provider))
                        )
                        else -> businessErrors += SyncExternalCalendarError.ForProvider(
                            ThirdPartyIntegrationError.Other(
                                ThirdPartyProvider.Integration(provider),
                                apiResult.message
                            )
                        )
                    }
                }
                is ApiResult.Error.Other -> businessErrors += SyncExternalCalendarError.ForProvider(
                    ThirdPartyIntegrationError.Other(
                        ThirdPartyProvider.Integration(provider),
                        apiResult.message,
                        apiResult.error
                    )
                )
            }
        }
        return businessErrors
    }

    /**
     * If a sync-enabled calendar no longer appears at all, keep it for a short grace period:
     * clear immediately when a candidate becomes visible again, and only auto-disable after it has
     * remained invisible for more than two days.
     */
    internal suspend fun autoDisconnectMissingAppleSchedulers(
        liveCalendars: List<ExternalCalendar.Apple>,
        hasEventsAccess: Boolean,
        hasRemindersAccess: Boolean
    ) {
        // An empty listing returns early, so no scheduler is marked missing, cleared or disabled
        // from it and an empty result never counts as every calendar having vanished.
        if (liveCalendars.isEmpty()) return
        // Two id sets: device-local ids and stable ids. A scheduler counts as visible if its
        // calendarId is a stable id, or if its id for this device is a live id.
        val visibleIds = liveCalendars.mapTo(hashSetOf()) { it.id }
        val visibleStableIds = liveCalendars.mapTo(hashSetOf()) { it.stableCalendarId }
        // onlyDate = false, so every Apple external-calendar scheduler is checked, not just the
        // date ones that get synced.
        val existingSchedulers = repositories.schedulers
            .query(QuerySpec.externalCalendarSchedulers(onlyDate = false))
            .filterIsInstance<Scheduler.ExternalCalendar>()
            .filter { it.itemInfo is ScheduledItemInfo.Planner.ExternalCalendar.Apple }

        val visiblePreferencesCleared = mutableListOf<Scheduler.ExternalCalendar>()
        val schedulersToAutoDisable = mutableListOf<Scheduler.ExternalCalendar>()

        // Each scheduler ends up in exactly one of the two lists: every early return adds it to
        // the cleared list, and only one that passes all checks becomes a candidate.
        existingSchedulers.forEach { scheduler ->
            val appleCalendar = scheduler.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple
            // A scheduler with sync already off is never disabled again; it only has its marker
            // cleared.
            if (!appleCalendar.sync) {
                visiblePreferencesCleared += scheduler
                return@forEach
            }

            if (appleCalendar.calendarId in visibleStableIds) {
                visiblePreferencesCleared += scheduler
                return@forEach
            }
            // No calendar id known for this device: don't auto-disable.
            val thisDeviceCalendarId = appleCalendar.calendarIdForThisDevice
            if (thisDeviceCalendarId == null) {
                visiblePreferencesCleared += scheduler
                return@forEach
            }

            // Linked calendar still visible on this device
            if (thisDeviceCalendarId in visibleIds) {
                visiblePreferencesCleared += scheduler
                return@forEach
            }

            // Linked id gone: only treat it as removed when the matching permission is granted.
            val permissionCompatible = when (appleCalendar.calendarEntityType) {
                AppleCalendarEntityType.Events -> hasEventsAccess
                AppleCalendarEntityType.Reminders -> hasRemindersAccess
                AppleCalendarEntityType.Both -> hasEventsAccess && hasRemindersAccess
            }
            if (!permissionCompatible) {
                visiblePreferencesCleared += scheduler
                return@forEach
            }

            schedulersToAutoDisable += scheduler
        }

        // Clearing runs for every non-candidate, so a calendar that reappears inside the grace
        // period starts from zero if it disappears again.
        visiblePreferencesCleared.forEach {
            repositories.preferences.clearAppleCalendarMissingSince(it.id)
        }

        if (schedulersToAutoDisable.isEmpty()) return

        loge { "SyncExternalCalendars autoDisconnectMissingAppleSchedulers: ${schedulersToAutoDisable.size} candidates: ${schedulersToAutoDisable.mapToStringJoinByCommaNewLine { "${it.itemInfo.title} - ${(it.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).calendarIdForThisDevice}" }}" }

        val now = dateTimeNow()
        val nowMillis = now.unixMillisLong
        // The first run that finds a candidate missing only records the time; disabling can happen
        // at the earliest on a later run.
        schedulersToAutoDisable.forEach { scheduler ->
            val missingSinceMillis = repositories.preferences.appleCalendarMissingSinceMillis(scheduler.id)
            if (missingSinceMillis == null) {
                repositories.preferences.markAppleCalendarMissingSince(scheduler.id,
                    nowMillis)
                return@forEach
            }

            // Grace period of two days
            if (nowMillis - missingSinceMillis <= 172_800_000L) {
                return@forEach
            }

            // Only the sync flag changes in the copy, so calendarId stays the same; the cast
            // restores the ExternalCalendar type that update returns loosely.
            val disabledScheduler = (scheduler.update(repositories) {
                val appleCalendar = this.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple
                this.itemInfo = appleCalendar.copy(sync = false)
            } as Scheduler.ExternalCalendar)

            // Uses the original scheduler's calendarId, which the update above leaves unchanged,
            // and runs before the disabled scheduler is saved.
            DeleteUpcomingCalendarEventsOfExternalCalendar(
                scheduler.itemInfo.calendarId,
                repositories
            ).run()

            notifyDatabaseChanged(SaveScheduler(disabledScheduler, repositories).run())
            // The marker is removed once the save is done; on later runs the scheduler has sync
            // off and lands in the cleared list.
            repositories.preferences.clearAppleCalendarMissingSince(scheduler.id)
        }
    }

    /**
     * Removes local date schedulers that match Google `deleted: true` rows from the calendar list API.
     * Only [entity.Scheduler.ExternalCalendar] schedulers for this [integrationId] are considered.
     */
    internal suspend fun pruneDeletedGoogleSchedulers(
        deletedCalendars: List<ExternalCalendar.Google>,
        integrationId: String
    ) {
        // Nothing to prune when the API reported no deleted calendars.
        if (deletedCalendars.isEmpty()) return
        for (ec in deletedCalendars) {
            // Lookup is by stable calendar id within this account; a deleted calendar with no
            // local scheduler is skipped.
            val existing = GetSchedulerOfExternalCalendar(
                ec.stableCalendarId,
                repositories,
                integrationId
            ).run() ?: continue
            loge { "SyncExternalCalendars pruneDeletedGoogleSchedulers: removing ${existing.itemInfo.title} - ${ec.id}" }
            val result = DeleteScheduler(existing.id, repositories, true).run()
            // Each deletion gets its own change notification with that deletion's result.
            notifyDatabaseChanged(result)
        }
    }

    /**
     * Looks each calendar up by stable id (and account, when given). Missing ones are built from
     * the calendar data; existing ones are rebuilt only when the provider reports a change: Google
     * by raw JSON, Apple by checkNeedUpdateScheduler, Outlook by changeKey. Everything is saved in
     * one batch. Example: one new, one unchanged and one changed calendar give two schedulers
     * saved. A Google or Outlook calendar that is new while integrationId is null throws
     * IllegalStateException.
     */
    private suspend fun createNewOrUpdateDateSchedulers(calendars: List<ExternalCalendar>, integrationId: String? = null) {
        val schedulers = mutableListOf<Scheduler>()
        calendars.forEach {
            val existing = GetSchedulerOfExternalCalendar(it.stableCalendarId, repositories, integrationId).run()
            if (existing == null) {
                val itemInfoData = when (it) {
                    is ExternalCalendar.Google -> {
                        val intId = integrationId ?: error("integrationId required for Google calendar")
                        SchedulerData.fromGoogleCalendar(it, intId)
                    }
                    is ExternalCalendar.Apple -> SchedulerData.fromAppleCalendar(it)
                    is ExternalCalendar.Outlook -> {
                        val intId = integrationId ?: error("integrationId required for Outlook calendar")
                        SchedulerData.fromOutlookCalendar(it, intId)
                    }
                }
                // The new scheduler's id comes from the calendar's dateSchedulerId, and the
                // encrypt flag from the repositories.
                schedulers += SchedulerFactory.fromData(itemInfoData, it.dateSchedulerId, repositories.shouldEncrypt)
            } else {
                val needUpdate = when (it) {
                    is ExternalCalendar.Google -> {
                        val itemInfo = existing.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Google
                        // Any difference in the stored raw API JSON refreshes every listed field;
                        // a null description is stored as an empty string.
                        if (itemInfo.calendarOriginalApiData != it.originalJson) {
                            existing.update(repositories) {
                                this.itemInfo = (this.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Google).copy(
                                    title = it.title,
                                    calendarAccessRole = it.accessRole,
                                    calendarIsDeleted = it.deleted,
                                    calendarDescription = it.description ?: "",
                                    calendarIsPrimary = it.primary,
                                    calendarOriginalApiData = it.originalJson
                                )
                            }
                        } else null
                    }
                    is ExternalCalendar.Apple -> {
                        if ((existing.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).checkNeedUpdateScheduler(it)) {
                            existing.update(repositories) {
                                this.itemInfo = (this.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).update(it)
                            }
                        } else null
                    }
                    is ExternalCalendar.Outlook -> {
                        val itemInfo = existing.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Outlook
                        // Only a changed changeKey triggers an update; other field differences
                        // alone do not.
                        if (itemInfo.changeKey != it.changeKey) {
                            existing.update(repositories) {
                                this.itemInfo = itemInfo.copy(
                                    title = it.title,
                                    calendarAccessRole = it.accessRole,
                                    changeKey = it.changeKey,
                                    canEdit = it.canEdit,
                                    isDefaultCalendar = it.isDefaultCalendar
                                )
                            }
                        } else null
                    }
                }
                // Unchanged calendars give null and are left out of the batch.
                if (needUpdate != null) schedulers += needUpdate
            }
        }
        // A copy is handed to save, which is called even when the list is empty.
        val schedulersSnapshot = schedulers.toList()
        repositories.schedulers.save(schedulersSnapshot)
    }

    /**
     * Sets the per-account reauth flag; for the provider's legacy account id it also sets the
     * provider-wide Google or Microsoft flag. Other providers get only the per-account flag. The
     * IntegrationModel change event is sent in every case.
     */
    private fun markReauthForAccount(integrationId: String, provider: IntegrationProvider) {
        val preferences = repositories.preferences
        preferences.markIntegrationReauthRequired(integrationId)
        if (integrationId == IntegrationInfo.legacyIdFor(provider)) {
            when (provider) {
                is IntegrationProvider.GoogleCalendar -> preferences.setGoogleCalendarReauthRequired(true)
                is IntegrationProvider.MicrosoftCalendar -> preferences.setMicrosoftCalendarReauthRequired(true)
            }
        }
        EventBus.notifyDatabaseChanged(IntegrationModel)
    }

    /**
     * Mirror of markReauthForAccount: clears the per-account flag, resets the provider-wide flag
     * for the legacy id, and sends the change event.
     */
    private fun clearReauthForAccount(integrationId: String, provider: IntegrationProvider) {
        val preferences = repositories.preferences
        preferences.clearIntegrationReauthRequired(integrationId)
        if (integrationId == IntegrationInfo.legacyIdFor(provider)) {
            when (provider) {
                is IntegrationProvider.GoogleCalendar -> preferences.setGoogleCalendarReauthRequired(false)
                is IntegrationProvider.MicrosoftCalendar -> preferences.setMicrosoftCalendarReauthRequired(false)
            }
        }
        EventBus.notifyDatabaseChanged(IntegrationModel)
    }
}
