/*
 * Wraps a widget item in a form kotlinx.serialization can encode, writes it as a JSON string
 * through the shared JSON component, and rebuilds the widget item from it.
 */
package serializable

import component.widget.IOSNotesWidgetItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class IOSNotesWidgetItemSerializable(
        val entity: ItemSerializable,
        val swatch: SwatchSerializable? = null,
        val title: String
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toIOSNotesWidgetItem(): IOSNotesWidgetItem? {
        // Any Throwable from converting entity or swatch is logged and swallowed, so callers must
        // expect a null item rather than an exception.
        return try {
            IOSNotesWidgetItem(entity = entity.toItem(), swatch = swatch?.toSwatch(), title = title)
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }
}
