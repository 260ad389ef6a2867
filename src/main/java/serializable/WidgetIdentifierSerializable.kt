/*
 * Tagged serializable form of a widget identifier, which can write itself as a JSON string and
 * rebuild the platform-specific identifier from its type code.
 */
package serializable

import component.widget.WidgetIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

// type 0 = Android (uses id), type 1 = iOS (uses widgetType)
@Serializable
data class WidgetIdentifierSerializable(
    val type: Int,
    val id: Int? = null,
    val widgetType: AppWidgetTypeSerializable? = null,
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toWidgetIdentifier(): WidgetIdentifier = when(type) {
        // The payload for the given type must be non-null or the !! throws, and any other type
        // code throws IllegalArgumentException.
        0 -> WidgetIdentifier.Android(id!!)
        1 -> WidgetIdentifier.IOS(widgetType!!.toAppWidgetType())
        else -> throw IllegalArgumentException("WidgetIdentifierSerializable toWidgetIdentifier with type $type")
    }
}
