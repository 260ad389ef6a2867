package serializable

import entity.support.ChildEntityId
import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.remoteAction.RemoteAction

/**
 * Each variant is written with its own numeric type code, 0 to 20, and fields it doesn't use keep
 * their defaults. Stored data is read back by these codes, so an existing code must never be
 * reassigned, and a new variant needs an unused number.
 */
fun RemoteAction.toSerializable(): RemoteActionSerializable {
    // The result is returned directly, so this when must cover every RemoteAction variant or the
    // file won't compile.
    return when(this) {
        is RemoteAction.Launch -> RemoteActionSerializable(
            type = 0,
            button = button.toSerializable(),
            navigationCommand = navigationCommand.toSerializable(),
            withNonUIAction = withNonUIAction?.toSerializable()
        )
        is RemoteAction.None -> RemoteActionSerializable(type = 1)
        is RemoteAction.NoneUI.MarkNoteItemDone -> RemoteActionSerializable(
            type = 2,
            noteItemId = noteItemId,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetCompletableScheduledItemEndState -> RemoteActionSerializable(
            type = 3,
            scheduledItem = scheduledItem.toSerializable(),
            completableItemState = state.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetHabitSlotState -> RemoteActionSerializable(
            type = 4,
            scheduledItem = reminder.toSerializable(),
            slotId = slotId,
            completed = completed,
            date = date.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> RemoteActionSerializable(
            type = 5,
            scheduledItem = plannerItem.toSerializable(),
            done = isDone,
            subTask = this.subTask,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.Dismiss -> RemoteActionSerializable(
            type = 6
        )
        is RemoteAction.NoneUI.Timer.Break -> RemoteActionSerializable(
            type = 7,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.Timer.Start -> RemoteActionSerializable(
            type = 8,
            scheduledItem = target?.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.Timer.Stop -> RemoteActionSerializable(
            type = 9,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.Timer.Pause -> RemoteActionSerializable(
            type = 10,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.Timer.Resume -> RemoteActionSerializable(
            type = 11,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.Timer.Add10MoreMinute -> RemoteActionSerializable(
            type = 12,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.AddHabitCompletions -> RemoteActionSerializable(
            type = 13,
            habit = habit,
            slotId = slotId,
            scheduledItem = reminder?.toSerializable(),
            completions = completions,
            date = date.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SyncData -> RemoteActionSerializable(
            type = 14,
            quickSync = quickSync,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetObjectiveSubtaskState -> RemoteActionSerializable(
            type = 15,
            subTask = subtask,
            done = isDone,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.AddToInbox -> RemoteActionSerializable(
            type = 16,
            data = data.toSerializable()
        )
        is RemoteAction.NoneUI.SetPlannerItemDoneUpToDate -> {
            RemoteActionSerializable(
                type = 17,
                scheduledItem = plannerItem.toSerializable(),
                date = date.toSerializable(),
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.AddScheduledItemSkippingDate -> {
            // The date goes into skippedDate, not date, unlike type 17.
            RemoteActionSerializable(
                type = 18,
                scheduledItem = scheduledItem.toSerializable(),
                skippedDate = date.toSerializable(),
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.Multi -> {
            // Nested actions are converted by this same function, so each carries its own type
            // code. An empty list gives an empty list.
            RemoteActionSerializable(
                type = 19,
                actions = actions.map { it.toSerializable() },
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.CompleteScheduledItemSubtasks -> RemoteActionSerializable(
            type = 20,
            scheduledItem =  item.toSerializable(),
            sectionId = sectionId,
            triggerTime = triggerTime?.toSerializable()
        )
    }
}

/**
 * This mapping matches toScheduledItemIdentifier: Id becomes Custom and OfDate becomes Auto.
 * Change both together so identifiers stay the same across files.
 */
internal fun ChildEntityId.asScheduledDateItemIdentifier(): ScheduledItemIdentifier {
    return when(this) {
        is ChildEntityId.Id -> ScheduledItemIdentifier.Custom(id)
        is ChildEntityId.OfDate -> ScheduledItemIdentifier.Auto(parent, date)
    }
}
