/*
 * Converts the My Day widget model to and from a serializable mirror so it can be written out as
 * JSON. The domain object goes through toSerializable, which maps each nested field with its own
 * converter. The reverse runs through toIOSMyDayWidget, and stringify encodes the mirror with the
 * shared JSON instance.
 */
package serializable

import component.widget.IOSMyDayWidget
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Container, notes and timerState have defaults, so input lacking them still decodes, as null or
 * an empty list.
 */
@Serializable
data class IOSMyDayWidgetSerializable (
    val date: DateTimeDateSerializable,
    val themes: List<IOSWidgetEntitySerializable>,
    val blocks: List<IOSWidgetUpcomingBlockSerializable>,
    val habits: List<IOSHabitWidgetItemSerializable>,
    val tasks: List<IOSWidgetTaskSerializable>,
    val trackers: List<IOSWidgetEntitySerializable>,
    val container: IOSWidgetEntitySerializable? = null,
    val notes: List<IOSWidgetEntitySerializable> = listOf(),
    val timerState: IOSWidgetTimerStateSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(IOSMyDayWidgetSerializable.serializer(), this)
    }


    fun toIOSMyDayWidget(): IOSMyDayWidget {
        // Habits use mapNotNull, so any habit whose conversion returns null is dropped, and the
        // widget can end up with fewer habits than this list holds.
        return IOSMyDayWidget(
                container = container?.toIOSWidgetEntity(),
                date = date.toDateTimeDate(),
                themes = themes.map { it.toIOSWidgetEntity() },
                blocks = blocks.map { it.toIOSWidgetUpcomingBlock() },
                habits = habits.mapNotNull { it.toIOSHabitWidgetItem() },
                tasks = tasks.map {  it.toIOSWidgetTask()},
                trackers = trackers.map { it.toIOSWidgetEntity() },
                notes = notes.map { it.toIOSWidgetEntity() },
                timerState = timerState?.toIOSWidgetTimerState()
        )
    }
}

/**
 * Each list keeps its order, and a null container or timerState stays null.
 */
fun IOSMyDayWidget.toSerializable(): IOSMyDayWidgetSerializable = IOSMyDayWidgetSerializable(
    date = date.toSerializable(),
    themes = themes.map { it.toSerializable() },
    blocks = blocks.map { it.toSerializable() },
    habits = habits.map { it.toSerializable() },
    tasks = tasks.map { it.toSerializable() },
    trackers = trackers.map { it.toSerializable() },
    container = container?.toSerializable(),
    notes = notes.map { it.toSerializable() },
    timerState = timerState?.toSerializable()
)
