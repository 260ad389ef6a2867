/*
 * Holds the day's habit items for the habits widget and moves them through preferences storage.
 * refreshData builds today's items with GetDayPlan, serializes them and stores the string under a
 * single preferences key. loadAsync reads that key back and parses it, handing null to its
 * callback when nothing is stored or parsing fails. preview supplies fixed sample habits so the
 * widget can be shown without stored data.
 */
package component.widget

import operation.scheduler.GetDayPlan
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import presentation.communication.renderData.RDHabitSlotSubtaskBinding
import serializable.IOSHabitsWidgetSerializable
import serializable.toSerializable
import utils.getPreferences
import utils.tryOrNull

/**
 * date falls back to a fresh DateTimeDate when not given, and refreshData relies on that default.
 */
data class IOSHabitsWidget(val habits: List<IOSHabitWidgetItem>, val date: DateTimeDate = DateTimeDate()) {

    companion object {
        fun preview(): IOSHabitsWidget {
            return IOSHabitsWidget(
                listOf(
                    IOSHabitWidgetItem("My simple habit", "My simple habit", Color.green.toSwatch(), previewSlots(SlotState.Success, SlotState.Nothing, SlotState.Nothing)),
                    IOSHabitWidgetItem("Another habit", "Another habit", Color.gray.toSwatch(), previewSlots(SlotState.Success, SlotState.Nothing, SlotState.Nothing, SlotState.Nothing)),
                    IOSHabitWidgetItem("Very simple habit", "Very simple habit", Color.yellow.toSwatch(), previewSlots(SlotState.Success, SlotState.Success)),
                    IOSHabitWidgetItem("That habit", "That habit", Color.blue.toSwatch(), previewSlots(SlotState.Success, SlotState.Nothing, SlotState.Nothing, SlotState.Nothing))
                ))
        }

        /**
         * Slot ids are numbered by position, so three states give the ids preview-slot-0 to
         * preview-slot-2.
         */
        private fun previewSlots(vararg states: SlotState): List<IOSHabitWidgetSlot> {
            return states.mapIndexed { index, state ->
                IOSHabitWidgetSlot("preview-slot-$index", state, null, RDHabitSlotSubtaskBinding.None, false)
            }
        }

        private const val KEY = "IOSHabitsWidget"

        suspend fun refreshData(repositories: Repositories) {
            val getDayPlan = GetDayPlan(repositories)
            val habits = getDayPlan.runForTodayIOSHabitsWidget(false)
            val iosHabitsWidget = IOSHabitsWidget(habits)
            // This overwrites any earlier value under KEY, so loadAsync only ever sees the latest
            // refresh.
            repositories.preferences.setString(KEY, iosHabitsWidget.toSerializable().stringify())
        }

        /**
         * Despite the name, it runs synchronously and calls onCompleted exactly once before
         * returning.
         */
        fun loadAsync(onCompleted: (IOSHabitsWidget?) -> Unit) {
            val string = getPreferences(AppCoordinator.getAppScopeKodein()).getString(KEY, null)
            onCompleted(
                string?.let {
                    // A stored string that fails to parse yields null rather than an exception.
                    tryOrNull {
                        parse(IOSHabitsWidgetSerializable.serializer(), it).toIOSHabitsWidget()
                    }
                }
            )
        }
    }
}
