@file:JvmName("RDTaskRepeatKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskRepeat
import serializable.toSerializable

fun TaskRepeat.toRD(): RDTaskRepeat {
    // There is no else branch, so a new TaskRepeat kind must be mapped here before this compiles.
    // Each variant also stores the whole repeat, stringified, as eventDataJson.
    return when(this) {
        is TaskRepeat.EveryNumberOfDays -> RDTaskRepeat.EveryNumberOfDays(numberOfDays, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is TaskRepeat.DaysOfWeek -> RDTaskRepeat.DaysOfWeek(daysOfWeek.map { it.toRD() }, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is TaskRepeat.EveryNumberOfWeeks -> RDTaskRepeat.EveryNumberOfWeeks(numberOfWeeks, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is TaskRepeat.EveryNumberOfMonths -> RDTaskRepeat.EveryNumberOfMonths(numberOfMonths, exceptions.map { it.toRD() }, this.toSerializable().stringify())
    }
}
