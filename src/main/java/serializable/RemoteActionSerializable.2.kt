package serializable

import entity.support.CompletableItemState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.remoteAction.RemoteAction
import kotlinx.serialization.Serializable

/**
 * Flat wire form of a RemoteAction. The type code picks the variant, and the fields that variant
 * does not read stay null.
 */
@Serializable
data class RemoteActionSerializable(val type: Int, val viewInfo: ViewControllerInfoSerializable? = null, val noteItemId: String? = null, val taskInfo: String? = null, val calculatedDate: DateTimeDateSerializable? = null,
                                    val habit: String? = null, val slotId: String? = null, val subTask: String? = null, val isDone: Boolean? = false, val scheduledDateItem: ChildEntityIdSerializable? = null, val scheduledDateItem2: ScheduledItemIdentifierSerializable? = null,
                                    val completableItemState: CompletableItemStateSerializable? = null, val button: RemoteButtonSerializable? = null, val date: DateTimeDateSerializable? = null,
                                    val completed: Boolean? = null, val url: String? = null, val navigationCommand: NavigationCommandSerializable? = null, val withNonUIAction: RemoteActionSerializable? = null, val objective: ItemSerializable? = null,
                                    val completions: Double? = null, val quickSync: Boolean? = null, val triggerTime: DateTimeSerializable? = null, val sectionId: String? = null, val inboxItem: InboxItemToAddSerializable? = null, val date2: DateTimeDateSerializable? = null,
                                    val nonUIActions: List<RemoteActionSerializable>? = null
) {

    fun stringify(): String {
        return JSON.stringify(RemoteActionSerializable.serializer(), this)
    }

    fun toRemoteAction(): RemoteAction {
        // A code outside 0..20 throws IllegalArgumentException. Any required field marked with !!
        // that is missing throws NullPointerException.
        when (type) {
            0 -> {
                // The button must be present. A nested withNonUIAction must decode to a NoneUI
                // variant, or the cast throws. It may be absent.
                return RemoteAction.Launch(navigationCommand!!.toNavigationCommand(), button?.toRemoteButton()!!, withNonUIAction?.toRemoteAction() as RemoteAction.NoneUI?)
            }

            1 -> {
                return RemoteAction.None
            }

            2 -> {
                return RemoteAction.NoneUI.MarkNoteItemDone(noteItemId!!)
            }

            3 -> {
                // scheduledDateItem2 wins over the older scheduledDateItem. The state is required
                // and must be Ended, because casting null or any other state throws.
                return RemoteAction.NoneUI.SetCompletableScheduledItemEndState(scheduledDateItem2?.toScheduledItemIdentifier()
                        ?: scheduledDateItem!!.toChildEntityId().asScheduledDateItemIdentifier(), completableItemState?.toCompletableItemState() as CompletableItemState.Ended, triggerTime?.toDateTime())
            }
            4 -> {
                // A missing date falls back to a default-constructed DateTimeDate.
                return RemoteAction.NoneUI.SetHabitSlotState(scheduledDateItem2!!.toScheduledItemIdentifier(), slotId!!, completed!!, date?.toDateTimeDate()
                        ?: DateTimeDate(), triggerTime?.toDateTime())
            }
            5 -> {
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
                return RemoteAction.NoneUI.Timer.Start(scheduledDateItem2?.toScheduledItemIdentifier(), triggerTime?.toDateTime())
            }
            9 -> {
                return RemoteAction.NoneUI.Timer.Stop(triggerTime?.toDateTime())
            }
            10 -> return RemoteAction.NoneUI.Timer.Pause(triggerTime?.toDateTime())
            11 -> return RemoteAction.NoneUI.Timer.Resume
            12 -> return RemoteAction.NoneUI.Timer.Add10MoreMinute
            13 -> return RemoteAction.NoneUI.AddHabitCompletions(habit!!, completions!!, date!!.toDateTimeDate(),
                    scheduledDateItem2?.toScheduledItemIdentifier(), slotId, triggerTime?.toDateTime())
            // A missing quickSync means a quick sync.
            14 -> return RemoteAction.NoneUI.SyncData(quickSync ?: true)
            15 -> return RemoteAction.NoneUI.SetObjectiveSubtaskState(subTask!!, isDone!!, triggerTime?.toDateTime())
            16 -> return RemoteAction.NoneUI.AddToInbox(inboxItem!!.toInboxItemToAdd())
            17 -> return RemoteAction.NoneUI.SetPlannerItemDoneUpToDate(scheduledDateItem2!!.toScheduledItemIdentifier(), date?.toDateTimeDate()
                    ?: DateTimeDate(), triggerTime?.toDateTime())

            // This variant reads date2, not date.
            18 -> return RemoteAction.NoneUI.AddScheduledItemSkippingDate(scheduledDateItem2!!.toScheduledItemIdentifier(), date2!!.toDateTimeDate(), triggerTime?.toDateTime())
            // Each nested entry decodes recursively and must be a NoneUI variant. An empty list
            // gives a Multi with no actions.
            19 -> return RemoteAction.NoneUI.Multi(nonUIActions!!.map { it.toRemoteAction() as RemoteAction.NoneUI }, triggerTime?.toDateTime())
            20 -> return RemoteAction.NoneUI.CompleteScheduledItemSubtasks(scheduledDateItem2!!.toScheduledItemIdentifier(), sectionId, triggerTime?.toDateTime())

            else -> throw IllegalArgumentException("RemoteActionSerializable toRemoteAction with type $type")
        }
    }
}
