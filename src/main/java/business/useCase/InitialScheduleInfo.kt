/*
 * Bundles a possibly null date and a UI time of day unchanged into a single Pair.
 */
package business.useCase

import entity.support.ui.UITimeOfDay
import org.welvitra.diary.core.component.DateTimeDate

internal object InitialScheduleInfo : (DateTimeDate?, UITimeOfDay) -> Pair<DateTimeDate?, UITimeOfDay> {
    override fun invoke(date: DateTimeDate?, uiTimeOfDay: UITimeOfDay): Pair<DateTimeDate?, UITimeOfDay> {
        return date to uiTimeOfDay
    }
}
