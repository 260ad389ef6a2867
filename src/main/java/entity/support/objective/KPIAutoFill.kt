/*
 * Lists the sources a KPI can fill itself from: calendar sessions or entries filtered by
 * organizers, one tracker's records, or one habit's completions.
 */
package entity.support.objective

import entity.Organizer
import entity.support.Item

sealed class KPIAutoFill {
    data class CalendarSession(val organizers: List<Item<Organizer>>) : KPIAutoFill()
    data class TrackingRecord(val tracker: String) : KPIAutoFill()
    data class Entry(val organizers: List<Item<Organizer>>) : KPIAutoFill()
    data class HabitCompletion(val habit: String) : KPIAutoFill()
}
