/*
 * Converts both fields of TimerSessionTargetTimeSpentData to render form, passed positionally.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TimerSessionTargetTimeSpentData

fun TimerSessionTargetTimeSpentData.toRD() = RDTimerSessionTargetTimeSpentData(
    startedTime.toRD(),
    totalTime.toRD()
)
