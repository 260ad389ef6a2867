/*
 * Render-side weekday with one object per day, Monday through Sunday, matched one-to-one by
 * WeekDay.toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDWeekDay {
    object Monday : RDWeekDay()
    object Tuesday : RDWeekDay()
    object Wednesday : RDWeekDay()
    object Thursday : RDWeekDay()
    object Friday : RDWeekDay()
    object Saturday : RDWeekDay()
    object Sunday : RDWeekDay()
}
