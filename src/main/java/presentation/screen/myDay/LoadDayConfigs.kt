/*
 * Describes which kinds of day data to load and which organizer, if any, narrows them, with every
 * flag derived from the subclass.
 */
package presentation.screen.myDay

import entity.Organizer
import entity.support.Item

sealed class LoadDayConfigs {
    data class Calendar(val container: Item<Organizer>?): LoadDayConfigs()
    data class ForTask(val task: String): LoadDayConfigs()
    data class Scheduling(val container: Item<Organizer>? = null): LoadDayConfigs()


    val loadEntries: Boolean get() {
        return this is Calendar
    }
    /**
     * Pins and scheduled items follow loadHabits, so Calendar and Scheduling load them and ForTask
     * does not.
     */
    val loadPins: Boolean get() = loadHabits
    val loadScheduledItems: Boolean get() = loadHabits
    val loadHabits: Boolean get() {
        return when (this) {
            is Calendar -> true
            is Scheduling -> true
            else -> false
        }
    }
    /**
     * ForTask never filters; the other two pass their container through, which may itself be null.
     */
    val filter: Item<Organizer>? get() {
        return when (this) {
            is Scheduling -> container
            is ForTask -> null
            is Calendar -> container
        }
    }

}
