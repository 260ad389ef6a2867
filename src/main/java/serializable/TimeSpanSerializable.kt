/*
 * Stores a klock TimeSpan as whole milliseconds for serialization and rebuilds it on demand.
 */
package serializable

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimeSpanSerializable(
        val millisTotal: Long
) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Milliseconds become the Double that the TimeSpan constructor takes.
     */
    fun toTimeSpan(): TimeSpan = TimeSpan(millisTotal.toDouble())
}
