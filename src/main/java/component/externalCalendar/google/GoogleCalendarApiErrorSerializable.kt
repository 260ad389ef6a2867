/*
 * Holds a decoded error body in which every level is optional, so a missing `error` object decodes
 * to null instead of failing. The getters flatten nested values and give null when any step is
 * absent. The companion's strings are compared against `reason`.
 */
package component.externalCalendar.google

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarApiErrorSerializable(
        val error: GoogleCalendarApiErrorErrorSerializable? = null
 ) {
    val code
        get() = error?.code
    val message
        get() = error?.message
    /**
     * Only the first entry of `errors` counts, so later entries are ignored and an empty list
     * gives null.
     */
    val reason
        get() = error?.errors?.firstOrNull()?.reason
    companion object {
        const val REASON_VIRTUAL_CALENDAR_MANIPULATION = "virtualCalendarManipulation"
        const val REASON_INSUFFICIENT_PERMISSIONS = "insufficientPermissions"
        const val REASON_FORBIDDEN = "forbidden"
        const val REASON_INVALID = "invalid"
        const val REASON_FORBIDDEN_FOR_NON_ORGANIZER = "forbiddenForNonOrganizer"
        const val REASON_RATE_LIMIT_EXCEEDED = "rateLimitExceeded"
        const val REASON_NOT_FOUND = "notFound"
        const val REASON_REQUIRED = "required"

    }
}
