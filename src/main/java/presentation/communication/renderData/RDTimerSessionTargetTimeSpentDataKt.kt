/*
 * Converts core timer-session time-spent data to its serializable form; both fields are non-null
 * and are converted directly.
 */
@file:JvmName("RDTimerSessionTargetTimeSpentDataKt")

package presentation.communication.renderData

import entity.support.TimerSessionTargetTimeSpentData

fun TimerSessionTargetTimeSpentData.toRD(): RDTimerSessionTargetTimeSpentData =
    RDTimerSessionTargetTimeSpentData(
        startedTime = startedTime.toRD(),
        totalTime = totalTime.toRD(),
    )
