/*
 * Runs the Google and Apple syncs of a SyncExternalCalendars instance as two concurrent children
 * of the caller's scope and joins their error lists.
 */
package operation.sync

import component.externalCalendar.SyncExternalCalendarError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.appleCalendars
import org.welvitra.diary.core.component.isApple

internal suspend fun CoroutineScope.collectCalendarErrors(
    calendars: SyncExternalCalendars,
    google: Boolean,
    apple: Boolean,
): List<SyncExternalCalendarError> {
    // Google and Apple calendars are synced concurrently; Google errors come first in the result.
    val googleDeferred = async {
        if (google) calendars.syncGoogleCalendars() else emptyList()
    }
    val appleDeferred = async {
        // Apple sync also needs isApple to hold for the current environment and the appleCalendars
        // preference to be on; otherwise it adds no errors.
        if (apple && isApple(DI.environment) && calendars.repositories.preferences.appleCalendars) {
            calendars.syncAppleCalendars()
        } else {
            emptyList()
        }
    }
    return googleDeferred.await() + appleDeferred.await()
}
