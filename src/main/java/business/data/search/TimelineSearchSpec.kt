/*
 * Holds the optional filters for a timeline search, each null by default; a search key, when
 * given, must contain non-whitespace text.
 */
package business.data.search

import entity.support.mood.Mood
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateRange

data class TimelineSearchSpec(
        val searchKey: String? = null,
        val moodLevel: Mood? = null,
        val feel: String? = null,
        val sticker: String? = null,
        val color: Color? = null,
        val dateRange: DateRange? = null,
        val organizers: OrganizerFilter? = null
) {
    init {
        // An empty or whitespace-only key throws here, so callers pass null instead.
        require(searchKey == null || searchKey.isNotBlank())
    }
}
