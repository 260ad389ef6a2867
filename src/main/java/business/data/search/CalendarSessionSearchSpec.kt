/*
 * Holds calendar session search filters, which all default to null.
 */
package business.data.search

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateRange

data class CalendarSessionSearchSpec(
    val searchKey: String? = null,
    val color: Color? = null,
    val dateRange: DateRange? = null,
    val organizers: OrganizerFilter? = null
) {
    init {
        // Rejects an empty or whitespace-only key with IllegalArgumentException, so callers must
        // pass null instead.
        require(searchKey == null || searchKey.isNotBlank())
    }
}
