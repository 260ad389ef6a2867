/*
 * Serializable mirror of a widget entity, encodable with the shared JSON instance and convertible
 * back to the domain type.
 */
package serializable

import component.widget.IOSWidgetEntity
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSWidgetEntitySerializable(val title: String, val id: String, val swatch: SwatchSerializable? = null, val emoji: String? = null) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toIOSWidgetEntity(): IOSWidgetEntity {
        // A null swatch stays null instead of being converted.
        return IOSWidgetEntity(title, id, swatch?.toSwatch(), emoji)
    }
}
