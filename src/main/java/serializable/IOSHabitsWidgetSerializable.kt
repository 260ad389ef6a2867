/*
 * Serializable form of the habits widget, holding its items and date; it can encode itself to a
 * JSON string or rebuild the component widget.
 */
package serializable

import component.widget.IOSHabitsWidget
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import kotlinx.serialization.Serializable

@Serializable
data class IOSHabitsWidgetSerializable(val habits: List<IOSHabitWidgetItemSerializable>, val date: DateTimeDateSerializable){
    fun stringify() = JSON.stringify(serializer(), this)
    /**
     * Items whose conversion returns null are dropped, so the rebuilt widget can hold fewer habits
     * than were serialized.
     */
    fun toIOSHabitsWidget() = IOSHabitsWidget(
            habits.mapNotNull { it.toIOSHabitWidgetItem() }
            , date.toDateTimeDate()
    )
}
