/*
 * Stores a DateTimeTz as two Long millisecond values. It rebuilds the DateTimeTz by calling
 * toDisplayTime on noTzMillis with withTzMillis as the argument, and serializes itself to JSON
 * through the shared JSON component.
 */
package serializable

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDisplayTime

@Serializable
data class DateTimeTzSerializable (
        val withTzMillis: Long,
        val noTzMillis: Long
) {
    fun toDateTimeTz(): DateTimeTz {
        return noTzMillis.toDisplayTime(withTzMillis)
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
