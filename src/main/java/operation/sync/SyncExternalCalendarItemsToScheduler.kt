/*
 * Pulls the items of one external calendar (Google events, Apple events and reminders, or Outlook
 * events) for a date range into local scheduled items, and pushes pending local edits back. `run`
 * picks the provider path and fetches the items. Each item then goes through
 * `processSingleExternalCalendarItem`, which creates a local item, overwrites it from the external
 * copy, or writes local changes out. Afterwards `reconcileMissingItems` dismisses in-effect local
 * items whose external id was not seen. Failures come back as `SyncExternalCalendarError` values
 * rather than exceptions, except coroutine cancellation. The top-level helpers resolve Google
 * participants to stored people and apply an external item onto a planner item.
 */
package operation.sync

import component.ApiResult
import component.auth.OAuthAuthorizeUrl
import component.auth.SignInProvider
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.ExternalCalendarItem
import component.externalCalendar.ExternalCalendarItemType
import component.externalCalendar.GoogleCalendarEvent
import component.externalCalendar.OutlookCalendarEvent
import component.externalCalendar.SyncExternalCalendarError
import component.externalCalendar.apple.AppleCalendarNotFoundException
import component.externalCalendar.date
import component.externalCalendar.getOnExternalCalendarData
import component.externalCalendar.isRecurringMaster
import component.externalCalendar.lastModified
import component.externalCalendar.start
import component.factory.ScheduledItemFactory
import component.sync.ThirdPartyIntegrationError
import component.sync.ThirdPartyProvider

import data.repository.QuerySpec

import entity.KeyPlannerItem
import entity.Person
import entity.Scheduler
import entity.asPlannerItem
import entity.entityData.ScheduledItemData
import entity.provider
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.calendarItemIdDedup
import entity.support.dateScheduler.itemType
import entity.support.dateScheduler.lastModified

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

import operation.externalCalendar.HandleEditExternalCalendarItemResult
import operation.scheduler.toAppleCalendarEventUpdateModel
import operation.scheduler.toAppleCalendarReminderUpdateModel
import operation.scheduler.toGoogleCalendarEventUpdateModel
import operation.scheduler.toOutlookCalendarEventUpdateModel

import org.welvitra.diary.appcore.component.sync.ExceededApiRateLimitException
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.intersect
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation

import value.ScheduledItemInfo
import value.calendarIdForThisDevice
import value.effectiveIntegrationId

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import component.externalCalendar.GoogleCalendarAttendee
import component.externalCalendar.GoogleCalendarIdentity
import component.externalCalendar.asCalendarItemState
import component.externalCalendar.note
import component.externalCalendar.googleColorId
import component.externalCalendar.runCases
import component.externalCalendar.toTimeOfDay
import component.externalCalendar.google.GoogleCalendarColors
import entity.ScheduledItem
import entity.toItem
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.dateScheduler.googleColorId
import entity.support.dateScheduler.note
import entity.support.dateScheduler.time
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.repository.OldQuerySpec

/**
 * Holds the scheduler, range and repositories used by every step of one sync pass; `run` is the
 * entry point and the other methods read these fields rather than taking them as arguments.
 */
class SyncExternalCalendarItemsToScheduler(
    val scheduler: Scheduler.ExternalCalendar,
    val range: DateRange,
    val repositories: Repositories
): Operation {

    /**
     * Returns null when the pass finishes and a `ForCalendar` error otherwise; any throw from any
     * branch, including from per-item processing, lands in the catch below and stops the remaining
     * items from being handled.
     */
    suspend fun run(): SyncExternalCalendarError? {
        return try {
            when (scheduler.provider) {
                SignInProvider.Google -> {
                    val googleRange = range
                    // Ranges shorter than 60 days go out as one fetch, e.g. a 30-day range makes a
                    // single `getEvents` call with the flag set to true.
                    if (googleRange.daysCount < 60) {
                        syncGoogleEventsInRange(googleRange)
                    } else {
                        val syncRange = Scheduler.recurringEventsSyncRange()
                        // A long range that still ends on or before the end of
                        // `recurringEventsSyncRange` also needs only one fetch.
                        if (googleRange.to <= syncRange.to) {
                            syncGoogleEventsInRange(googleRange)
                        } else {
                            // Otherwise the work is split. The near fetch covers the whole
                            // `syncRange`, not `range` clipped to it. The extended fetch runs from
                            // the day after `syncRange` ends to the end of the requested range,
                            // e.g. a sync range ending on day X gives X+1 through the range end.
                            // Only the near fetch passes true as the third argument.
                            val extendedRange = DateRange(syncRange.to.plusDays(1), googleRange.to)
                            // Both fetches run at once inside `coroutineScope`; if one throws, the
                            // scope cancels the other and the exception reaches the catch in
                            // `run`.
                            val (nearResult, extendedResult) = coroutineScope {
                                val near = async {
                                    repositories.googleCalendarApi.getEvents(scheduler.itemInfo.calendarId, syncRange, true, scheduler.effectiveIntegrationId())
                                }
                                val extended = async {
                                    repositories.googleCalendarApi.getEvents(scheduler.itemInfo.calendarId, extendedRange, false, scheduler.effectiveIntegrationId())
                                }
                                near.await() to extended.await()
                            }
                            when {
                                // The near error is checked first, so when both calls fail only
                                // the near error is reported.
                                nearResult is ApiResult.Error -> SyncExternalCalendarError.ForCalendar(scheduler, mapApiError(nearResult))
                                extendedResult is ApiResult.Error -> SyncExternalCalendarError.ForCalendar(scheduler, mapApiError(extendedResult))
                                nearResult is ApiResult.Success && extendedResult is ApiResult.Success -> {
                                    // Recurring masters are dropped from the extended list only;
                                    // the near list is kept whole.
                                    val combinedEvents = nearResult.result + extendedResult.result.filter { !it.isRecurringMaster() }
                                    for (event in combinedEvents) {
                                        processSingleExternalCalendarItem(event, scheduler)
                                    }
                                    // Only near ids and `syncRange` are used here, so local items
                                    // dated in the extended part are never dismissed by this pass.
                                    reconcileMissingItems(nearResult.result.map { it.id }.toSet(), syncRange)
                                    null
                                }
                                else -> null
                            }
                        }
                    }
                }
                SignInProvider.Apple -> {
                    val syncRange = Scheduler.recurringEventsSyncRange()
                    // `appleRange` is null when the requested range does not overlap the sync
                    // range, and event reconciliation is then skipped.
                    val appleRange = range.intersect(syncRange)
                    // Dedup IDs of local reminders that have no pending local update
                    val localRemindersInRange = repositories.scheduledItems.query(
                        QuerySpec.scheduledItemsOfScheduler(scheduler.id, CalendarItemState.InEffect, range = null)
                    )
                    // The query uses `range = null`, so reminders on every date count, not just
                    // those in `range`. The set is handed to `getReminders`, and it later limits
                    // which reminders reconciliation may dismiss.
                    val unsyncedDedupIds = localRemindersInRange
                        .filterIsInstance<KeyPlannerItem>()
                        .filter { it.onExternalCalendarData?.itemType == ExternalCalendarItemType.Apple.Reminder }
                        .filter { !it.needUpdateToExternalCalendar }
                        .mapNotNull { it.onExternalCalendarData?.calendarItemIdDedup }
                        .toHashSet()
                    // A scheduler with no calendar id for this device ends the pass as a success,
                    // returning null without fetching anything.
                    val appleCalendarId = (scheduler.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).calendarIdForThisDevice
                    if (appleCalendarId == null) return null
                    // Fetch events and reminders concurrently
                    val (eventsResult, remindersResult) = coroutineScope {
                        // Events are fetched over the full `range`; the sync-range limit is
                        // applied afterwards to recurring events only.
                        val events = async { repositories.appleCalendarsAndReminders.getEvents(appleCalendarId, range) }
                        val reminders = async { repositories.appleCalendarsAndReminders.getReminders(appleCalendarId, range, unsyncedDedupIds) }
                        events.await() to reminders.await()
                    }
                    // Check for errors before filtering
                    eventsResult.exceptionOrNull()?.let {
                        // Both fetches return a Kotlin `Result`. An events failure ends the pass
                        // before any item is processed.
                        return SyncExternalCalendarError.ForCalendar(scheduler, toThirdPartyIntegrationError(it))
                    }
                    // Filter out recurring events outside sync range
                    val listEvents = eventsResult.getOrThrow().filter { event ->
                        if (!event.isRecurring) true
                        else syncRange.checkIncluded(event.time.start.date)
                    }
                    for (event in listEvents) {
                        // Non-recurring events are always kept, while recurring ones are kept only
                        // when their start date falls inside `syncRange`.
                        processSingleExternalCalendarItem(event, scheduler)
                    }
                    remindersResult.exceptionOrNull()?.let {
                        // Reminder failures are checked only after events have been processed and
                        // saved, so a pass can store events and still return an error.
                        return SyncExternalCalendarError.ForCalendar(scheduler, toThirdPartyIntegrationError(it))
                    }
                    // Process reminders
                    val remindersData = remindersResult.getOrThrow()
                    for (reminder in remindersData.items) {
                        processSingleExternalCalendarItem(reminder, scheduler)
                    }
                    // Reconcile missing events
                    if (appleRange != null) {
                        loge { "SyncExternalCalendarItemsToScheduler Apple reconcile: range=$appleRange, seenEvents=${listEvents.size}" }
                        // Only event ids make up the seen set, and the predicate limits candidates
                        // to Apple events, so reminders are never dismissed by this call.
                        reconcileMissingItems(
                            seenExternalIds = listEvents.map { it.id }.toSet(),
                            syncedRange = appleRange,
                            itemPredicate = { it.onExternalCalendarData?.itemType == ExternalCalendarItemType.Apple.Event },
                        )
                    }
                    // Reconcile missing reminders over all dates, even when none were seen
                    if (unsyncedDedupIds.isNotEmpty()) {
                        // Ids reported in `foundExtraIds` count as seen, alongside the fetched
                        // reminder ids. Because `forceReconcile` is true, an empty seen set
                        // dismisses every candidate. Example: unsynced {a, b}, fetched [a], no
                        // extra ids, so b is dismissed and a is kept.
                        reconcileMissingItems(
                            seenExternalIds = (remindersData.foundExtraIds + remindersData.items.map { it.id }),
                            syncedRange = null,
                            forceReconcile = true,
                            itemPredicate = {
                                it.onExternalCalendarData?.itemType == ExternalCalendarItemType.Apple.Reminder
                                    && it.onExternalCalendarData?.calendarItemIdDedup in unsyncedDedupIds
                            },
                        )
                    }
                    null
                }
                SignInProvider.Microsoft -> {
                    // Outlook uses a single fetch over the requested range, with no split and no
                    // recurring-master filtering.
                    val eventsResult = repositories.outlookCalendarApi.getEvents(
                        calendarId = scheduler.itemInfo.calendarId,
                        range = range,
                        integrationId = scheduler.effectiveIntegrationId(),
                    )
                    when (eventsResult) {
                        is ApiResult.Error -> SyncExternalCalendarError.ForCalendar(scheduler, mapApiError(eventsResult))
                        is ApiResult.Success -> {
                            // Cancelled events are removed before their ids form the seen set. A
                            // local item whose Outlook counterpart is cancelled is therefore
                            // treated as missing and dismissed, unless it has a pending local
                            // push.
                            val events = eventsResult.result.filter { it !is OutlookCalendarEvent.Cancelled }
                            for (event in events) {
                                processSingleExternalCalendarItem(event, scheduler)
                            }
                            reconcileMissingItems(events.map { it.id }.toSet(), range)
                            null
                        }
                    }
                }
                else -> SyncExternalCalendarError.ForCalendar(
                    scheduler,
                    ThirdPartyIntegrationError.Other(
                        ThirdPartyProvider.SignIn(scheduler.provider),
                        "Calendar sync not supported for ${scheduler.provider::class.simpleName}",
                        null,
                    ),
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a sync error.
            if (e is CancellationException) throw e
            logException(IllegalStateException("CalendarSync sync-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)}"))
            // Only the provider id is logged; the caught error itself is mapped through
            // `toThirdPartyIntegrationError` into the returned value.
            SyncExternalCalendarError.ForCalendar(scheduler, toThirdPartyIntegrationError(e))
        }
    }

    /**
     * Only `AppleCalendarNotFoundException` becomes `NotFound`. Any other throwable becomes
     * `Other`, carrying its message (empty when null) and the throwable.
     */
    private fun toThirdPartyIntegrationError(error: Throwable): ThirdPartyIntegrationError {
        return if (error is AppleCalendarNotFoundException) {
            ThirdPartyIntegrationError.NotFound(ThirdPartyProvider.SignIn(scheduler.provider))
        } else {
            ThirdPartyIntegrationError.Other(ThirdPartyProvider.SignIn(scheduler.provider), error.message.orEmpty(), error)
        }
    }

    /**
     * Used for the single-fetch Google cases. An API error is mapped here, and on success any
     * error from `syncEvents` is wrapped for this scheduler.
     */
    private suspend fun syncGoogleEventsInRange(googleRange: DateRange): SyncExternalCalendarError? {
        val googleResult = repositories.googleCalendarApi.getEvents(scheduler.itemInfo.calendarId, googleRange, true, scheduler.effectiveIntegrationId())
        return when (googleResult) {
            is ApiResult.Error -> SyncExternalCalendarError.ForCalendar(scheduler, mapApiError(googleResult))
            is ApiResult.Success -> syncEvents(googleResult.result, googleRange)?.let {
                SyncExternalCalendarError.ForCalendar(scheduler, it)
            }
        }
    }

    /**
     * Processes the events in list order, then reconciles over `syncedRange` using the ids of all
     * events passed in; reaching the end returns null.
     */
    private suspend fun syncEvents(
        events: List<GoogleCalendarEvent>,
        syncedRange: DateRange
    ): ThirdPartyIntegrationError? {
        for (event in events) {
            processSingleExternalCalendarItem(event, scheduler)
        }
        // Reconcile: dismiss local items whose external counterpart was deleted
        reconcileMissingItems(events.map { it.id }.toSet(), syncedRange)
        return null
    }

    /**
     * Find local KeyPlannerItems of this scheduler whose external IDs aren't in the
     * seen set, and dismiss them.
     *
     * @param syncedRange Range of local items to check, or null for all of them.
     * @param forceReconcile If true, run reconciliation even when [seenExternalIds]
     *   is empty (e.g. Apple Reminders with no external items).
     * @param itemPredicate Optional filter applied before checking against seenExternalIds.
     */
    private suspend fun reconcileMissingItems(
        seenExternalIds: Set<String>,
        syncedRange: DateRange?,
        forceReconcile: Boolean = false,
        itemPredicate: (KeyPlannerItem) -> Boolean = { true },
    ) {
        // Without this guard, an empty fetch would dismiss every matching local item in the range;
        // Apple reminders opt out of it through `forceReconcile`.
        if (!forceReconcile && seenExternalIds.isEmpty()) return
        // Only `InEffect` items are candidates, so items that are already dismissed are not
        // touched again; a null range queries all dates.
        val localItems = repositories.scheduledItems.query(
            QuerySpec.scheduledItemsOfScheduler(scheduler.id, CalendarItemState.InEffect, range = syncedRange)
        )
        val toDismiss = localItems
            .filterIsInstance<KeyPlannerItem>()
            .filter(itemPredicate)
            .filter {
                // Items without a dedup id are never dismissed, and neither are items with a
                // pending local push, so local edits waiting to be sent survive a missing external
                // copy.
                val dedupId = it.onExternalCalendarData?.calendarItemIdDedup
                dedupId != null && dedupId !in seenExternalIds && !it.needUpdateToExternalCalendar
            }
            .map { stale ->
                stale.asPlannerItem.update(repositories) {
                    state = CalendarItemState.Dismissed
                }
            }
        if (toDismiss.isNotEmpty()) {
            repositories.scheduledItems.save(toDismiss)
        }
    }

    /**
     * Connection and authentication errors are only logged with `loge`. Internal errors are mapped
     * by HTTP status and `Other` errors are recorded with `logException`, the latter with status
     * -1 in the log text.
     */
    private fun mapApiError(error: ApiResult.Error<*>): ThirdPartyIntegrationError {
        val provider = ThirdPartyProvider.SignIn(scheduler.provider)
        // Log the outcome (provider + final error kind)
        return when (error) {
            is ApiResult.Error.Connection -> {
                loge { "CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} mapped=Connection (loge-only)" }
                // These `return`s leave the function directly, so the value of the surrounding
                // `when` is unused in these branches.
                return ThirdPartyIntegrationError.Connection(provider)
            }
            is ApiResult.Error.Authentication -> {
                loge { "CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} mapped=Authentication (loge-only)" }
                return ThirdPartyIntegrationError.Authentication(provider)
            }
            is ApiResult.Error.Internal -> {
                // Mapping: 401 gives `Authentication`, 403 `WorkspaceBlocked`, 404 `NotFound`, and
                // any other status `Other` with the API message; e.g. 500 gives `Other`, logged
                // with `httpStatus=500`.
                val mapped = when (error.statusCode) {
                    401 -> ThirdPartyIntegrationError.Authentication(provider).also {
                        logException(IllegalStateException("CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} httpStatus=401 mapped=\"Authentication\""))
                    }
                    403 -> ThirdPartyIntegrationError.WorkspaceBlocked(provider).also {
                        logException(IllegalStateException("CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} httpStatus=403 mapped=\"WorkspaceBlocked\""))
                    }
                    404 -> ThirdPartyIntegrationError.NotFound(provider).also {
                        logException(IllegalStateException("CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} httpStatus=404 mapped=\"NotFound\""))
                    }
                    else -> ThirdPartyIntegrationError.Other(provider, message = error.message).also {
                        logException(IllegalStateException("CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} httpStatus=${error.statusCode} mapped=\"Other\""))
                    }
                }
                return mapped
            }
            is ApiResult.Error.Other -> ThirdPartyIntegrationError.Other(
                provider = provider,
                message = error.message,
                error = error.error,
            ).also {
                logException(IllegalStateException("CalendarSync api-error provider=${OAuthAuthorizeUrl.providerIdString(scheduler.provider)} httpStatus=-1 mapped=\"Other\""))
            }
        }
    }

    /**
     * Finds the local item by external id, then either creates it, pulls external changes into it,
     * or pushes local changes out. Participants and external data are loaded even for items that
     * are skipped afterwards.
     */
    private suspend fun processSingleExternalCalendarItem(
        externalItem: ExternalCalendarItem,
        scheduler: Scheduler.ExternalCalendar
    ) {
        val itemInLocalQuery = QuerySpec.scheduledItemsOfExternalCalendarItem(externalItem.id)
        val plannerItem = repositories.scheduledItems.first(itemInLocalQuery) as KeyPlannerItem?
        // Load participants and external calendar data concurrently
        val (participants, onExternalCalendarData) = coroutineScope {
            val pDef = async { externalItem.getParticipants(repositories) }
            // The external data is built against the scheduler's calendar id, and it replaces the
            // stored copy whenever local is updated from external.
            val cDef = async { externalItem.getOnExternalCalendarData(scheduler.itemInfo.calendarId) }
            pDef.await() to cDef.await()
        }
        if (plannerItem != null) {
            // If existing item, check if local or external is updated (by lastModified)
            // if local is more updated (after user move, edit an item), update to external
            // if external is more updated, update to local

            val localPlannerItem = plannerItem
            val lastModifiedLocalItem = localPlannerItem.onExternalCalendarData?.lastModified
            val lastModifiedExternalItem = externalItem.lastModified

            // Summary of reminder fields that differ between the stored copy and the incoming
            // reminder; null when nothing changed.
            val onExternalData = localPlannerItem.onExternalCalendarData
            val storedReminder = (onExternalData as? OnExternalCalendarData.Apple)?.item as? AppleCalendarItem.Reminder
            // Non-null only when both the incoming item and the stored copy are reminders and some
            // field differs. For example, a reminder whose completed flag went from false to true
            // gives "completed(false→true)", and one whose due and title both changed gives
            // "due(…→…),title". Only its nullness drives the decision below.
            val reminderChangedSummary: String? =
                if (externalItem !is AppleCalendarItem.Reminder || storedReminder == null) null
                else run {
                    val externalReminder: AppleCalendarItem.Reminder = externalItem
                    val diffs = buildList {
                        if (storedReminder.due != externalReminder.due) add("due(${storedReminder.due}→${externalReminder.due})")
                        if (storedReminder.occurrenceDate != externalReminder.occurrenceDate) add("occurrenceDate(${storedReminder.occurrenceDate}→${externalReminder.occurrenceDate})")
                        if (storedReminder.completed != externalReminder.completed) add("completed(${storedReminder.completed}→${externalReminder.completed})")
                        if (storedReminder.title != externalReminder.title) add("title")
                        if (storedReminder.note != externalReminder.note) add("note")
                        if (storedReminder.priority != externalReminder.priority) add("priority(${storedReminder.priority}→${externalReminder.priority})")
                        if (storedReminder.start != externalReminder.start) add("start(${storedReminder.start}→${externalReminder.start})")
                    }
                    if (diffs.isEmpty()) null else diffs.joinToString(",")
                }

            // The first matching branch wins. A missing local timestamp is logged and nothing else
            // happens, not even a push. A newer external timestamp pulls even when a local push is
            // pending. Equal timestamps fall through. A canceled Apple event pulls, which
            // dismisses the item, and a changed reminder pulls when nothing is pending. Otherwise
            // a pending flag pushes.
            if (lastModifiedLocalItem == null) {
                logException(IllegalStateException("plannerItem should have onExternalCalendarData, id: ${localPlannerItem.asPlannerItem.id}, googleEvent: ${externalItem.id}"))
            } else if (lastModifiedExternalItem > lastModifiedLocalItem) {
                // external is more updated
                updateLocalScheduledDateItemFromExternalItem(localPlannerItem, externalItem, onExternalCalendarData, participants)
            } else if (externalItem is AppleCalendarItem.Event && externalItem.isCanceled && localPlannerItem.state != CalendarItemState.Dismissed) {
                // external event was canceled
                updateLocalScheduledDateItemFromExternalItem(localPlannerItem, externalItem, onExternalCalendarData, participants)
            } else if (externalItem is AppleCalendarItem.Reminder && !localPlannerItem.needUpdateToExternalCalendar && reminderChangedSummary != null) {
                // remote reminder fields changed since our stored copy AND we have no pending local edit → accept external
                updateLocalScheduledDateItemFromExternalItem(localPlannerItem, externalItem, onExternalCalendarData, participants)
            } else if (localPlannerItem.needUpdateToExternalCalendar) {
                // This is reached only when no pull branch matched, so a push happens only if the
                // external copy is not newer, not a fresh cancellation, and not a changed
                // reminder.
                updateExternalItemFromLocal(localPlannerItem, scheduler, externalItem)
            }
        } else {
            // Skip untitled or canceled external items
            if (externalItem.title.isBlank() || externalItem.title == "Untitled" || (externalItem is AppleCalendarItem.Event && externalItem.isCanceled)) return
            // The new item's id comes from `idForImportingFromExternalCalendar` for the external
            // id, and the item is built from the same participants and external data loaded above.
            repositories.scheduledItems.save(
                ScheduledItemData.fromExternalCalendarItem(externalItem, scheduler, participants, onExternalCalendarData)
                    .toEntity(ScheduledItemFactory.idForImportingFromExternalCalendar(externalItem.id), repositories)
            )
        }
    }

    /**
     * Builds the merged item through `updateFromExternalCalendarItem`, which also clears the
     * pending-push flag, and saves it.
     */
    private suspend fun updateLocalScheduledDateItemFromExternalItem(
        scheduledDateItem: KeyPlannerItem,
        externalItem: ExternalCalendarItem,
        onExternalCalendarData: OnExternalCalendarData,
        participants: List<Person>,
    ) {
        repositories.scheduledItems.save(scheduledDateItem.updateFromExternalCalendarItem(externalItem, onExternalCalendarData, participants, repositories).asPlannerItem)
    }

    /**
     * The wait runs before the access-role check, so read-only calendars also pause. Each provider
     * branch converts the local item to an update model, sends the edit, and hands the response
     * and model to `HandleEditExternalCalendarItemResult`.
     */
    private suspend fun updateExternalItemFromLocal(scheduledDateItem: KeyPlannerItem, scheduler: Scheduler.ExternalCalendar, originExternalCalendarItem: ExternalCalendarItem) {
        // Short pause before writing local changes back to the external calendar
        delay(200.toDuration(DurationUnit.MILLISECONDS))
        // Only writable calendars are updated
        if (scheduler.itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Writer && scheduler.itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Owner) return

        when (originExternalCalendarItem) {
            is GoogleCalendarEvent -> {
                val google = scheduledDateItem.toGoogleCalendarEventUpdateModel(repositories)
                // Only this Google path catches `ExceededApiRateLimitException`; a throw from the
                // other providers propagates to `run`, which ends the whole pass with an error.
                val response = repositories.googleCalendarApi.editEvent(scheduler.itemInfo.calendarId, originExternalCalendarItem.id, google, authId = scheduler.effectiveIntegrationId())
                try {
                    HandleEditExternalCalendarItemResult(scheduledDateItem, scheduler.itemInfo.calendarId, repositories).runForGoogleEvent(response, google)
                } catch (e: ExceededApiRateLimitException) {
                    // rate limit exceeded: skip this update
                }
            }
            is AppleCalendarItem.Event -> {
                // Apple events are edited by `appleIdentifier` rather than `id`, and the model is
                // built with the start date of the fetched occurrence.
                val appleEvent = scheduledDateItem.toAppleCalendarEventUpdateModel(repositories, originExternalCalendarItem.time.start.date)
                val response = repositories.appleCalendarsAndReminders.editEvent(calendarId = scheduler.itemInfo.calendarId, eventId = originExternalCalendarItem.appleIdentifier, updateModel = appleEvent)
                HandleEditExternalCalendarItemResult(scheduledDateItem, scheduler.itemInfo.calendarId, repositories).runForAppleEvent(response, appleEvent)
            }
            is AppleCalendarItem.Reminder -> {
                val reminder = scheduledDateItem.toAppleCalendarReminderUpdateModel(repositories)
                // Reminders, unlike Apple events, are edited by their `id`.
                val response = repositories.appleCalendarsAndReminders.editReminder(calendarId = scheduler.itemInfo.calendarId, reminderId = originExternalCalendarItem.id, updateModel = reminder)
                HandleEditExternalCalendarItemResult(scheduledDateItem, scheduler.itemInfo.calendarId, repositories).runForAppleReminder(response, reminder)
            }
            is OutlookCalendarEvent -> {
                val outlookEvent = scheduledDateItem.toOutlookCalendarEventUpdateModel(repositories)
                val response = repositories.outlookCalendarApi.editEvent(scheduler.itemInfo.calendarId, originExternalCalendarItem.id, outlookEvent, integrationId = scheduler.effectiveIntegrationId())
                HandleEditExternalCalendarItemResult(
                    scheduledDateItem,
                    scheduler.itemInfo.calendarId,
                    repositories
                ).runForOutlookEvent(response, outlookEvent)
            }
            else -> {}
        }
    }

}

/**
 * Only Google events yield participants. The organizer and attendees are resolved at the same
 * time, emails with no stored person are dropped, and `distinct` removes the duplicate when the
 * organizer is also an attendee.
 */
internal suspend fun ExternalCalendarItem.getParticipants(repositories: Repositories): List<Person> {
        return if (this is GoogleCalendarEvent) {
            coroutineScope {
                val host = async {
                    this@getParticipants.organizer?.asExistingPerson(repositories)
                }
                val attendees = async {
                    this@getParticipants.attendees.mapNotNull {
                        it.asExistingPerson(repositories)
                    }
                }
                listOfNotNull(host.await()) + attendees.await()
            }.distinct()
        } else listOf()
    }

    private suspend fun GoogleCalendarIdentity.asExistingPerson(repositories: Repositories): Person? {
        return this.email.personFromNameOrEmail(repositories)
    }

    private suspend fun GoogleCalendarAttendee.asExistingPerson(repositories: Repositories): Person? {
        return this.email.personFromNameOrEmail(repositories)
    }

    /**
     * A null email gives null. Otherwise the first stored person whose `emails` contain the string
     * is returned, through the older query API.
     */
    private suspend fun String?.personFromNameOrEmail(repositories: Repositories,): Person? {
        return if (this != null) {
            // look up an existing person by email
            repositories.people.firstDeprecated(OldQuerySpec(contain = mapOf("emails" to this)))
        } else null
    }

/**
 * Applies an external item onto the planner item inside one `update` block and returns the result
 * as a `KeyPlannerItem`.
 */
fun KeyPlannerItem.updateFromExternalCalendarItem(
    externalItem: ExternalCalendarItem,
    onExternalCalendarData: OnExternalCalendarData,
    participants: List<Person>,
    repositories: Repositories
): KeyPlannerItem {
    // State comes from each case's own state or cancel flag, with cancelled items becoming
    // `Dismissed` and the rest `InEffect`. Only the case that has a `completed` flag changes
    // `completableState`, to `Completed` or `OnDue`; the others keep the current value.
    return (asPlannerItem as ScheduledItem).update(repositories) {
        customTitle = externalItem.title

        state = externalItem.runCases(
            { it.state.asCalendarItemState },
            { if (it.isCanceled) CalendarItemState.Dismissed else CalendarItemState.InEffect },
            { CalendarItemState.InEffect },
            { if (it.isCancelled) CalendarItemState.Dismissed else CalendarItemState.InEffect }
        )

        completableState = externalItem.runCases(
            { this@update.completableState },
            { this@update.completableState },
            { if (it.completed) CompletableItemState.Ended.Completed else CompletableItemState.OnDue },
            { this@update.completableState }
        )

        //sync note
        val isFromGoogleCalendarEvent = externalItem is GoogleCalendarEvent
        // A null external note leaves the local note alone. A note equal to the stored external
        // note also changes nothing, so a local note edit survives until the external note itself
        // changes.
        externalItem.note?.also { note ->
            if (note == this.onExternalCalendarData?.note) {
                // no change
            } else {
                this.note = RichContent.fromExternalCalendarNote(note, isFromGoogleCalendarEvent)
            }
        }

        //sync people
        organizers += participants.map { it.toItem() }
        // Participants are added and duplicates removed, but existing organizers are never taken
        // away.
        organizers = organizers.distinct()

        //timeOfDay
        if (externalItem.time != this.onExternalCalendarData?.time) {
            // The time of day is recomputed only when the external time differs from the stored
            // one, and it keeps the current block; the date, however, is always reset from the
            // start.
            timeOfDay = externalItem.time.toTimeOfDay(timeOfDay.block)
        }
        date = externalItem.time.start.date


        //sync colorId
        if (this.onExternalCalendarData?.googleColorId != externalItem.googleColorId) {
            // Recomputed only when the color id changed. A null id, or one with no known event
            // color, sets the swatches to null.
            swatches = externalItem.googleColorId?.let { id ->
               GoogleCalendarColors.eventColor(id)?.toSwatch()
            }
        }

        //update onExternalCalendarData
        this.onExternalCalendarData = onExternalCalendarData
        // The stored external data must be replaced last, because the note, time and color checks
        // above compare against the old copy. Clearing the flag keeps this item from being pushed
        // back on the next pass.
        this.needUpdateToExternalCalendar = false
    } as KeyPlannerItem
}
