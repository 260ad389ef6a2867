/*
 * Converts RemoteAction values to and from RemoteActionSerializable, a flat record in which the
 * integer type tag picks the action kind and only that kind's fields are set, with every other
 * field left at its default. toSerializable maps each subtype to its tag and copies its data into
 * the matching fields. toRemoteAction switches on the same tag and rebuilds the action, asserting
 * non-null on the fields that kind requires. Launch and Multi hold nested actions, so both
 * directions recurse through them. The tag numbers in the two functions must stay paired, or a
 * stored record decodes as the wrong action.
 */
package serializable

import entity.support.ChildEntityId
import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.remoteAction.RemoteAction
import entity.support.CompletableItemState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

/**
 * The when is the returned expression and has no else, so every RemoteAction subtype needs a
 * branch here; a new subtype needs an unused tag in this function and a matching branch in
 * toRemoteAction.
 */
fun RemoteAction.toSerializable(): RemoteActionSerializable {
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
            scheduledDateItem2 = scheduledItem.toSerializable(),
            completableItemState = state.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetHabitSlotState -> RemoteActionSerializable(
            type = 4,
            scheduledDateItem2 = reminder.toSerializable(),
            slotId = slotId,
            completed = completed,
            date = date.toSerializable(),
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.SetPlannerItemSubtaskState -> RemoteActionSerializable(
            type = 5,
            scheduledDateItem2 = plannerItem.toSerializable(),
            isDone = isDone,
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
            scheduledDateItem2 = target?.toSerializable(),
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
            scheduledDateItem2 = reminder?.toSerializable(),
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
            isDone = isDone,
            triggerTime = triggerTime?.toSerializable()
        )
        is RemoteAction.NoneUI.AddToInbox -> RemoteActionSerializable(
            type = 16,
            inboxItem = data.toSerializable()
        )
        is RemoteAction.NoneUI.SetPlannerItemDoneUpToDate -> {
            // The date written here is optional on decoding: if it is missing, tag 17 falls back
            // to the no-argument DateTimeDate().
            RemoteActionSerializable(
                type = 17,
                scheduledDateItem2 = plannerItem.toSerializable(),
                date = date.toSerializable(),
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.AddScheduledItemSkippingDate -> {
            // The skipped date goes into date2, not date, and tag 18 reads it back from date2 with
            // a non-null assertion.
            RemoteActionSerializable(
                type = 18,
                scheduledDateItem2 = scheduledItem.toSerializable(),
                date2 = date.toSerializable(),
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.Multi -> {
            // Each child is serialized recursively into nonUIActions. Decoding casts each child
            // back to RemoteAction.NoneUI, so a child must be a NoneUI action to survive the round
            // trip.
            RemoteActionSerializable(
                type = 19,
                nonUIActions = actions.map { it.toSerializable() },
                triggerTime = triggerTime?.toSerializable()
            )
        }
        is RemoteAction.NoneUI.CompleteScheduledItemSubtasks -> RemoteActionSerializable(
            type = 20,
            scheduledDateItem2 =  item.toSerializable(),
            sectionId = sectionId,
            triggerTime = triggerTime?.toSerializable()
        )
    }
}

/**
 * Id becomes Custom carrying the same id, and OfDate becomes Auto built from parent and date. Tags
 * 3 and 5 use this when scheduledDateItem2 is absent and only scheduledDateItem is set.
 */
internal fun ChildEntityId.asScheduledDateItemIdentifier(): ScheduledItemIdentifier {
    return when(this) {
        is ChildEntityId.Id -> ScheduledItemIdentifier.Custom(id)
        is ChildEntityId.OfDate -> ScheduledItemIdentifier.Auto(parent, date)
    }
}

/**
 * One record shape serves every action kind, and all fields but type are optional. isDone defaults
 * to false, not null, so a record without isDone decodes as false for tags 5 and 15 instead of
 * failing their non-null assertion.
 */
@Serializable
data class RemoteActionSerializable(val type: Int, val viewInfo: ViewControllerInfoSerializable? = null, val noteItemId: String? = null, val taskInfo: String? = null, val calculatedDate: DateTimeDateSerializable? = null,
                                    val habit: String? = null, val slotId: String? = null, val subTask: String? = null, val isDone: Boolean? = false, val scheduledDateItem: ChildEntityIdSerializable? = null, val scheduledDateItem2: ScheduledItemIdentifierSerializable? = null,
                                    val completableItemState: CompletableItemStateSerializable? = null, val button: RemoteButtonSerializable? = null, val date: DateTimeDateSerializable? = null,
                                    val completed: Boolean? = null, val url: String? = null, val navigationCommand: NavigationCommandSerializable? = null, val withNonUIAction: RemoteActionSerializable? = null, val objective: ItemSerializable? = null,
                                    val completions: Double? = null, val quickSync: Boolean? = null, val triggerTime: DateTimeSerializable? = null, val sectionId: String? = null, val inboxItem: InboxItemToAddSerializable? = null, val date2: DateTimeDateSerializable? = null,
                                    val nonUIActions: List<RemoteActionSerializable>? = null
) {

    /**
     * Encodes this record, including any nested records, as text through the shared JSON instance
     * and this class's generated serializer.
     */
    fun stringify(): String {
        return JSON.stringify(RemoteActionSerializable.serializer(), this)
    }

    /**
     * An unknown tag throws IllegalArgumentException. A required field that is null fails its
     * non-null assertion and throws NullPointerException, and a nested action of the wrong kind
     * fails its cast.
     */
    fun toRemoteAction(): RemoteAction {
        when (type) {
            0 -> {
                // navigationCommand and button are both required. withNonUIAction is decoded
                // recursively and cast to NoneUI?, so a nested record whose tag yields None,
                // Dismiss or Launch throws here.
                return RemoteAction.Launch(navigationCommand!!.toNavigationCommand(), button?.toRemoteButton()!!, withNonUIAction?.toRemoteAction() as RemoteAction.NoneUI?)
            }

            1 -> {
                return RemoteAction.None
            }

            2 -> {
                return RemoteAction.NoneUI.MarkNoteItemDone(noteItemId!!, triggerTime?.toDateTime())
            }

            3 -> {
                // The identifier comes from scheduledDateItem2 when it is present, and otherwise
                // from converting scheduledDateItem. The state is cast to
                // CompletableItemState.Ended, so a stored state that is not an ended state throws
                // ClassCastException.
                return RemoteAction.NoneUI.SetCompletableScheduledItemEndState(scheduledDateItem2?.toScheduledItemIdentifier()
                        ?: scheduledDateItem!!.toChildEntityId().asScheduledDateItemIdentifier(), completableItemState?.toCompletableItemState() as CompletableItemState.Ended, triggerTime?.toDateTime())
            }
            4 -> {
                // scheduledDateItem2, slotId and completed are required. A missing date falls back
                // to the no-argument DateTimeDate().
                return RemoteAction.NoneUI.SetHabitSlotState(scheduledDateItem2!!.toScheduledItemIdentifier(), slotId!!, completed!!, date?.toDateTimeDate()
                        ?: DateTimeDate(), triggerTime?.toDateTime())
            }
            5 -> {
                // The identifier uses the same fallback as tag 3. For example, a record with
                // scheduledDateItem2 null and scheduledDateItem holding an OfDate id yields an
                // Auto identifier.
                return RemoteAction.NoneUI.SetPlannerItemSubtaskState(scheduledDateItem2?.toScheduledItemIdentifier()
                        ?: scheduledDateItem!!.toChildEntityId().asScheduledDateItemIdentifier(), subTask!!, isDone!!, triggerTime?.toDateTime())
            }
            6 -> {
                return RemoteAction.Dismiss
            }
            7 -> {
                return RemoteAction.NoneUI.Timer.Break(triggerTime?.toDateTime())
            }
            8 -> {
                // The target is optional, so a record without scheduledDateItem2 starts the timer
                // with a null target.
                return RemoteAction.NoneUI.Timer.Start(scheduledDateItem2?.toScheduledItemIdentifier(), triggerTime?.toDateTime())
            }
            9 -> {
                return RemoteAction.NoneUI.Timer.Stop(triggerTime?.toDateTime())
            }
            10 -> return RemoteAction.NoneUI.Timer.Pause(triggerTime?.toDateTime())
            11 -> return RemoteAction.NoneUI.Timer.Resume
            12 -> return RemoteAction.NoneUI.Timer.Add10MoreMinute
            // habit, completions and date are required, while the reminder identifier and slotId
            // may be null. The constructor takes its arguments in a different order from the
            // record's fields.
            13 -> return RemoteAction.NoneUI.AddHabitCompletions(habit!!, completions!!, date!!.toDateTimeDate(),
                    scheduledDateItem2?.toScheduledItemIdentifier(), slotId, triggerTime?.toDateTime())
            // A record without quickSync decodes as a quick sync, because the missing value
            // defaults to true.
            14 -> return RemoteAction.NoneUI.SyncData(quickSync ?: true)
            15 -> return RemoteAction.NoneUI.SetObjectiveSubtaskState(subTask!!, isDone!!, triggerTime?.toDateTime())
            // The inbox data is required, and it is the only value this action carries in the
            // record.
            16 -> return RemoteAction.NoneUI.AddToInbox(inboxItem!!.toInboxItemToAdd())
            // The planner item identifier is required. A missing date falls back to the
            // no-argument DateTimeDate(), the same as tag 4.
            17 -> return RemoteAction.NoneUI.SetPlannerItemDoneUpToDate(scheduledDateItem2!!.toScheduledItemIdentifier(), date?.toDateTimeDate()
                    ?: DateTimeDate(), triggerTime?.toDateTime())

            // Both the identifier and date2 are required here, whereas date is ignored for this
            // tag.
            18 -> return RemoteAction.NoneUI.AddScheduledItemSkippingDate(scheduledDateItem2!!.toScheduledItemIdentifier(), date2!!.toDateTimeDate(), triggerTime?.toDateTime())
            // Each child record is decoded recursively and cast to NoneUI, so a nested Multi is
            // accepted but a nested Launch, None or Dismiss throws ClassCastException.
            19 -> return RemoteAction.NoneUI.Multi(nonUIActions!!.map { it.toRemoteAction() as RemoteAction.NoneUI }, triggerTime?.toDateTime())
            // sectionId is passed through even when it is null; only the item identifier is
            // required.
            20 -> return RemoteAction.NoneUI.CompleteScheduledItemSubtasks(scheduledDateItem2!!.toScheduledItemIdentifier(), sectionId, triggerTime?.toDateTime())

            else -> throw IllegalArgumentException("RemoteActionSerializable toRemoteAction with type $type")
        }
    }
}
