/*
 * Holds calendar settings in serializable form and turns them back into PastFutureCalendarConfigs;
 * stringify writes them out through the shared JSON instance.
 */
package serializable

import component.pastFutureCalendar.PastFutureCalendarConfigs
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PastFutureCalendarConfigsSerializable (
        val filter: OrganizerFilterSerializable? = null,
        val since: DateTimeDateSerializable,
        val priority: List<PrioritySerializable>? = null
) {
    fun stringify() = JSON.stringify(PastFutureCalendarConfigsSerializable.serializer(), this)
    /**
     * A null filter or priority stays null rather than becoming empty, while since is required and
     * is always converted.
     */
    fun toPastFutureCalendarConfigs() = PastFutureCalendarConfigs(
            filter = filter?.toOrganizerFilter(),
            since = since.toDateTimeDate(),
            priority = priority?.map { it.toPriority() }
    )
}
