/*
 * Gives entity data an optional, mutable MoodAndFeels value.
 */
package entity.support

import entity.Entity
import entity.MoodAndFeels

interface HasMoodEntityData<out T: Entity>: EntityData<T> {
    var moodAndFeels: MoodAndFeels?
}
