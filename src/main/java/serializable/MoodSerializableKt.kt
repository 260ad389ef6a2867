/*
 * Encodes each Mood as the integer code that MoodSerializable.toMood decodes, so the two mappings
 * must stay in step.
 */
package serializable

import entity.support.mood.Mood

fun Mood.toSerializable(): MoodSerializable {
    val type = when(this) {
        is Mood.Wonderful -> 0
        is Mood.Good -> 1
        is Mood.Neutral -> 2
        is Mood.Bad -> 3
        is Mood.Terrible -> 4
    }

    return MoodSerializable(type)
}
