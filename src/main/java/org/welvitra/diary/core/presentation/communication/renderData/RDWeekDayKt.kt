/*
 * Maps each domain WeekDay to the same-named RDWeekDay object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.WeekDay

/**
 * The when has no else, so a WeekDay case left unmapped fails compilation.
 */
internal fun WeekDay.toRD():RDWeekDay = when(this) {
    WeekDay.Monday -> RDWeekDay.Monday
    WeekDay.Tuesday -> RDWeekDay.Tuesday
    WeekDay.Wednesday -> RDWeekDay.Wednesday
    WeekDay.Thursday -> RDWeekDay.Thursday
    WeekDay.Friday -> RDWeekDay.Friday
    WeekDay.Saturday -> RDWeekDay.Saturday
    WeekDay.Sunday -> RDWeekDay.Sunday
}
