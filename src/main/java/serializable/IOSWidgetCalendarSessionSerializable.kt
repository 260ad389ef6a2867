/*
 * Carries a calendar session shown in a widget as serializable data that can be written to a JSON
 * string or turned back into the session model.
 */
package serializable

import component.widget.IOSWidgetCalendarSession

import kotlinx.serialization.Serializable

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSWidgetCalendarSessionSerializable(
    val title: String,
    val swatch: SwatchSerializable,
    val describeTime: String,
    val isExactTime: Boolean,
    val scheduledDateItem: ScheduledItemIdentifierSerializable
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * When the stored swatch converts to null, the gray color's swatch is used in its place.
     */
    fun toIOSWidgetCalendarSession()= IOSWidgetCalendarSession(
            title = title,
            swatch = swatch.toSwatch() ?: Color.gray.toSwatch(),
            describeTime = describeTime,
            isExactTime = isExactTime,
        scheduledDateItem = scheduledDateItem.toScheduledItemIdentifier()
    )
}
