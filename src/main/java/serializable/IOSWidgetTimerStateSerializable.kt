/*
 * Defines the JSON-serializable form of the widget timer state. Encoding goes through stringify,
 * and toIOSWidgetTimerState rebuilds the domain object, converting nested target and dateTime
 * values back field by field.
 */
package serializable

import component.widget.IOSWidgetTimerState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.dateTimeNow

@Serializable
data class IOSWidgetTimerStateSerializable(
    val target: ScheduledItemIdentifierSerializable? = null,
    val dateTime: DateTimeSerializable = dateTimeNow().toSerializable(),
    val originalMinutesLeft: Double? = null,
    val originalMinutesPassed: Double? = null,
    val isExecuting: Boolean,
    val isBreaking: Boolean,
    val isPausing: Boolean
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toIOSWidgetTimerState(): IOSWidgetTimerState {
        return IOSWidgetTimerState(
            target = target?.toScheduledItemIdentifier(),
            dateTime = dateTime.toDateTime(),
            originalMinutesLeft = originalMinutesLeft,
            originalMinutesPassed = originalMinutesPassed,
            isExecuting = isExecuting,
            isBreaking = isBreaking,
            isPausing = isPausing
        )
    }
}
