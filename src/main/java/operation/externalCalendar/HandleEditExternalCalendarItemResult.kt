/*
 * Turns the outcome of pushing a local planner item's edit to an Apple, Outlook or Google calendar
 * into local state. On success each handler stores the returned external data on the item and
 * clears its need-update flag in one save. Errors judged permanent only clear the flag, so the
 * item is not pushed again, while temporary errors leave it set. Google errors are sorted by the
 * reason in the error body: rate limits and icon-link errors are thrown, caught and retried
 * through a new instance carrying retries + 1, and unclassified errors go to handleStrangeError,
 * which fetches the event to decide whether to delete, update or only log.
 */
package operation.externalCalendar

import entity.KeyPlannerItem
import entity.asPlannerItem
import entity.withNeedUpdateToExternalCalendarFlag
import org.welvitra.diary.core.data.Repositories
import component.ApiResult
import component.externalCalendar.AppleCalendarEventUpdateModel
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.AppleCalendarReminderUpdateModel
import component.externalCalendar.GoogleCalendarEvent
import component.externalCalendar.GoogleCalendarEventUpdateModel
import component.externalCalendar.OutlookCalendarEvent
import component.externalCalendar.OutlookEventUpdateModel
import component.externalCalendar.getOnExternalCalendarData
import component.externalCalendar.isFromGMail
import component.externalCalendar.toOnExternalCalendarData
import component.externalCalendar.toSerializable
import component.externalCalendar.google.GoogleCalendarApiErrorSerializable
import component.externalCalendar.google.InvalidGadgetIconLinkException
import entity.runCases
import entity.support.CompletableItemState
import entity.support.dateScheduler.OnExternalCalendarData
import io.ktor.client.network.sockets.ConnectTimeoutException
import java.net.SocketTimeoutException
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import operation.scheduledItem.DeleteScheduledItem
import org.welvitra.diary.appcore.component.sync.ExceededApiRateLimitException
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation

/**
 * Saves a copy of the item with the need-update flag off, built with the repository's encryption
 * setting; the error paths that give up on an edit use it.
 */
internal suspend fun KeyPlannerItem.clearNeedUpdateGoogleCalendarFlagAndSave(repositories: Repositories) {
    val updated = withNeedUpdateToExternalCalendarFlag(false, repositories.shouldEncrypt)

    repositories.scheduledItems.save(updated.asPlannerItem)
}

/**
 * retries counts how many times runForGoogleEvent has re-run for this result; callers start at 0,
 * and each retry builds a fresh instance rather than mutating this one.
 */
class HandleEditExternalCalendarItemResult(
    val local: KeyPlannerItem,
    val calendarId: String,
    val repositories: Repositories,
    val retries: Int = 0,
    val integrationId: String? = null
) : Operation {

    /**
     * A successful Apple event is stored with this calendarId and the flag cleared; on failure
     * nothing is saved, so the flag stays set for a later attempt.
     */
    suspend fun runForAppleEvent(o: Result<AppleCalendarItem.Event>, updateModel: AppleCalendarEventUpdateModel) {
        // exceptionOrNull is null only on success, so getOrThrow in that branch cannot throw.
        o.exceptionOrNull().let {
            if (it == null) {
                val event = o.getOrThrow()
                clearFlagAndUpdateOnExternalCalendarData(OnExternalCalendarData.Apple(calendarId, event))
            } else {
                loge { "HandleEditExternalCalendarItemResult runForAppleEvent: error: $it\nfor updateModel: $updateModel" }
                // Errors whose message contains "not found" in any case are only logged, not
                // reported as exceptions; a null message counts as not containing it.
                if (!(it.message ?: "").contains("not found", ignoreCase = true)) logException(it)
            }
        }
    }

    /**
     * Same handling as runForAppleEvent, with the reminder wrapped in the Apple variant of the
     * external data.
     */
    suspend fun runForAppleReminder(o: Result<AppleCalendarItem.Reminder>, updateModel: AppleCalendarReminderUpdateModel) {
        o.exceptionOrNull().let {
            if (it == null) {
                val reminder = o.getOrThrow()
                clearFlagAndUpdateOnExternalCalendarData(OnExternalCalendarData.Apple(calendarId, reminder))
            } else {
                loge { "HandleEditExternalCalendarItemResult runForAppleReminder: error: $it\nfor updateModel: $updateModel" }
                if (!(it.message ?: "").contains("not found", ignoreCase = true)) logException(it)
            }
        }
    }

    /**
     * Success stores the converted event. An Internal error with status 429 or any 5xx keeps the
     * flag set for a later attempt, while 401, 403, 404 and every other status clear it.
     * Non-Internal errors are only logged and leave the item unchanged.
     */
    suspend fun runForOutlookEvent(apiResult: ApiResult<OutlookCalendarEvent>, updateModel: OutlookEventUpdateModel) {
        when (apiResult) {
            is ApiResult.Success -> {
                clearFlagAndUpdateOnExternalCalendarData(apiResult.result.toOnExternalCalendarData(calendarId))
            }
            is ApiResult.Error -> when (apiResult) {
                is ApiResult.Error.Internal -> {
                    // Example: status 503 falls in 500..599 and returns early, so the save below
                    // never runs; status 400 hits else, is reported, and then the flag is cleared.
                    when (apiResult.statusCode) {
                        401, 403 -> {
                            loge { "HandleEditExternalCalendarItemResult Outlook: not allowed to edit, error: $apiResult" }
                        }
                        404 -> {
                            loge { "HandleEditExternalCalendarItemResult Outlook: not found" }
                        }
                        429, in 500..599 -> {
                            loge { "HandleEditExternalCalendarItemResult Outlook: temporary failure, edit stays pending, error: $apiResult" }
                            return
                        }
                        else -> {
                            logException(IllegalStateException("HandleEditExternalCalendarItemResult Outlook edit failed: $apiResult"))
                        }
                    }
                    // Internal errors clear the flag, except throttling and server errors, which
                    // return above. Other error kinds leave the item untouched.
                    local.clearNeedUpdateGoogleCalendarFlagAndSave(repositories)
                }
                else -> loge { "HandleEditExternalCalendarItemResult Outlook: failed to edit, error: $apiResult" }
            }
        }
    }

    /**
     * Google results: permission, not-found and virtual-calendar reasons clear the flag,
     * "rateLimitExceeded" and icon-link "invalid" errors are thrown to the catch below for a
     * retry, "required" is only reported, and other reasons go to handleStrangeError. Timeouts,
     * unknown host and cancelled streams under Error.Other are dropped silently, leaving the flag
     * set.
     */
    suspend fun runForGoogleEvent(apiResult: ApiResult<GoogleCalendarEvent>, updateModel: GoogleCalendarEventUpdateModel) {
        try {
            when (apiResult) {
                is ApiResult.Success -> {
                    val onExternalCalendarData = apiResult.result.getOnExternalCalendarData(calendarId)
                    clearFlagAndUpdateOnExternalCalendarData(onExternalCalendarData)
                }
                is ApiResult.Error -> {
                    when (apiResult)  {
                        is ApiResult.Error.Internal -> {
                            // apiResult.message is parsed as the JSON error body; if parsing
                            // throws, the catch below rethrows it because it is neither of the two
                            // handled kinds.
                            val apiError = parse(GoogleCalendarApiErrorSerializable.serializer(), apiResult.message)
                            when (apiError.reason) {
                                "insufficientPermissions",
                                "forbiddenForNonOrganizer",
                                "forbidden",
                                "notFound",
                                "virtualCalendarManipulation",
                                -> {
                                    loge { " HandleGoogleCalendarApiEditResult: not allowed to edit, mark needUpdateGoogleCalendar = false. session: $local \nFull error: $apiResult"}
                                    // Of the five reasons, only forbiddenForNonOrganizer is also
                                    // reported as an exception; all five clear the flag.
                                    if (apiError.reason !in listOf("insufficientPermissions", "forbidden", "notFound", "virtualCalendarManipulation")) logException(IllegalStateException(" HandleGoogleCalendarApiEditResult: not allowed to edit, mark needUpdateGoogleCalendar = false. Full error: $apiResult"))
                                    local.clearNeedUpdateGoogleCalendarFlagAndSave(repositories)
                                }
                                "rateLimitExceeded"  -> {
                                    // Thrown so the catch below can wait and run the handling
                                    // again with retries + 1.
                                    throw ExceededApiRateLimitException("Google Calendar", "edit calendar event, retries = $retries")
                                }
                                "required" -> {
                                    // Both branches only report; nothing is saved, so the flag
                                    // stays set.
                                    when (val message = apiError.message) {
                                        "Missing time zone definition for start time." -> logException(IllegalArgumentException("HandleGoogleCalendarApiEditResult, Missing time zone definition for start time. updateModel: ${updateModel.toSerializable().stringify()}"))
                                        else -> logException(IllegalStateException("HandleGoogleCalendarApiEditResult, reason: required, result: $apiResult"))
                                    }
                                }
                                "invalid" -> {
                                    when (apiError.message)   {
                                        null -> handleStrangeError(apiResult, updateModel)
                                        else -> {
                                            // Only an icon-link complaint becomes a retry; any
                                            // other invalid message, or a missing one, is checked
                                            // against the live event instead.
                                            if (apiError.message!!.contains("Invalid gadget icon_link:")) {
                                                throw InvalidGadgetIconLinkException
                                            } else {
                                                handleStrangeError(apiResult, updateModel)
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    handleStrangeError(apiResult, updateModel)
                                }
                            }
                        }
                        is ApiResult.Error.Other -> {
                            // Timeout-like failures, matched by exception type or by message
                            // prefix, are not reported; anything else is. Neither case saves, so
                            // the flag stays set.
                            when (apiResult.error)  {
                                is SocketTimeoutException,
                                is ConnectTimeoutException,
                                -> Unit
                                else -> if (apiResult.message.startsWith("java.net.SocketTimeoutException:")
                                        || apiResult.message.startsWith("java.net.UnknownHostException")
                                        || apiResult.message.startsWith("okhttp3.internal.http2.StreamResetException: stream was reset: CANCEL")
                                    ) Unit
                                    else logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event, other error: $apiResult"))
                            }
                        }
                        else -> loge { " HandleGoogleCalendarApiEditResult: failed to edit event, error: $apiResult" }
                    }
                }
            }
        }  catch (e: Throwable) {
            when (e) {
                is ExceededApiRateLimitException -> {
                    // Rate-limit retries stop once retries reaches 4, so at most four delayed
                    // passes follow the first, after which the flag is left set.
                    if (retries >= 4) return
                    // back off with a random delay that grows with the retry count
                    val random = Random.Default
                    // Example: retries 0 waits 500 to 2000 ms, retries 1 or 2 wait 1000 to 4000
                    // ms, and retries 3 waits 3000 to 5000 ms.
                    val delayTime = if (retries == 0) (500..2000).random(random).toDuration(DurationUnit.MILLISECONDS)
                    else if (retries in 1..2) (1000..4000).random(random).toDuration(DurationUnit.MILLISECONDS)
                    else (3000..5000).random(random).toDuration(DurationUnit.MILLISECONDS)
                    delay(delayTime)
                    // The new instance carries retries + 1 and the same integrationId into the
                    // next pass.
                    HandleEditExternalCalendarItemResult(local, calendarId, repositories, retries + 1, integrationId).runForGoogleEvent(apiResult, updateModel)
                }
                is InvalidGadgetIconLinkException -> {
                   // Icon-link errors get a single retry; when the error comes back on that retry,
                   // the flag is cleared instead.
                   if (retries < 1) {
                       HandleEditExternalCalendarItemResult(local, calendarId, repositories, retries + 1, integrationId).runForGoogleEvent(apiResult, updateModel)
                   } else {
                       local.clearNeedUpdateGoogleCalendarFlagAndSave(repositories)
                   }
                }
                else -> throw e
            }
        }
    }

    /**
     * Every success path above ends here, so one save both records the item's external data and
     * stops it being queued again.
     */
    private suspend fun clearFlagAndUpdateOnExternalCalendarData(onExternalCalendarData: OnExternalCalendarData) {
        // Both item variants get the same copy: the need-update flag is cleared and
        // onExternalCalendarData is replaced.
        repositories.scheduledItems.save(local.runCases({ it.copy(onExternalCalendarData = onExternalCalendarData, needUpdateToExternalCalendar = false) }, { it.copy(onExternalCalendarData = onExternalCalendarData, needUpdateToExternalCalendar = false) }))
    }

    /**
     * For Google errors with no known reason. If the item has a stored external id the event is
     * fetched again. No id gives null and a report, and a fetch error is ignored. A deleted event
     * removes a still-due item, or for an ended item stores the returned data with the flag
     * cleared. A live event is reported unless it comes from Gmail.
     */
    private suspend fun handleStrangeError(apiResult: ApiResult<GoogleCalendarEvent>, updateModel: GoogleCalendarEventUpdateModel) {
        // getEventResult is null when the item has no external data or no calendarItemId, in which
        // case no fetch is made.
        val getEventResult = local.onExternalCalendarData?.calendarItemId?.let {repositories.googleCalendarApi.getEvent(it, calendarId, integrationId)}
        getEventResult.let { result ->
            when(result) {
                is ApiResult.Error -> {}
                null -> logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event due to api error, event not found: $apiResult \nupdateModel: ${updateModel.toSerializable().stringify()}"))
                is ApiResult.Success -> {
                    val event = result.result
                    when (event) {
                        is GoogleCalendarEvent.Deleted -> {
                            // Items with no completable state are treated like OnDue and deleted
                            // locally.
                            when(local.completableState) {
                                CompletableItemState.OnDue, null -> DeleteScheduledItem(local.id, repositories).run()
                                is CompletableItemState.Ended -> repositories.scheduledItems.save(local.asPlannerItem.update(repositories) {
                                    onExternalCalendarData = result.result.getOnExternalCalendarData(calendarId)
                                    needUpdateToExternalCalendar = false
                                })
                            }
                        }
                        is GoogleCalendarEvent.Effective -> {
                            // Both branches only log, so the flag stays set for a live event.
                            if (result.result.isFromGMail()) loge { "HandleEditExternalCalendarItemResult handleStrangeError: eventType is fromGmail which might not editable, do nothing" }
                            else logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event due to api error: $apiResult \nupdateModel: ${updateModel.toSerializable().stringify()}, \n timezone: ${dateTimeNow().localOffset}" + "\ngetEventResult:" + "" + result))
                        }
                    }
                }
            }
        }
    }
}
