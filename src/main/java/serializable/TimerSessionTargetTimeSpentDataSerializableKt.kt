/*
 * Maps TimerSessionTargetTimeSpentData to its serializable form, flattening startedTime to
 * no-timezone milliseconds.
 */
package serializable

import entity.support.TimerSessionTargetTimeSpentData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TimerSessionTargetTimeSpentData.toSerializable(): TimerSessionTargetTimeSpentDataSerializable =
    TimerSessionTargetTimeSpentDataSerializable(
        startedTime.noTzMillis,
        totalTime.toSerializable()
    )
