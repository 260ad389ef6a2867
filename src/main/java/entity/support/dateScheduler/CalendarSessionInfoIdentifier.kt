/*
 * Distinguishes the single base calendar session info from derived ones keyed by id.
 */
package entity.support.dateScheduler

sealed class CalendarSessionInfoIdentifier {
    object Base : CalendarSessionInfoIdentifier()
    data class Derived(val id: String) : CalendarSessionInfoIdentifier()
}
