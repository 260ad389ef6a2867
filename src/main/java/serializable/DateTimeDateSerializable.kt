/*
 * Holds a calendar date as plain serializable integers and converts it to a DateTimeDate, a
 * JSON-backed map or a string.
 */
package serializable

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class DateTimeDateSerializable(
        val day: Int,
        val month: Int,
        val year: Int
) {
        fun toDateTimeDate(): DateTimeDate {
                return DateTimeDate(day, month, year)
        }

        /**
         * Encodes this object to JSON text, then parses that text back as a JsonObject, whose
         * entries become the returned map.
         */
        fun toMap(): Map<String, Any?> {
                val s = JSON.stringify(serializer(), this)
                return JSON.parse(JsonObject.serializer(), s)
        }

        /**
         * Relies on the imported stringify extension applied to the generated serializer.
         */
        fun stringify():String {
                return serializer().stringify(this)
        }
}
