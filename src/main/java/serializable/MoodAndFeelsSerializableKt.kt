/*
 * Converts MoodAndFeels into its serializable form, with the mood stored as a numeric code.
 */
package serializable

import entity.MoodAndFeels

fun MoodAndFeels.toSerializable() : MoodAndFeelsSerializable {
    return MoodAndFeelsSerializable(mood = mood.toSerializable(), feels = feels)
}
