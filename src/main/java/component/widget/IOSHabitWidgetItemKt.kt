/*
 * Converts a scheduled habit-record reminder into the widget's item model, turning each recorded
 * slot state into a widget slot. For every state it looks up the slot config with the same id and
 * takes that slot's title, or else the title of its linked subtask loaded from the embeddings
 * repository. It then maps the record state onto the three-value SlotState.
 */
package component.widget

import entity.Embedding
import entity.support.habit.linkedSubtaskId
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.RDHabitSlotSubtaskBinding
import presentation.communication.renderData.toRD
import ui.toCore
import value.HabitRecordSlotState

suspend fun UIScheduledItem.Planner.Reminder.HabitRecord.toIOSHabitWidgetItem(repositories: Repositories): IOSHabitWidgetItem {
    return IOSHabitWidgetItem(
        entity.habit,
        displayingTitle,
        swatch ?: Swatch.defaultValue(),
        slots.map { state ->
            val slot = slotsConfig.firstOrNull { it.id == state.slotId }
            // With no matching config or no binding this stays null, so the title is null unless
            // set and the binding falls back to None.
            val linkedSubtaskId = slot?.subtaskBinding?.toCore()?.linkedSubtaskId()
            // Falls back to the linked subtask's title when the slot has none
            val title = slot?.title ?: linkedSubtaskId?.let {
                repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(linkedSubtaskId)?.title
            }
            // The custom-completions flag is passed as a literal false for every slot built here.
            IOSHabitWidgetSlot(
                state.slotId,
                when (state) {
                    is HabitRecordSlotState.Dismissed -> SlotState.Missed
                    is HabitRecordSlotState.Done -> SlotState.Success
                    is HabitRecordSlotState.OnDue -> SlotState.Nothing
                },
                title,
                slot?.subtaskBinding?.toRD() ?: RDHabitSlotSubtaskBinding.None,
                false
            )
        }
    )
}
