/*
 * Turns the outcome of a Google Calendar event edit into a Completable that updates, deletes or
 * leaves the local calendar session. A success saves the returned calendar data and clears
 * needUpdateGoogleCalendar. An API error is sorted by the reason parsed from its body into
 * logging, clearing the flag, or raising one of two exceptions. The onErrorResumeNext at the end
 * of run catches those exceptions and retries by building a new instance with retries + 1. Reasons
 * it does not recognise go to handleStrangeError, which refetches the last known event to decide
 * what to do with the local item.
 */
package operation.googleCalendar

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.delaySubscription
import com.badoo.reaktive.completable.onErrorResumeNext
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf

import component.ApiResult
import component.googleCalendar.GoogleCalendarApiErrorSerializable
import component.googleCalendar.GoogleCalendarEvent
import component.googleCalendar.GoogleCalendarEventUpdateModel
import component.googleCalendar.InvalidGadgetIconLinkException
import component.googleCalendar.getGoogleCalendarData
import component.googleCalendar.toSerializable

import entity.ScheduledDateItem
import entity.support.CompletableItemState

import io.ktor.client.network.sockets.SocketTimeoutException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import operation.scheduledDateItem.DeleteScheduledDateItem

import org.welvitra.diary.appcore.component.sync.ExceededApiRateLimitException
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation

/**
 * retries counts how many times run has been rebuilt from its own error handler; a first call uses
 * the default 0.
 */
class HandleGoogleCalendarApiEditResult(
        val apiResult: ApiResult<GoogleCalendarEvent>,
        val local: ScheduledDateItem.CalendarSession,
        val calendarId: String,
        val repositories: Repositories,
        val updateModel: GoogleCalendarEventUpdateModel,
        val retries: Int = 0
): Operation {
    fun run(): Completable {
        return when (apiResult) {
            is ApiResult.Success -> {
                // Stores the event's data for this calendarId on the session and sets
                // needUpdateGoogleCalendar to false, so the session is not pushed to the calendar
                // again.
                repositories.scheduledDateItems.save(local.update(repositories) {
                    onGoogleCalendarData = apiResult.result.getGoogleCalendarData(calendarId)
                    needUpdateGoogleCalendar = false
                })
            }
            is ApiResult.Error -> {
                when (apiResult) {
                    is ApiResult.Error.Internal -> {
                        // The Internal error's message holds the API error body as JSON; parsing
                        // it yields the reason and message used to choose the branch below.
                        val error = parse(GoogleCalendarApiErrorSerializable.serializer(), apiResult.message)
                        when (error.reason) {
                            "required" -> completableFromFunction {
                                if (error.message == "Missing time zone definition for start time.") {
                                    logException(IllegalArgumentException("HandleGoogleCalendarApiEditResult, Missing time zone definition for start time. updateModel: ${updateModel.toSerializable().stringify()}"))
                                } else {
                                    logException(IllegalStateException("HandleGoogleCalendarApiEditResult, reason: required, result: $apiResult"))
                                }
                            }
                            "rateLimitExceeded" -> completableOfError(
                                    ExceededApiRateLimitException(
                                            "Google Calendar",
                                            "edit calendar event, retries = $retries"
                                    )
                            )
                            "forbiddenForNonOrganizer", "insufficientPermissions", "forbidden", "notFound", "virtualCalendarManipulation" -> {
                                // These reasons are treated as edits the account may not make, so
                                // the flag is cleared to stop further edit attempts for this
                                // session.
                                loge { " HandleGoogleCalendarApiEditResult: not allowed to edit, mark needUpdateGoogleCalendar = false. session: $local \nFull error: $apiResult" }
                                // Of the five reasons, only forbiddenForNonOrganizer passes this
                                // check and is reported through logException; the other four are
                                // only written to the log.
                                if (error.reason != "insufficientPermissions" && error.reason != "forbidden" && error.reason != "notFound" && error.reason != "virtualCalendarManipulation") {
                                    logException(IllegalStateException(" HandleGoogleCalendarApiEditResult: not allowed to edit, mark needUpdateGoogleCalendar = false. Full error: $apiResult"))
                                }
                                clearNeedUpdateGoogleCalendarFlagAndSave(local, repositories)
                            }
                            "invalid" -> {
                                // The safe call with == true sends a null message to
                                // handleStrangeError, the same as any other "invalid" message.
                                if (error.message?.contains("Invalid gadget icon_link:") == true) {
                                    // This is raised as an error so that onErrorResumeNext below
                                    // handles it: one retry, then the flag is cleared.
                                    completableOfError(InvalidGadgetIconLinkException)
                                } else {
                                    handleStrangeError()
                                }
                            }
                            else -> handleStrangeError()
                        }
                    }
                    is ApiResult.Error.Other -> {
                        // Socket timeouts, unknown hosts and cancelled HTTP/2 streams complete
                        // empty without saving, so needUpdateGoogleCalendar stays set on the
                        // session.
                        when {
                            apiResult.error is SocketTimeoutException -> completableOfEmpty()
                            apiResult.message.startsWith("java.net.SocketTimeoutException:") -> completableOfEmpty()
                            apiResult.message.startsWith("java.net.UnknownHostException") -> completableOfEmpty()
                            apiResult.message.startsWith("okhttp3.internal.http2.StreamResetException: stream was reset: CANCEL") -> completableOfEmpty()
                            else -> completableFromFunction { logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event, other error: $apiResult")) }
                        }
                    }
                    else -> completableFromFunction {
                        // This is reached for Error subtypes other than Internal and Other; it
                        // only logs.
                        loge { " HandleGoogleCalendarApiEditResult: failed to edit event, error: $apiResult" }
                    }
                }
            }
        }.onErrorResumeNext {
            // Only the two exceptions raised above are handled here. Any other error, including
            // one from a save, is passed on unchanged.
            when (it) {
                is ExceededApiRateLimitException -> {
                    // retries values 0 to 3 allow four retries, so there are at most five
                    // attempts. After that the error is dropped and the session is left unchanged.
                    if (retries < 4) {
                        // Random wait in milliseconds. With retries 0 it is 500–2000. With retries
                        // 1 or 2 it is 1000–4000. With retries 3 it is 3000–5000.
                        val wait = when {
                            retries == 0 -> (500..2000).random()
                            retries in (1..2) -> (1000..4000).random()
                            else -> (3000..5000).random()
                        }.toDuration(DurationUnit.MILLISECONDS)
                        // Builds a new instance with the same arguments and retries + 1.
                        // delaySubscription holds back subscribing to its run by wait, on
                        // DI.schedulers.ios.
                        HandleGoogleCalendarApiEditResult(apiResult, local, calendarId, repositories, updateModel, retries + 1)
                                .run()
                                .delaySubscription(wait.inWholeMilliseconds, scheduler = DI.schedulers.ios)
                    } else {
                        completableOfEmpty()
                    }
                }
                is InvalidGadgetIconLinkException -> {
                    // InvalidGadgetIconLinkException gets one retry with no delay. The second
                    // occurrence arrives with retries = 1 and takes the else branch.
                    if (retries < 1) {
                        HandleGoogleCalendarApiEditResult(apiResult, local, calendarId, repositories, updateModel, retries + 1).run()
                    } else {
                        // On the repeated gadget icon error, the flag is cleared so the session is
                        // not pushed again.
                        clearNeedUpdateGoogleCalendarFlagAndSave(local, repositories)
                    }
                }
                else -> completableOfError(it)
            }
        }
    }

    /**
     * Fetches the event by its last known id and uses that to decide between logging, deleting the
     * local item, or saving the event's deleted state.
     */
    private fun handleStrangeError(): Completable {
        // If the session has no stored calendar data or event id, singleOf(null) is used, which
        // falls into the last else branch below and logs.
        val lastKnownEventId = local.onGoogleCalendarData?.eventId
        return (if (lastKnownEventId == null) singleOf(null) else singleFromCoroutine { repositories.googleCalendarApi.getEvent(lastKnownEventId, calendarId) })
                .flatMapCompletable { getEventResult ->
                    when (getEventResult) {
                        is ApiResult.Success -> {
                            when (val event = getEventResult.result) {
                                is GoogleCalendarEvent.Effective -> {
                                    // The event still exists remotely, so the failure is
                                    // unexplained. The log includes the update model and the
                                    // device's local offset to help diagnose it.
                                    completableFromFunction {
                                        logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event due to api error: $apiResult " +
                                                "\nupdateModel: ${updateModel.toSerializable().stringify()}, \n timezone: ${dateTimeNow().localOffset}" +
                                                "\ngetEventResult:${getEventResult}"))
                                    }
                                }
                                is GoogleCalendarEvent.Deleted -> {
                                    // mark needUpdateGoogleCalendar to false
                                    when (local.completableState) {
                                        // The remote event is gone and the session is still due,
                                        // so the local scheduled item is deleted. asCompletable
                                        // discards the deletion's result value.
                                        CompletableItemState.OnDue -> DeleteScheduledDateItem(local.id, repositories).run()
                                                .asCompletable() // schedule is deleted so directly delete scheduledDateItem
                                        is CompletableItemState.Ended -> {
                                            // Ended sessions are kept. They take the deleted
                                            // event's calendar data and stop requesting updates.
                                            repositories.scheduledDateItems.save(local.update(repositories) {
                                                onGoogleCalendarData = getEventResult.result.getGoogleCalendarData(calendarId)
                                                needUpdateGoogleCalendar = false
                                            })
                                        }
                                    }
                                }
                            }
                        }
                        is ApiResult.Error -> completableOfEmpty()
                        else -> completableFromFunction {
                            // This is reached when getEventResult is null (no known event id) or
                            // is any result that is neither Success nor Error.
                            logException(IllegalStateException("HandleGoogleCalendarApiEditResult failed to edit event due to api error, event not found: $apiResult " +
                                    "\nupdateModel: ${updateModel.toSerializable().stringify()}"))
                        }
                    }
                }
    }
}
