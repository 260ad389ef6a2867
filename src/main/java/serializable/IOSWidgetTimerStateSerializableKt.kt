/*
 * Maps a domain IOSWidgetTimerState into its serializable form, the reverse of
 * toIOSWidgetTimerState. JvmName fixes the Java class name that holds this top-level function.
 */
@file:JvmName("IOSWidgetTimerStateSerializableKt")

package serializable

import component.widget.IOSWidgetTimerState

fun IOSWidgetTimerState.toSerializable(): IOSWidgetTimerStateSerializable {
    return IOSWidgetTimerStateSerializable(
        target = target?.toSerializable(),
        dateTime = dateTime.toSerializable(),
        originalMinutesLeft = originalMinutesLeft,
        originalMinutesPassed = originalMinutesPassed,
        isExecuting = isExecuting,
        isBreaking = isBreaking,
        isPausing = isPausing
    )
}
