/*
 * Answers every date range with an empty list, holding no state and reading nothing from the
 * range.
 */
package business.useCase

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

internal class PrepareForScheduledItemNextInstanceDate(
) {
    suspend operator fun invoke(range: DateRange): List<DateTimeDate> {
        return listOf()
    }
}
