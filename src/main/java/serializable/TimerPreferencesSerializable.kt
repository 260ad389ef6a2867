/*
 * Holds timer preferences as two optional time spans for JSON through kotlinx.serialization, and
 * turns them back into TimerPreferences.
 */
package serializable

import entity.support.TimerPreferences
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Both fields default to null, so JSON without them still decodes, and nulls stay null through
 * toTimerPreferences.
 */
@Serializable
data class TimerPreferencesSerializable(
    val executionTime: TimeSpanSerializable? = null, val breakTime: TimeSpanSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimerPreferences(): TimerPreferences {
        return TimerPreferences(executionTime = this.executionTime?.toTimeSpan(),
            breakTime = this.breakTime?.toTimeSpan())
    }
}
