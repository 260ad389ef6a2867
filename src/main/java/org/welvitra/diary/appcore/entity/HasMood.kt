/*
 * Requires a nullable, mutable moodAndFeels value, so an implementer may hold no mood.
 */
package org.welvitra.diary.appcore.entity

interface HasMood: Entity {
    var moodAndFeels: MoodAndFeels?
}
