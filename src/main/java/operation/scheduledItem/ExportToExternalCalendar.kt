/*
 * Exports one key planner item to an external calendar (an Apple device calendar or reminder list,
 * Google Calendar or Outlook) and records the resulting link on the item. `run` loads the item,
 * skips it if it is already linked, finds the scheduler for the stable calendar id, converts the
 * item's time, and then dispatches on the scheduler's sign-in provider to one of three exporters.
 * Each exporter inserts the entry remotely and, on success, hands the returned data to
 * `updateScheduledDateItem`, which stores it on the item and saves it. Failures come back as a
 * `ThirdPartyIntegrationError` on the `Right` side. The Google and Outlook paths also set or clear
 * a reauthentication flag for the integration id through `markIntegrationReauthRequired`.
 */
package operation.scheduledItem

import component.ApiResult
import component.architecture.Either
import component.auth.SignInProvider
import component.externalCalendar.ExternalCalendarEventTime
import component.externalCalendar.ExternalCalendarStartOrEndTime
import component.externalCalendar.OutlookEventInsertModel
import component.externalCalendar.apple.AppleCalendarEntityType
import component.externalCalendar.start
import component.externalCalendar.toExternalCalendarEventTime
import component.externalCalendar.toInsertAppleCalendarEventModel
import component.externalCalendar.toInsertAppleCalendarReminderModel
import component.externalCalendar.toInsertGoogleCalendarEventModel
import component.externalCalendar.getOnExternalCalendarData
import component.externalCalendar.toOnExternalCalendarData
import component.sync.ThirdPartyIntegrationError
import component.sync.ThirdPartyProvider
import component.sync.calendarApiStatusNeedsReauth

import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.Scheduler
import entity.provider
import entity.asPlannerItem
import entity.support.ScheduledItemIdentifier
import entity.support.asPlainText
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider

import operation.externalCalendar.GetSchedulerOfExternalCalendar

import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.clearIntegrationReauthRequired
import org.welvitra.diary.core.component.markIntegrationReauthRequired
import org.welvitra.diary.core.component.setGoogleCalendarReauthRequired
import org.welvitra.diary.core.component.setMicrosoftCalendarReauthRequired
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import value.ScheduledItemInfo
import value.effectiveIntegrationId

/**
 * One instance exports one item. `stableExternalCalendarId` serves several roles: it is the key
 * for finding the scheduler, the calendar id passed to the Google and Outlook insert calls, and
 * the id stored in the `OnExternalCalendarData` saved on the item.
 */
class ExportToExternalCalendar(
    val item: ScheduledItemIdentifier,
    val stableExternalCalendarId: String,
    val repositories: Repositories
) : Operation {

    /**
     * Returns null when there is nothing to do: the item is not found, is not a `KeyPlannerItem`,
     * already carries `onExternalCalendarData`, or has no scheduler for the calendar id. It
     * returns `Left` with the saved item on success and `Right` when the provider rejects the
     * insert. An unsupported provider throws rather than returning a `Right`.
     */
    suspend fun run(): Either<KeyPlannerItem, ThirdPartyIntegrationError>? {
        val item = GetScheduledItemFromIdentifier(item, repositories).run() ?: return null
        if (item !is KeyPlannerItem) return null
        // already exported
        if (item.onExternalCalendarData != null) return null
        val scheduler = GetSchedulerOfExternalCalendar(stableExternalCalendarId, repositories).run() ?: return null
        val calendarUniqueId = scheduler.id

        // An item with no date falls back to a `DateTimeDate` built with no arguments. The item's
        // span and the scheduler id are passed along so the conversion can produce a start/end
        // pair.
        val externalCalendarEventTime = item.timeOfDay.toExternalCalendarEventTime(item.asPlannerItem.date ?: DateTimeDate(), calendarUniqueId, item.asPlannerItem.span, repositories)
        val signInProvider = scheduler.provider
        // The `else` branch calls `error()`, which throws `IllegalStateException` instead of
        // producing a `ThirdPartyIntegrationError`.
        return when (signInProvider) {
            is SignInProvider.Apple -> {
                exportAsAppleCalendarItem(scheduler, item, externalCalendarEventTime)
            }
            is SignInProvider.Google -> {
                exportAsGoogleEvent(item, externalCalendarEventTime, scheduler.effectiveIntegrationId())
            }
            is SignInProvider.Microsoft -> exportAsOutlookEvent(item, externalCalendarEventTime, scheduler.effectiveIntegrationId())
            else -> error("Calendar export not supported for ${signInProvider::class.simpleName}")
        }
    }

    /**
     * Requires `scheduler.itemInfo` to be the Apple variant; any other variant makes the cast
     * throw `ClassCastException`. Device calendar ids are stored per device model, so a calendar
     * that has no entry for the current device model yields a `Right` error, not an exception.
     */
    private suspend fun exportAsAppleCalendarItem(
        scheduler: Scheduler.ExternalCalendar,
        item: KeyPlannerItem,
        externalCalendarTime: ExternalCalendarEventTime
    ): Either<KeyPlannerItem, ThirdPartyIntegrationError> {
        val deviceCalendarId =
            (scheduler.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).onDeviceIds[DI.environment.info.deviceModel]
                ?: return Either.Right(
                    ThirdPartyIntegrationError.Other(
                        ThirdPartyProvider.SignIn(
                            SignInProvider.Apple
                        ), "Device calendar not found"
                    )
                )
        val signInProvider = SignInProvider.Apple
        // The entity type decides the entity only when it rules out the item's natural kind. For
        // example, a `CalendarSession` becomes a reminder only under `Reminders`, and a `Regular`
        // reminder becomes an event only under `Events`; with `Both`, each goes to its own kind.
        // Any other key planner kind throws `IllegalArgumentException`.
        return when (item) {
            is ScheduledItem.Planner.CalendarSession -> {
                when ((scheduler.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).calendarEntityType) {
                    AppleCalendarEntityType.Both,
                    AppleCalendarEntityType.Events -> item.insertAsEvent(
                        deviceCalendarId,
                        externalCalendarTime,
                        item,
                        signInProvider
                    )

                    AppleCalendarEntityType.Reminders -> item.insertAsReminder(
                        deviceCalendarId,
                        externalCalendarTime,
                        item,
                        signInProvider
                    )
                }
            }

            is ScheduledItem.Planner.Reminder.Regular -> {
                when ((scheduler.itemInfo as ScheduledItemInfo.Planner.ExternalCalendar.Apple).calendarEntityType) {
                    AppleCalendarEntityType.Both,
                    AppleCalendarEntityType.Reminders -> item.insertAsReminder(
                        deviceCalendarId,
                        externalCalendarTime,
                        item,
                        signInProvider
                    )

                    AppleCalendarEntityType.Events -> item.insertAsEvent(
                        deviceCalendarId,
                        externalCalendarTime,
                        item,
                        signInProvider
                    )
                }
            }
            else -> throw IllegalArgumentException("Not a key planner item kind: $item")
        }
    }

    /**
     * The receiver builds the insert model while `item` is what gets updated; both callers pass
     * the same object for the two. A failed `Result` becomes a `Right` `Other` error carrying the
     * exception and its message (or an empty string when the message is null).
     */
    private suspend fun KeyPlannerItem.insertAsReminder(
        deviceCalendarId: String,
        externalCalendarTime: ExternalCalendarEventTime,
        item: KeyPlannerItem,
        signInProvider: SignInProvider.Apple
    ): Either<KeyPlannerItem, ThirdPartyIntegrationError> {
        val appleCalendarsAndReminders = repositories.appleCalendarsAndReminders
        val insertModel = toInsertAppleCalendarReminderModel(deviceCalendarId, externalCalendarTime)
        val insertResult = appleCalendarsAndReminders.insertReminder(deviceCalendarId, insertModel)
        if (insertResult.isFailure) {
            // `isFailure` was just checked, so `exceptionOrNull()` is non-null here and the `!!`
            // cannot throw.
            val e = insertResult.exceptionOrNull()!!
            return Either.Right(
                ThirdPartyIntegrationError.Other(
                    ThirdPartyProvider.SignIn(signInProvider),
                    e.message ?: "", e
                )
            )
        } else {
            val result = insertResult.getOrThrow()
            // The insert result is turned into `OnExternalCalendarData` tied to the stable
            // calendar id, not to the device calendar id used for the insert.
            val externalCalendarInfo = result.getOnExternalCalendarData(stableExternalCalendarId)
            return updateScheduledDateItem(item, externalCalendarInfo)
        }
    }

    /**
     * Same flow as `insertAsReminder`, but it builds an event model and calls `insertEvent`. Any
     * change to the error mapping or the saving step must be made in both methods.
     */
    private suspend fun KeyPlannerItem.insertAsEvent(
        deviceCalendarId: String,
        externalCalendarTime: ExternalCalendarEventTime,
        item: KeyPlannerItem,
        signInProvider: SignInProvider.Apple
    ): Either<KeyPlannerItem, ThirdPartyIntegrationError> {
        val appleCalendarsAndReminders = repositories.appleCalendarsAndReminders
        val insertModel = toInsertAppleCalendarEventModel(deviceCalendarId, externalCalendarTime)
        val insertResult = appleCalendarsAndReminders.insertEvent(deviceCalendarId, insertModel)
        if (insertResult.isFailure) {
            val e = insertResult.exceptionOrNull()!!
            return Either.Right(
                ThirdPartyIntegrationError.Other(
                    ThirdPartyProvider.SignIn(signInProvider),
                    e.message ?: "", e
                )
            )
        } else {
            val result = insertResult.getOrThrow()
            val externalCalendarInfo = result.getOnExternalCalendarData(stableExternalCalendarId)
            return updateScheduledDateItem(item, externalCalendarInfo)
        }
    }

    /**
     * The description is set only when the note's plain text is non-blank; otherwise it is null.
     * All-day is inferred from the start alone: an `AllDay` start marks the whole event all-day.
     */
    private suspend fun exportAsOutlookEvent(
        item: KeyPlannerItem,
        externalCalendarTime: ExternalCalendarEventTime,
        integrationId: String
    ): Either<KeyPlannerItem, ThirdPartyIntegrationError> {
        val signInProvider = SignInProvider.Microsoft
        val eventInsertModel = OutlookEventInsertModel(
            calendarId = stableExternalCalendarId,
            title = item.title,
            description = item.note.asPlainText().takeIf { it.isNotBlank() },
            time = externalCalendarTime,
            isAllDay = externalCalendarTime.start is ExternalCalendarStartOrEndTime.AllDay
        )
        // Reauth flag handling: `Success` clears it, `Authentication` sets it, and `Internal` sets
        // it only when `calendarApiStatusNeedsReauth` accepts the status code. `Connection` and
        // `Other` leave the flag unchanged, since neither says anything about the credentials.
        return when (val result = repositories.outlookCalendarApi.insertEvent(stableExternalCalendarId, eventInsertModel, integrationId)) {
            is ApiResult.Success -> {
                // The flag is cleared before the item is saved, so a successful remote insert
                // clears an earlier auth failure even if saving afterwards throws.
                markIntegrationReauthRequired(IntegrationProvider.MicrosoftCalendar, false, integrationId)
                val externalCalendarInfo = result.result.toOnExternalCalendarData(stableExternalCalendarId)
                updateScheduledDateItem(item, externalCalendarInfo)
            }
            is ApiResult.Error -> when (result) {
                is ApiResult.Error.Connection ->
                    Either.Right(ThirdPartyIntegrationError.Connection(ThirdPartyProvider.SignIn(signInProvider)))
                is ApiResult.Error.Authentication -> {
                    markIntegrationReauthRequired(IntegrationProvider.MicrosoftCalendar, true, integrationId)
                    Either.Right(
                        ThirdPartyIntegrationError.Authentication(
                            ThirdPartyProvider.SignIn(signInProvider)
                        )
                    )
                }
                is ApiResult.Error.Internal -> {
                    // An internal error still becomes an `Other` error carrying the status code
                    // and message, whether or not it also sets the reauth flag.
                    if (calendarApiStatusNeedsReauth(result.statusCode)) {
                        markIntegrationReauthRequired(IntegrationProvider.MicrosoftCalendar, true, integrationId)
                    }
                    Either.Right(
                        ThirdPartyIntegrationError.Other(
                            ThirdPartyProvider.SignIn(signInProvider),
                            "statusCode: ${result.statusCode}; ${result.message}"
                        )
                    )
                }
                is ApiResult.Error.Other ->
                    Either.Right(
                        ThirdPartyIntegrationError.Other(
                            ThirdPartyProvider.SignIn(signInProvider),
                            result.message,
                            result.error
                        )
                    )
            }
        }
    }

    /**
     * Mirrors `exportAsOutlookEvent` step for step, but the insert model comes from
     * `toInsertGoogleCalendarEventModel` and flags are recorded under `GoogleCalendar`. Keep the
     * two error mappings in step when changing either.
     */
    private suspend fun exportAsGoogleEvent(
        item: KeyPlannerItem,
        externalCalendarTime: ExternalCalendarEventTime,
        integrationId: String
    ): Either<KeyPlannerItem, ThirdPartyIntegrationError> {
        val signInProvider = SignInProvider.Google
        val eventInsertModel =
            item.toInsertGoogleCalendarEventModel(stableExternalCalendarId, externalCalendarTime)
        return when (val result = repositories.googleCalendarApi.insertEvent(stableExternalCalendarId, eventInsertModel, integrationId)) {
            is ApiResult.Success -> {
                markIntegrationReauthRequired(IntegrationProvider.GoogleCalendar, false, integrationId)
                val externalCalendarInfo = result.result.toOnExternalCalendarData(stableExternalCalendarId)
                updateScheduledDateItem(item, externalCalendarInfo)
            }
            is ApiResult.Error -> when (result) {
                is ApiResult.Error.Connection ->
                    Either.Right(ThirdPartyIntegrationError.Connection(ThirdPartyProvider.SignIn(signInProvider)))

                is ApiResult.Error.Authentication -> {
                    markIntegrationReauthRequired(IntegrationProvider.GoogleCalendar, true, integrationId)
                    Either.Right(
                        ThirdPartyIntegrationError.Authentication(
                            ThirdPartyProvider.SignIn(signInProvider)
                        )
                    )
                }

                is ApiResult.Error.Internal -> {
                    if (calendarApiStatusNeedsReauth(result.statusCode)) {
                        markIntegrationReauthRequired(IntegrationProvider.GoogleCalendar, true, integrationId)
                    }
                    Either.Right(
                        ThirdPartyIntegrationError.Other(
                            ThirdPartyProvider.SignIn(signInProvider),
                            "statusCode: ${result.statusCode}; ${result.message}"
                        )
                    )
                }

                is ApiResult.Error.Other ->
                    Either.Right(
                        ThirdPartyIntegrationError.Other(
                            ThirdPartyProvider.SignIn(signInProvider),
                            result.message,
                            result.error
                        )
                    )
            }
        }
    }

    /**
     * Sets `onExternalCalendarData` through the `update` builder and persists the result. This
     * saved link is what makes later `run` calls return null early. The cast back to
     * `KeyPlannerItem` relies on `update` keeping the item's kind.
     */
    private suspend fun updateScheduledDateItem(
        item: KeyPlannerItem,
        onExternalCalendarData: OnExternalCalendarData
    ): Either.Left<KeyPlannerItem, ThirdPartyIntegrationError> {
        // `update` receives `repositories`, so building the updated item may itself read from
        // storage before `save` is called.
        val updatedItem = item.asPlannerItem.update(repositories) {
            this.onExternalCalendarData = onExternalCalendarData
        }
        repositories.scheduledItems.save(updatedItem)
        return Either.Left(updatedItem as KeyPlannerItem)
    }

    /**
     * Always writes the per-integration flag. Only when the id equals the provider's legacy id
     * does it also write the older per-provider preference, so both stay consistent. It notifies
     * the event bus on every call, including when clearing a flag that was never set.
     */
    private fun markIntegrationReauthRequired(
        provider: IntegrationProvider,
        required: Boolean,
        integrationId: String,
    ) {
        val preferences = repositories.preferences
        if (required) {
            preferences.markIntegrationReauthRequired(integrationId)
        } else {
            preferences.clearIntegrationReauthRequired(integrationId)
        }
        // the legacy id also keeps the per-provider flag in sync
        if (integrationId == IntegrationInfo.legacyIdFor(provider)) {
            // The `when` covers only `GoogleCalendar` and `MicrosoftCalendar`. Other providers
            // never reach this method from this class.
            when (provider) {
                is IntegrationProvider.GoogleCalendar -> preferences.setGoogleCalendarReauthRequired(required)
                is IntegrationProvider.MicrosoftCalendar -> preferences.setMicrosoftCalendarReauthRequired(required)
            }
        }
        // Announces a change to `IntegrationModel` so that code listening on `EventBus` for that
        // model is told the reauth state may have changed.
        EventBus.notifyDatabaseChanged(IntegrationModel)
    }

}
