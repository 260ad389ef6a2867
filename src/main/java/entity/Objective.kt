/*
 * Combines several entity traits and adds an optional default TimeOfDay.
 */
package entity

interface Objective : Entity, Organizer, HasTitle, HasSwatch, Organizable, Orderable {
    val defaultTimeOfDay : TimeOfDay?

}
