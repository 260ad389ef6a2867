/*
 * Converts completion actions between the stored CompletionAction form and the UICompletionAction
 * form shown in the UI. The suspending toUI looks up each referenced habit, tracker, template,
 * collection or entity through the repositories into an EntityOrNotFound, and organizers into
 * UIItem.Valid lists. toCompletionAction goes back without repository access, keeping only ids or
 * items. Each case maps one to one, except that AddHabitCompletions is named AddHabitCompletion
 * here.
 */
package ui

import entity.Entity
import entity.Habit
import entity.Note
import entity.Organizer
import entity.Template
import entity.Tracker
import entity.support.DynamicRange
import entity.support.UIItem
import entity.support.toItem
import entity.support.ui.toUIItems
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import value.CompletionAction

/**
 * Represents an action offered when an item is completed.
 */
sealed class UICompletionAction {
  /**
   * A null template stays null in both directions, because both conversions use safe calls.
   */
  data class NewTextNote(val template: EntityOrNotFound<Template>?, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  data class ViewStatistics(val range: DynamicRange): UICompletionAction()
  data class AddTrackingRecord(val tracker: EntityOrNotFound<Tracker>, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  data class NewCollectionItem(val collection: EntityOrNotFound<Note.Collection>): UICompletionAction()
  data class LaunchUrl(val url: String): UICompletionAction()
  /**
   * Omitting sectionId gives null, which is passed unchanged to CompletionAction.CompleteSubtasks.
   */
  data class CompleteSubtasks(val sectionId: String? = null): UICompletionAction()
  data class ViewEntity(val entity: EntityOrNotFound<Entity>): UICompletionAction()
  data class NewEntry(val template: EntityOrNotFound<Template>?, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  /**
   * completions may be null and is copied as is in both conversions.
   */
  data class AddHabitCompletion(val habit: EntityOrNotFound<Habit>, val completions: Double?): UICompletionAction()
}

/**
 * Converts the elements one after another in list order, suspending on each lookup, so an empty
 * list returns an empty list without touching the repositories.
 */
suspend fun List<CompletionAction>.toUI(repositories: Repositories): List<UICompletionAction> {
    return map { it.toUI(repositories) }
}

suspend fun CompletionAction.toUI(repositories: Repositories): UICompletionAction {
    // The when has no else branch, so every new CompletionAction subtype needs a branch here.
    // ViewEntity passes its entity straight to toEntityOrNotFound, while the other references
    // first go through toItem with their model.
    return when (this) {
        is CompletionAction.AddHabitCompletions -> UICompletionAction.AddHabitCompletion(habit.toItem(HabitModel).toEntityOrNotFound(repositories), completions)
        is CompletionAction.AddTrackingRecord -> UICompletionAction.AddTrackingRecord(tracker.toItem(TrackerModel).toEntityOrNotFound(repositories), organizers.toUIItems(repositories))
        is CompletionAction.NewEntry -> UICompletionAction.NewEntry(template?.toItem(TemplateModel)?.toEntityOrNotFound(repositories), organizers.toUIItems(repositories))
        is CompletionAction.NewTextNote -> UICompletionAction.NewTextNote(template?.toItem(TemplateModel)?.toEntityOrNotFound(repositories), organizers.toUIItems(repositories))
        is CompletionAction.NewCollectionItem -> UICompletionAction.NewCollectionItem(collection.toItem(NoteModel).toEntityOrNotFound(repositories) as EntityOrNotFound<Note.Collection>)
        is CompletionAction.ViewStatistics -> UICompletionAction.ViewStatistics(range)
        is CompletionAction.ViewEntity -> UICompletionAction.ViewEntity(entity.toEntityOrNotFound(repositories))
        is CompletionAction.LaunchUrl -> UICompletionAction.LaunchUrl(url)
        is CompletionAction.CompleteSubtasks -> UICompletionAction.CompleteSubtasks(sectionId)
    }
}

/**
 * Runs without suspending and without repositories. Resolved references are reduced to getId(),
 * and organizers to their item. ViewEntity keeps entity.item rather than an id.
 */
fun UICompletionAction.toCompletionAction(): CompletionAction {
    return when (this) {
        is UICompletionAction.AddHabitCompletion -> CompletionAction.AddHabitCompletions(habit.getId(), completions)
        is UICompletionAction.AddTrackingRecord -> CompletionAction.AddTrackingRecord(tracker.getId(), organizers.map { it.item })
        is UICompletionAction.NewEntry -> CompletionAction.NewEntry(template?.getId(), organizers.map { it.item })
        is UICompletionAction.NewTextNote -> CompletionAction.NewTextNote(template?.getId(), organizers.map { it.item })
        is UICompletionAction.NewCollectionItem -> CompletionAction.NewCollectionItem(collection.getId())
        is UICompletionAction.ViewStatistics -> CompletionAction.ViewStatistics(range)
        is UICompletionAction.ViewEntity -> CompletionAction.ViewEntity(entity.item)
        is UICompletionAction.LaunchUrl -> CompletionAction.LaunchUrl(url)
        is UICompletionAction.CompleteSubtasks -> CompletionAction.CompleteSubtasks(sectionId)
    }
}
