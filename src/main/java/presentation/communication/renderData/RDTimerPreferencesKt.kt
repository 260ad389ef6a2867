/*
 * Converts timer preferences between the core entity and its serializable form, in both
 * directions.
 */
@file:JvmName("RDTimerPreferencesKt")

package presentation.communication.renderData

import entity.support.TimerPreferences

fun TimerPreferences.toRD(): RDTimerPreferences = RDTimerPreferences(
    executionTime = executionTime?.toRD(),
    breakTime = breakTime?.toRD(),
)

fun RDTimerPreferences.toCore(): TimerPreferences = TimerPreferences(
    executionTime = executionTime?.toCore(),
    breakTime = breakTime?.toCore(),
)
