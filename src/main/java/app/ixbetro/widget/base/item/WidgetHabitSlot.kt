/*
 * Draws one habit slot as a tinted icon button whose icon and tap action depend on the slot's
 * state. Due slots send a habitSlotDone action dated today, with the slot's configured subtask
 * binding and actions. Done and dismissed slots send a SetHabitSlotState action with completed set
 * to false. The tint comes from the reminder's swatch color, as the tile's does.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.ImageProvider

import app.ixbetro.widget.WidgetUtils

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDHabitRecordSlotState
import presentation.communication.renderData.RDHabitSlotSubtaskBinding
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toHabitSlotSubtaskBinding

@Composable
fun WidgetHabitSlot(
    item: RDUIScheduledItem.Planner.Reminder.HabitRecord,
    slot: RDHabitRecordSlotState
) {
    // As a when expression with no else, it must cover every slot state, so a new state needs a
    // branch here.
    val imageRes = when (slot) {
        is RDHabitRecordSlotState.Done -> R.drawable.ic_habit_slot_success
        is RDHabitRecordSlotState.Dismissed -> R.drawable.ic_habit_slot_dismissed
        is RDHabitRecordSlotState.OnDue -> R.drawable.ic_habit_slot_nothing
    }

    // Done and Dismissed both fall through to else, so tapping either one sends completed = false
    // for that slot.
    val action = when (slot) {
        is RDHabitRecordSlotState.OnDue -> {
            // If no config matches the slot id, the binding falls back to None and the actions to
            // an empty list, so the action is still built.
            val slotConfig = item.slotsConfig.find { it.id == slot.slotId }
            val subtaskBinding = (slotConfig?.subtaskBinding ?: RDHabitSlotSubtaskBinding.None).toHabitSlotSubtaskBinding()
            RemoteAction.habitSlotDone(
                reminder = item.identifier.toCore(),
                slotId = slot.slotId,
                subtaskBinding = subtaskBinding,
                actions = slotConfig?.actions?.map { it.toCore() } ?: emptyList(),
                date = DateTimeDate.today()
            )
        }
        else -> RemoteAction.NoneUI.SetHabitSlotState(
            reminder = item.identifier.toCore(),
            slotId = slot.slotId,
            completed = false,
            date = DateTimeDate()
        )
    }
    // The tint is recomputed for each slot from the same swatch color.
    WidgetIconButton(
        icon = ImageProvider(imageRes),
        tint = WidgetUtils.visibleColor(item.swatch?.color?.toCore()),
        remoteAction = action
    )
}
