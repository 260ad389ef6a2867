/*
 * Filters a stream of preference updates down to those that change a fixed set of keys, so
 * collectors react only to those settings.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.extensionFunction.containsAtLeastOneOf

// Passes on only preference updates that touch at least one of the listed keys.
class SpecialPreferencesFilterFlow(
    private val upstream: Flow<PreferencesUpdated>
): Flow<PreferencesUpdated> {
    override suspend fun collect(collector: FlowCollector<PreferencesUpdated>) {
       // For each event, containsAtLeastOneOf compares its keys with the hard-coded list, which is
       // rebuilt on every event; to let updates to another key through this flow, add that key to
       // the list.
       upstream.collect { event ->
           if (event.keys.containsAtLeastOneOf(
                   listOf(
                       "premium_user",
                       "weekStartSunday",
                       "themeMode",
                       "current_user_photo_url",
                       "useLock",
                       "language",
                       "current_user",
                       "is_anonymous",
                       "defaultEntryColorDark",
                       "defaultEntryColor",
                       "guideOverviewDone",
                       "guideOrganizingDone",
                       "guideMiddlePhotoDone",
                       "ask_notification_permission_stop",
                       "use24HourFormat",
                       "plannerDayStartTime",
                       "hideEmptyAllDayBlock"
                   )
               )) {
               // The event is forwarded whole, including any keys outside the list.
               collector.emit(event)
           }
       }
    }
}
