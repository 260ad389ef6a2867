@file:JvmName("RDTaskRepeatKt")

package org.welvitra.diary.core.presentation.communication.renderData

import value.OldRepeat
import serializable.toSerializable

fun OldRepeat.ExactDays.toRD(): RDTaskRepeat {
    // There is no else branch, so a new ExactDays kind must be mapped here before this compiles.
    // Each variant also stores the whole repeat, stringified, as eventDataJson.
    return when(this) {
        is OldRepeat.ExactDays.EveryNumberOfDays -> RDTaskRepeat.EveryNumberOfDays(numberOfDays, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is OldRepeat.ExactDays.DaysOfWeek -> RDTaskRepeat.DaysOfWeek(daysOfWeek.map { it.toRD() }, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is OldRepeat.ExactDays.EveryNumberOfWeeks -> RDTaskRepeat.EveryNumberOfWeeks(numberOfWeeks, exceptions.map { it.toRD() }, this.toSerializable().stringify())
        is OldRepeat.ExactDays.EveryNumberOfMonths -> RDTaskRepeat.EveryNumberOfMonths(numberOfMonths, exceptions.map { it.toRD() }, this.toSerializable().stringify())
    }
}
