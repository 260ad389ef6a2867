@file:JvmName("ThirdPartyIntegrationErrorKt")

package component.sync

/** HTTP 401 from the calendar API means the user has to sign in again. */
fun calendarApiStatusNeedsReauth(statusCode: Int): Boolean = statusCode == 401

/** HTTP 403 from the calendar API means access is blocked. */
fun calendarApiStatusIsAccessBlocked(statusCode: Int): Boolean = statusCode == 403
