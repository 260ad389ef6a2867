/*
 * Combines Entity and Organizer, adding one flag saying whether the timeframe repeats.
 */
package entity

interface TimeframeProvider: Entity, Organizer {
    val timeframeRepeatable: Boolean
}
