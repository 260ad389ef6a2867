/*
 * Requires entities to expose an optional MoodAndFeels value, which may be null.
 */
package entity

interface HasMood : Entity {
    val moodAndFeels: MoodAndFeels?
}
