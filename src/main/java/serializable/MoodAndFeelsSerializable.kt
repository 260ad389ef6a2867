/*
 * Holds a mood code and feel strings as a serializable record, encodes it to JSON, and rebuilds
 * MoodAndFeels from it.
 */
package serializable

import entity.MoodAndFeels
import entity.support.mood.Mood
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class MoodAndFeelsSerializable(
    val mood: MoodSerializable,
    val feels: List<String>
) {
    fun stringify(): String {
        return JSON.stringify(Companion.serializer(), this)
    }
    fun toMoodAndFeels(): MoodAndFeels? {
        return try {
            val mood = mood.toMood()
            MoodAndFeels(mood = mood, feels = feels)
        } catch (throwable: Throwable) {
            // Any failure, such as an unknown mood code rejected by toMood, is logged and yields
            // null.
            logException(throwable)
            return null
        }
    }
    companion object
}
