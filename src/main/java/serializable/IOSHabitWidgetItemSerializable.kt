/*
 * Serializable mirror of an iOS habit widget item. stringify encodes it with the shared JSON
 * instance, and toIOSHabitWidgetItem rebuilds the domain item by converting the swatch and every
 * slot.
 */
package serializable

import component.widget.IOSHabitWidgetItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class IOSHabitWidgetItemSerializable(
    val habit: String,
    val habitTitle: String,
    val swatch: SwatchSerializable,
    val slots: List<IOSHabitWidgetSlotSerializable>
)  {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * A null from swatch.toSwatch() falls back to the gray swatch. Any Throwable from building the
     * item or a slot is logged and returns null instead of propagating.
     */
    fun toIOSHabitWidgetItem(): IOSHabitWidgetItem? {
        return try {
            IOSHabitWidgetItem(
                habit,
                habitTitle,
                swatch.toSwatch()?: Color.gray.toSwatch(),
                slots.map { it.toIOSHabitWidgetSlot() }
            )
        } catch (e: Throwable) {
            logException(e)
            null
        }
    }
}
