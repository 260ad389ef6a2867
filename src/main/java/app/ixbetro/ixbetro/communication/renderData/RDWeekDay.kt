/*
 * Seven singleton week days, Monday to Sunday, and each passes its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDWeekDay(val className: String) {
    object Monday: RDWeekDay("Monday")
    object Tuesday: RDWeekDay("Tuesday")
    object Wednesday: RDWeekDay("Wednesday")
    object Thursday: RDWeekDay("Thursday")
    object Friday: RDWeekDay("Friday")
    object Saturday: RDWeekDay("Saturday")
    object Sunday: RDWeekDay("Sunday")
}
