/*
 * Gives entities a nullable MoodAndFeels value that callers must null-check before use.
 */
package org.welvitra.diary.core.entity

interface HasMood: Entity {
    var moodAndFeels: MoodAndFeels?
}
