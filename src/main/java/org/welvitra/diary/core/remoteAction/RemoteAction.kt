/*
 * Defines the actions a RemoteButton can trigger, and factories that pick which action a
 * completion should produce. Launch carries a NavigationCommand and can also carry a NoneUI action
 * to run with it. NoneUI actions change data or the timer without opening a view, and each one
 * exposes a triggerTime. Several factories pass through buildCompletionRemoteAction, which returns
 * a single action when there is one follow-up and a picker command when there are several. The
 * extension at the end stamps a time onto timer actions that take one and returns every other
 * action unchanged.
 */
package org.welvitra.diary.core.remoteAction

import com.soywiz.klock.DateTime

import component.architecture.runCases
import component.inbox.InboxItemToAdd

import entity.Entity
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.habit.HabitSlotSubtaskBinding
import entity.toItem

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController

import presentation.NavigationCommand
import presentation.communication.renderData.subtasks
import presentation.communication.renderData.toCore
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUIScheduledItemSubtask

import remoteAction.RemoteButton

import value.CompletionAction
import value.toNavigationCommandOrNonUIRemoteAction

sealed class RemoteAction(open val button: RemoteButton) {
    /**
     * withNonUIAction is an extra non-UI action attached to the launch, such as the base
     * completion effect the factories below put there.
     */
    data class Launch(val navigationCommand: NavigationCommand, override val button: RemoteButton = RemoteButton.View, val withNonUIAction: NoneUI? = null) : RemoteAction(button)

    /**
     * Actions that run without a view; every subclass must supply triggerTime, declared abstract
     * at the bottom of this class.
     */
    sealed class NoneUI(button: RemoteButton): RemoteAction(button) {
        data class AddHabitCompletions(val habit: String, val completions: Double, val date: DateTimeDate, val reminder: ScheduledItemIdentifier?, val slotId: String?, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.Done) {
            init {
                // A reminder needs a slot, so construction fails with IllegalArgumentException
                // when slotId is missing; a slotId without a reminder is still allowed.
                if (reminder != null && slotId == null) throw IllegalArgumentException("Slot id should not be null when reminder is not null")
            }
        }
        /**
         * Groups several NoneUI actions so that a completion effect and its follow-up action
         * travel as one value.
         */
        data class Multi(val actions: List<NoneUI>, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.None)
        /**
         * The button follows the requested state: completed true gives Done and false gives
         * Dismiss.
         */
        data class SetHabitSlotState(val reminder: ScheduledItemIdentifier, val slotId: String, val completed: Boolean, val date: DateTimeDate, override val triggerTime: DateTime? = null): NoneUI(if (completed) RemoteButton.Done else RemoteButton.Dismiss)
        data class MarkNoteItemDone(val noteItemId: String, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.Done)
        data class SetObjectiveSubtaskState(val subtask: String, val isDone: Boolean, override val triggerTime: DateTime? = null): NoneUI(if (isDone) RemoteButton.Done else RemoteButton.Dismiss)
        /**
         * Only an Ended.Completed state maps to Done; every other Ended state maps to Dismiss.
         */
        data class SetCompletableScheduledItemEndState(val scheduledItem: ScheduledItemIdentifier, val state: CompletableItemState.Ended, override val triggerTime: DateTime? = null): NoneUI(if (state is CompletableItemState.Ended.Completed) RemoteButton.Done else RemoteButton.Dismiss)
        data class CompleteScheduledItemSubtasks(val item: ScheduledItemIdentifier, val sectionId: String? = null, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.None)
        data class AddScheduledItemSkippingDate(val scheduledItem: ScheduledItemIdentifier, val date: DateTimeDate, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.Skip)
        /**
         * This constructor takes no time, so triggerTime is fixed at null, as it is for SyncData.
         */
        data class AddToInbox(val data: InboxItemToAdd): NoneUI(RemoteButton.Done) {
            override val triggerTime: DateTime? = null
        }
        data class SetPlannerItemDoneUpToDate(val plannerItem: ScheduledItemIdentifier, val date: DateTimeDate, override val triggerTime: DateTime? = null): NoneUI(RemoteButton.Done)
        data class SetPlannerItemSubtaskState(val plannerItem: ScheduledItemIdentifier, val subTask: String, val isDone: Boolean, override val triggerTime: DateTime? = null): NoneUI(if (isDone) RemoteButton.Done else RemoteButton.Dismiss)
        data class SyncData(val quickSync: Boolean): NoneUI(RemoteButton.None) {
            override val triggerTime: DateTime? = null
        }

        /**
         * Timer subclasses pass their own button up, and each Timer subclass overrides button with
         * it.
         */
        sealed class Timer(override val button: RemoteButton): NoneUI(button) {
            data class Start(val target: ScheduledItemIdentifier?, override val triggerTime: DateTime? = null): Timer(RemoteButton.Start)
            /**
             * triggerTime is copied from pauseTime when the object is built; _time takes no part
             * in it. Break and Stop follow the same pattern.
             */
            data class Pause(val pauseTime: DateTime?, val _time: DateTime? = null): Timer(RemoteButton.Pause) {
                override val triggerTime = pauseTime
            }
            object Resume: Timer(RemoteButton.Resume) {
                override val triggerTime: DateTime? = null
            }
            data class Break(val breakTime: DateTime?, val _time: DateTime? = null): Timer(RemoteButton.Break) {
                override val triggerTime: DateTime? = breakTime
            }
            data class Stop(val stopTime: DateTime?, val _time: DateTime? = null): Timer(RemoteButton.StopTimer) {
                override val triggerTime: DateTime? = stopTime
            }
            object Add10MoreMinute: Timer(RemoteButton.Add10Minute) {
                override val triggerTime: DateTime? = null
            }
        }

        /**
         * Each NoneUI subclass either takes this as a constructor argument or derives it from one
         * of its own fields.
         */
        abstract val triggerTime: DateTime?
    }
    object Dismiss: RemoteAction(RemoteButton.Dismiss)
    object None: RemoteAction(RemoteButton.None)

    companion object {
        /**
         * Opens a new entry, prefilled with the given organizers and template, under the Done
         * button.
         */
        fun newEntry(organizers: List<Item<out Organizer>> = emptyList(), template: String? = null): Launch {
            val info = EntryViewController.newEntry(NewItemInfo(organizers = organizers, template = template))
            return Launch(NavigationCommand.ShowView(info), RemoteButton.Done)
        }

        fun viewScheduledItem(scheduledItem: ScheduledItemIdentifier, button: RemoteButton = RemoteButton.View) =
                Launch(NavigationCommand.ShowView(EditScheduledItemViewController.view(scheduledItem)), button)

        fun addTrackingRecord(tracker: String): Launch {
            return Launch(NavigationCommand.AddTrackingRecord(tracker), RemoteButton.Done)
        }

        fun viewEntity(entity: Entity): Launch {
            return Launch(NavigationCommand.ViewEntity(entity.toItem()), RemoteButton.View)
        }

        fun viewEntity(item: Item<out Entity>): Launch {
            return Launch(NavigationCommand.ViewEntity(item), RemoteButton.View)
        }

        fun launch(viewControllerInfo: ViewControllerInfo, button: RemoteButton = RemoteButton.View) = Launch(NavigationCommand.ShowView(viewControllerInfo), button)

        fun launchMainWithCommand(command: NavigationCommand, button: RemoteButton = RemoteButton.View) = Launch(command, button)

        /**
         * Same result as launchMainWithCommand with its default View button.
         */
        fun launchMainWithCommand1(command: NavigationCommand) = Launch(command, RemoteButton.View)

        /**
         * Marking a planner subtask done. Plain subtasks return the state change alone, while
         * habit-completion subtasks can open a screen or add follow-up actions. Example: a habit
         * subtask with non-null completions and one action that resolves to a navigation command
         * gives a Launch of that command that also carries the SetPlannerItemSubtaskState.
         */
        fun checkingOffPlannerItemSubtask(item: RDUIScheduledItem.Planner, subTask: String): RemoteAction {
            // The local val shadows the id parameter; an id not found among the subtasks yields
            // None.
            val subTask = item.subtasks.find { it.id == subTask  } ?: return RemoteAction.None
            val baseNonUIAction = NoneUI.SetPlannerItemSubtaskState(item.identifier.toCore(), subTask = subTask.id, isDone = true)
            if (subTask is RDUIScheduledItemSubtask.HabitCompletion) {
                val habitInfo = subTask
                val actions = habitInfo.actions
                // With no completions the user enters them on a separate screen, and no base state
                // change is attached here.
                if (habitInfo.completions == null) { //tracking
                    return Launch(NavigationCommand.AddHabitCustomCompletions.Subtask(item.identifier.toCore(), subTask.id), RemoteButton.Done)
                }
                if (actions.isEmpty()) { //checking
                    return baseNonUIAction
                }
                if (actions.size == 1) {
                    // runCases takes two lambdas: the first wraps a navigation command and the
                    // second merges a non-UI action with the base change. No container or slot is
                    // passed.
                    return actions.map { it.toCore() }.first().toNavigationCommandOrNonUIRemoteAction(null, null).runCases({
                        Launch(it, RemoteButton.Done, baseNonUIAction)
                    },{
                        NoneUI.Multi(listOf(baseNonUIAction, it))
                    })
                } else { //has many actions
                    // With several actions a picker screen opens, and the subtask is still marked
                    // done through the attached action.
                    return Launch(NavigationCommand.ActionsOnHabitCompletion.Subtask(item.identifier.toCore(), subTask.id), RemoteButton.Done, baseNonUIAction)
                }
            }
            return baseNonUIAction
        }

        /**
         * Builds the result of a completion in three cases. With no actions it returns the effect
         * alone, or None when there is no effect. With one action it returns that action combined
         * with the effect. With more actions it returns the picker command carrying the effect.
         */
        private fun buildCompletionRemoteAction(completionEffect: NoneUI?,
                                                actions: List<CompletionAction>,
                                                actionsPickerCommand: NavigationCommand,
                                                containerItem: ScheduledItemIdentifier? = null,
                                                habitSlotId: String? = null): RemoteAction {
            if (actions.isEmpty()) {
                return completionEffect ?: None
            }

            if (actions.size == 1) {
                // A navigation result launches with the effect attached. A non-UI result is
                // wrapped in Multi only when an effect exists, so a null effect never ends up in
                // the list.
                return actions.first().toNavigationCommandOrNonUIRemoteAction(containerItem, habitSlotId, containerItem).runCases({
                    return@runCases Launch(it, RemoteButton.Done, completionEffect)
                },{ nonUIAction ->
                    return@runCases if (completionEffect != null) {
                        NoneUI.Multi(listOf(completionEffect, nonUIAction))
                    } else {
                        nonUIAction
                    }
                })
            }

            // Reached only with two or more actions, which the user chooses between on the picker
            // screen.
            return Launch(actionsPickerCommand, RemoteButton.Done, completionEffect)
        }

        fun completionRemoteActionForItem(item: ScheduledItemIdentifier, actions: List<CompletionAction>, isCalendarSession: Boolean): RemoteAction? {
            // Returns null rather than the None that buildCompletionRemoteAction would give,
            // because no effect is passed here.
            if (actions.isEmpty()) return null
            // Calendar sessions use their own picker variant; all other items use Regular.
            val pickerCommand = if (isCalendarSession) NavigationCommand.ActionsOnHabitCompletion.CalendarSession(item) else NavigationCommand.ActionsOnHabitCompletion.Regular(item)
            return buildCompletionRemoteAction(null, actions, pickerCommand, item)
        }

        fun habitSlotDone(reminder: ScheduledItemIdentifier,
                          slotId: String, subtaskBinding: HabitSlotSubtaskBinding,
                          actions: List<CompletionAction>,
                          date: DateTimeDate): RemoteAction {
            // PickAtCompletion sends the user to a custom-completions screen straight away, so the
            // slot state is not set and actions are ignored here.
            if (subtaskBinding is HabitSlotSubtaskBinding.PickAtCompletion) {
                return Launch(NavigationCommand.AddHabitCustomCompletions.Slot(reminder, slotId, subtaskBinding), RemoteButton.Done)
            }
            // The slot is marked completed, with triggerTime stamped at the moment this action is
            // built by dateTimeNow.
            return buildCompletionRemoteAction(NoneUI.SetHabitSlotState(reminder, slotId, true, date, dateTimeNow()),
                    actions,
                    NavigationCommand.ActionsOnHabitCompletion.Slot(reminder, slotId),
                    reminder,
                    slotId)
        }
    }

}

/**
 * Start sets triggerTime directly, while Pause, Stop and Break set the field their triggerTime is
 * derived from. Resume, Add10MoreMinute and all non-timer actions come back unchanged.
 */
fun RemoteAction.NoneUI.withTimerTriggerTime(time: DateTime): RemoteAction.NoneUI = when (this) {
    is RemoteAction.NoneUI.Timer.Start -> copy(triggerTime = time)
    is RemoteAction.NoneUI.Timer.Pause -> copy(pauseTime = time)
    is RemoteAction.NoneUI.Timer.Stop -> copy(stopTime = time)
    is RemoteAction.NoneUI.Timer.Break -> copy(breakTime = time)
    else -> this
}
