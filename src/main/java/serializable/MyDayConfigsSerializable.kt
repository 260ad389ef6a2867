/*
 * Holds a JSON-serializable form of MyDayConfigs and rebuilds the domain object by converting each
 * nested field through its own serializable counterpart.
 */
package serializable

import component.architecture.TimelineScope
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import presentation.screen.myDay.MyDayConfigs

@Serializable
data class MyDayConfigsSerializable(
    val loadDayConfigs: LoadDayConfigsSerializable,
    val focusDay: DateTimeDateSerializable,
    val calendarRangeType: CalendarRangeTypeSerializable,
    val scope: TimelineScopeSerializable? = null
) {

    fun stringify() = JSON.stringify(serializer(), this)

    fun toMyDayConfigs(): MyDayConfigs? {
        // A null scope falls back to TimelineScope.all(false), and any throwable from the nested
        // conversions is logged and turned into null rather than thrown.
        return try {
            MyDayConfigs(
                loadDayConfigs.toLoadDayConfigs(),
                focusDay.toDateTimeDate(),
                calendarRangeType.toCalendarRangeType(),
                scope?.toTimelineScope() ?: TimelineScope.all(false)
            )
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }
}
