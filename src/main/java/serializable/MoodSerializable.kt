/*
 * Decodes a stored integer mood code from 0 to 4 into a Mood, and any other code throws
 * IllegalArgumentException.
 */
package serializable

import entity.support.mood.Mood
import kotlinx.serialization.Serializable

@Serializable
data class MoodSerializable(val type: Int) {
    fun toMood(): Mood = when(type) {
            0 -> Mood.Wonderful
            1 -> Mood.Good
            2 -> Mood.Neutral
            3 -> Mood.Bad
            4 -> Mood.Terrible
            else -> throw IllegalArgumentException("MoodSerializable toMood with type $type")
        }
}
