package ui

import entity.Entity
import entity.Habit
import entity.Note
import entity.Organizer
import entity.Template
import entity.Tracker
import entity.support.DynamicRange
import entity.support.UIItem

/**
 * Represents an action offered when an item is completed.
 */
sealed class UICompletionAction {
  /**
   * A null template differs from one wrapped as not found; both cases must be handled.
   */
  data class NewTextNote(val template: EntityOrNotFound<Template>?, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  data class ViewStatistics(val range: DynamicRange): UICompletionAction()
  data class AddTrackingRecord(val tracker: EntityOrNotFound<Tracker>, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  data class NewCollectionItem(val collection: EntityOrNotFound<Note.Collection>): UICompletionAction()
  data class LaunchUrl(val url: String): UICompletionAction()
  /**
   * sectionId defaults to null, so the action can be built without naming a section.
   */
  data class CompleteSubtasks(val sectionId: String? = null): UICompletionAction()
  data class ViewEntity(val entity: EntityOrNotFound<Entity>): UICompletionAction()
  data class NewEntry(val template: EntityOrNotFound<Template>?, val organizers: List<UIItem.Valid<Organizer>>): UICompletionAction()
  /**
   * completions may be fractional or null.
   */
  data class AddHabitCompletion(val habit: EntityOrNotFound<Habit>, val completions: Double?): UICompletionAction()
}
