/*
 * Serializable mirror of a widget config item organizer: stringify encodes it with the shared JSON
 * instance, and toIOSWidgetConfigItemOrganizer rebuilds the domain object.
 */
package serializable

import component.widget.IOSWidgetConfigItemOrganizer
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class IOSWidgetConfigItemOrganizerSerializable(val id: String, val title: String, val item: ItemSerializable, val jsonItem: String) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
    fun toIOSWidgetConfigItemOrganizer(): IOSWidgetConfigItemOrganizer {
        // Only item needs conversion back; jsonItem stays the same string in both forms.
        return IOSWidgetConfigItemOrganizer(id, title, item.toItem(), jsonItem)
    }
}
