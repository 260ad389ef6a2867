/*
 * Describes actions that can run when an item is completed, and turns each one into either a
 * navigation command for the UI (the left side) or a remote action that needs no UI (the right
 * side). toNavigationCommandOrNonUIRemoteAction is the dispatch point. withAddedOrganizer lets
 * callers attach extra organizers, before dispatch, to the cases that carry an organizer list.
 */
package value

import entity.Entity
import entity.Organizer
import entity.support.DynamicRange
import entity.support.Item
import component.architecture.Either
import component.architecture.left
import component.architecture.right
import entity.support.ScheduledItemIdentifier
import entity.support.StatisticsRange
import entity.support.getDateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.statistics.StatisticsViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.NavigationCommand

sealed class CompletionAction {
    data class NewEntry(
        val template: String?,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    data class NewCollectionItem(val collection: String) : CompletionAction()

    data class NewTextNote(
        val template: String?,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    data class ViewEntity(val entity: Item<Entity>) : CompletionAction()

    data class AddTrackingRecord(
        val tracker: String,
        val organizers: List<Item<Organizer>>
    ) : CompletionAction()

    /**
     * A null completions count sends the conversion to a screen for entering completions instead
     * of recording them directly.
     */
    data class AddHabitCompletions(val habit: String, val completions: Double?) : CompletionAction()

    /**
     * The dynamic range is resolved to a concrete date range only when the action is converted,
     * and it is shown as a custom bounded statistics range.
     */
    data class ViewStatistics(val range: DynamicRange) : CompletionAction()

    /**
     * A null sectionId is passed unchanged to the remote action.
     */
    data class CompleteSubtasks(val sectionId: String? = null) : CompletionAction()

    data class LaunchUrl(val url: String) : CompletionAction()
}

/**
 * The habit slot arguments are read only for AddHabitCompletions, and containerItem only for
 * CompleteSubtasks. Both habit paths stamp today's date at the moment of conversion. Example:
 * completions 2.0 gives a right AddHabitCompletions with the slot data, while null completions
 * gives a left AddHabitRecordCompletions.
 */
fun CompletionAction.toNavigationCommandOrNonUIRemoteAction(
    habitSlotReminder: ScheduledItemIdentifier?,
    habitSlotId: String?,
    containerItem: ScheduledItemIdentifier? = null
): Either<NavigationCommand, RemoteAction.NoneUI> = when (this) {
    is CompletionAction.AddHabitCompletions ->
        completions?.let {
            (RemoteAction.NoneUI.AddHabitCompletions(
                    habit = habit,
                    completions = completions!!,
                    date = DateTimeDate.today(),
                    reminder = habitSlotReminder,
                    slotId = habitSlotId
                )).right()
        } ?: (NavigationCommand.AddHabitRecordCompletions(
                habit = habit,
                date = DateTimeDate.today()
            )).left()
    is CompletionAction.AddTrackingRecord -> (NavigationCommand.ShowView(
            EditTrackingRecordViewController.newRecord(
                NewItemInfo(
                    organizers = organizers
                ), tracker
            )
        )).left()
    is CompletionAction.NewEntry -> NavigationCommand.AddTimelineItem(null).left()
    is CompletionAction.NewTextNote -> NavigationCommand.AddTimelineItem(null).left()
    is CompletionAction.NewCollectionItem -> NavigationCommand.AddCollectionItem(collection).left()
    is CompletionAction.ViewStatistics -> (NavigationCommand.ShowView(
            StatisticsViewController.info(
                StatisticsRange.Bounded.Custom(range.getDateRange())
            )
        )).left()
    is CompletionAction.ViewEntity -> NavigationCommand.ShowView(ViewControllerInfo.viewEntity(entity)).left()
    is CompletionAction.LaunchUrl -> NavigationCommand.LaunchUrl(url).left()
    is CompletionAction.CompleteSubtasks -> {
        // Throws IllegalStateException when containerItem is null, so callers must supply it
        // whenever they convert a CompleteSubtasks action.
        containerItem?.let { RemoteAction.NoneUI.CompleteScheduledItemSubtasks(it, sectionId).right() }
            ?: error("CompleteSubtasks requires containerItem")
    }
}

/**
 * For the three cases that hold organizers, appends the given ones after the existing ones without
 * removing duplicates; every other case comes back unchanged. Example: NewEntry with [A] plus [B,
 * A] yields [A, B, A].
 */
fun CompletionAction.withAddedOrganizer(organizers: List<Item<Organizer>>): CompletionAction {
    return when (this) {
        is CompletionAction.AddTrackingRecord -> copy(organizers = this.organizers + organizers)
        is CompletionAction.NewEntry -> copy(organizers = this.organizers + organizers)
        is CompletionAction.NewTextNote -> copy(organizers = this.organizers + organizers)
        is CompletionAction.NewCollectionItem -> this
        is CompletionAction.ViewStatistics -> this
        is CompletionAction.ViewEntity -> this
        is CompletionAction.LaunchUrl -> this
        is CompletionAction.AddHabitCompletions -> this
        is CompletionAction.CompleteSubtasks -> this
    }
}
