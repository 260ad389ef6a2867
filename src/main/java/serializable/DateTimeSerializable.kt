/*
 * Holds a DateTime as one Long in noTzMillis form, so it serializes as a single number, and
 * toDateTime rebuilds a DateTime through toDateTimeFromNoTzMillis.
 */
package serializable

import com.soywiz.klock.DateTime
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class DateTimeSerializable(
        val noTzMillis: Long
) {
    fun toDateTime(): DateTime {
        return noTzMillis.toDateTimeFromNoTzMillis()
    }

    fun stringify(): String {
        // Calls the stringify extension on the serializer instead of JSON.stringify.
        return serializer().stringify(this)
    }
}
