/*
 * Serializable model of a Google Calendar API error body, with getters that pull the code, message
 * and first reason out of its nested error object.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

/**
 * Error body of the Google Calendar API.
 *
 * The reason is read from error.errors.reason.
 */
@Serializable
data class GoogleCalendarApiErrorSerializable(
    val error: GoogleCalendarApiErrorErrorSerializable? = null,
) {
    companion object {
        // Known values of error.errors.reason
        const val REASON_INVALID = "invalid"

        const val REASON_RATE_LIMIT_EXCEEDED = "rateLimitExceeded"

        const val REASON_FORBIDDEN_FOR_NON_ORGANIZER = "forbiddenForNonOrganizer"

        const val REASON_INSUFFICIENT_PERMISSIONS = "insufficientPermissions"

        const val REASON_FORBIDDEN = "forbidden"

        const val REASON_NOT_FOUND = "notFound"

        const val REASON_VIRTUAL_CALENDAR_MANIPULATION = "virtualCalendarManipulation"

        const val REASON_REQUIRED = "required"
    }

    /**
     * These getters return null whenever the body carried no error object, since it defaults to
     * null.
     */
    val code: Int? get() = error?.code
    val message: String? get() = error?.message
    /**
     * Only the first entry of errors is read, so any later reasons are ignored; an absent or empty
     * list yields null.
     */
    val reason: String? get() = error?.errors?.firstOrNull()?.reason
}
